/*
 * Extends BaseDialog2 with three callback fields, onClose, onGet and onGetWithDismiss, each
 * defaulting to a no-op lambda.
 */
package com.calnovio.mainapp.data

import android.content.Context
import com.app.base.widget.dialog.BaseDialog2

class VipServiceQRCodeDialogBuilder(context: Context) : BaseDialog2(context) {
    var onClose: (Boolean) -> Unit = {}
    var onGet: () -> Unit = {}
    var onGetWithDismiss: () -> Unit = {}
}
