/*
 * Dialog settings that carry message text, empty by default, and an optional confirm callback.
 */
package com.calnovio.mainapp.home.presentation.dialog

import android.content.Context
import com.app.base.widget.dialog.BaseDialog2

class MessageDialogBuilder(context: Context):BaseDialog2(context){

    var text: String? = ""
    var onConfirm: (() -> Unit)? = null
}
