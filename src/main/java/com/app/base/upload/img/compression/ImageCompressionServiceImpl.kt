/*
 * Shrinks an image referenced by a content or file Uri so its longer side fits within the spec's
 * maximum dimension, returning a Uri to the result. doCompressChecked resolves the Uri to a File,
 * reads only the image bounds, and decides whether to return the input unchanged; otherwise
 * compress rescales with Compressor and falls back to the source file on any failure.
 */
package com.app.base.upload.img.compression

import android.content.ContentResolver
import android.database.Cursor
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import androidx.core.net.toFile
import cn.belnoro.android.l
import com.android.base.concurrent.DispatcherProvider
import com.app.base.AppContext
import com.app.base.widget.dialog.ToastUtil
import com.tencent.bugly.crashreport.CrashReport
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.resolution
import java.io.File
import java.util.Arrays
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.debug.Logger

class ImageCompressionServiceImpl(
        private val dispatcherProvider: DispatcherProvider
) : ImageCompressionService {
    override suspend fun doCompressChecked(spec: CompressionSpec, uri: Uri): Uri = withContext(dispatcherProvider.io()) {

        var srcFile: File? = null

        // Content Uris are resolved to a file path through the MediaStore DATA column; a null
        // cursor leaves srcFile null, so the input Uri is returned untouched.
        if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
            val column = MediaStore.Images.Media.DATA
            val cursor: Cursor? = AppContext.appAccessor.getAppContext().contentResolver
                    .query(uri,
                            arrayOf(column),
                            null,
                            null,
                            null)
            if (cursor != null) {
                cursor.moveToFirst()
                val columnIndex = cursor.getColumnIndexOrThrow(column)
                val imgPath = cursor.getString(columnIndex)
                cursor.close()
                srcFile = File(imgPath)
            }
        } else {
            // androidx toFile only accepts the file scheme and throws for any other.
            srcFile = uri.toFile()
        }

        if (srcFile == null) {
            return@withContext uri
        }

        val originalOpts = BitmapFactory.Options()
        // Decodes only width and height into originalOpts without allocating pixels; compress
        // reuses these for the aspect ratio.
        originalOpts.inJustDecodeBounds = true
        BitmapFactory.decodeFile(srcFile.absolutePath, originalOpts)

        val size = l.a1(srcFile)
        // Whenever the longer side is within maxDimension both branches return the original Uri,
        // whatever the file size, so only oversize dimensions reach compress.
        if (size <= spec.maxFileSize() && Math.max(originalOpts.outHeight, originalOpts.outWidth) <= spec.maxDimension()) {
            return@withContext uri
        } else if (Math.max(originalOpts.outHeight, originalOpts.outWidth) <= spec.maxDimension()) {
            return@withContext uri
        }
        return@withContext compress(srcFile, spec, originalOpts)
    }


    private suspend fun compress(srcFile: File, spec: CompressionSpec, originalOpts: BitmapFactory.Options): Uri {
        val compressedImage: File? = try {
            srcFile?.let { file ->
//                比例缩小原则,目前是2340
                return@let Compressor.compress(AppContext.appAccessor.getAppContext(), file, Dispatchers.Unconfined) {
                    // With a maxDimension of zero or less no resolution constraint is added and
                    // Compressor runs with its default settings.
                    if (0 < spec.maxDimension()) {
//                         大于一定尺寸的图片将被压缩
                        val array = if (originalOpts.outHeight > originalOpts.outWidth) {
                            // Portrait example with maxDimension 2340: 3000x4000 gives 2340 /
                            // (4000/3000) = 1755, so the target is 1755x2340; a 4000x3000
                            // landscape gives 2340x1755.
                            val setWidth: Int = (spec.maxDimension() / (1.0F * originalOpts.outHeight / originalOpts.outWidth)).roundToInt()
                            arrayOf(setWidth, spec.maxDimension())
                        } else {
                            val setHeight: Int = (spec.maxDimension() / (1.0F * originalOpts.outWidth / originalOpts.outHeight)).roundToInt()
                            arrayOf(spec.maxDimension(), setHeight)
                        }
                        Logger.d("${originalOpts.outWidth},${originalOpts.outHeight} setTargetResolution: ${Arrays.toString(array)}")
                        resolution(array[0], array[1])
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception is reported and shown as a full disk, and null sends control to the
            // fallback below.
            CrashReport.postCatchedException(RuntimeException("磁盘空间已满", e))
            ToastUtil.show("您的手机磁盘空间已满")
            null
        }
        compressedImage?.let { compressedImage ->
            ExifUtils.copyExif(srcFile.absolutePath, compressedImage.absolutePath)
            if (compressedImage.isFile && compressedImage.exists()) {
                return Uri.fromFile(compressedImage)
            }
        }
       // The fallback is a file Uri of the resolved path, which differs from the input when a
       // content Uri came in.
       return Uri.fromFile(srcFile)
    }

}
