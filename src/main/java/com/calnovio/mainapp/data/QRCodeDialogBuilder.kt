/*
 * Extends BaseDialog2 with mutable options and callbacks for a dialog; every field has a default,
 * so callers set only what they need.
 */
package com.calnovio.mainapp.data

import android.content.Context
import com.app.base.widget.dialog.BaseDialog2

class QRCodeDialogBuilder(context: Context) : BaseDialog2(context) {
    var saveQrCode: (() -> Unit)? = null
    var prefix: String = ""
    var isCount: Boolean = false
    var shareWx:(()->Unit)?=null
    var showBottomTips = true
    var onClose: (Boolean) -> Unit = {

    }
}
