/*
 * A long press downloads the community guide QR code through the dialog.
 */
package com.calnovio.mainapp.widget.dialog

import android.view.View
import com.calnovio.mainapp.data.model.ConfigData

// 长按二维码对话框监听器
internal class QrCodeLongClickListener(
    private val data: ConfigData,
    private val dialog: QRCodeDialog
) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        dialog.startDownload(data.communityGuide.qrCode)
        // Returning true consumes the long press, so no click follows it.
        return true
    }
}
