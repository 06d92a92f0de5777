/*
 * Holds the mutable title, texts, width fraction, colour and callbacks that the dialog helpers
 * fill in through a builder lambda.
 */
package com.calnovio.mainapp.data

import android.content.Context
import com.app.base.widget.dialog.BaseDialog2

class ConfirmDialogBuilder (context: Context): BaseDialog2(context){
    var confirm: (() -> Unit)? = null
    var cancel: (() -> Unit)? = null
    var title: String = ""
    var message: String = ""
    var confirmText: String = "删除"
    var widthPercent: Float = 1f
    var confirmColor: Int = 0
}
