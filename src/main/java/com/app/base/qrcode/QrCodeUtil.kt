/*
 * Turns text into a black-and-white QR code Bitmap of the requested pixel size, or null on
 * failure. ZXing encodes the content as UTF-8 with the highest error correction and a one-module
 * margin into a BitMatrix. Each cell then becomes one pixel in a row-major int array that fills an
 * RGB_565 bitmap. Any exception, including an encode failure or a bitmap of zero size, is logged
 * and gives null.
 */
package com.app.base.qrcode

import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import common.log.Logger
import java.nio.charset.StandardCharsets

object QrCodeUtil {
    fun createQRCode(
        content: String?,
        widthPix: Int,
        heightPix: Int,
    ): Bitmap? {
        return try {
            val hints = HashMap<EncodeHintType, Any?>()
            hints[EncodeHintType.CHARACTER_SET] = StandardCharsets.UTF_8.name()
            hints[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.H
            hints[EncodeHintType.MARGIN] = 1
            var matrix: BitMatrix? = null
            try {
                // An encode failure leaves matrix null, and the loop below then returns null on
                // its first pixel.
                matrix = QRCodeWriter().encode(
                    content,
                    BarcodeFormat.QR_CODE,
                    widthPix,
                    heightPix,
                    hints
                )
            } catch (e: WriterException) {
                Logger.error(e)
            }
            val pixels = IntArray(widthPix * heightPix)
            for (y in 0 until heightPix) for (x in 0 until widthPix) {
                if (matrix == null) return null
                // Row-major index: for a width of 200, pixel (3, 2) goes to 2*200+3 = 403. Set
                // modules are opaque black and all others opaque white.
                pixels[y * widthPix + x] = if (matrix.get(x, y)) -0x1000000 else -0x1
            }
            val bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.RGB_565)
            bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix)
            bitmap
        } catch (e: Exception) {
            Logger.error(e)
            null
        }
    }
}
