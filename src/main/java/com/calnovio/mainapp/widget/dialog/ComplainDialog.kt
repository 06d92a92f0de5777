/*
 * Shows a full-screen dialog built from a ConfirmDialogBuilder, with a bold confirm button and an
 * optional message. Confirming runs the builder's optional callback and then dismisses.
 */
package com.calnovio.mainapp.widget.dialog

import android.widget.TextView
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setBoldStyle
import com.app.base.widget.dialog.BaseDialog
import com.calnovio.mainapp.data.ConfirmDialogBuilder
import com.calnovio.mainapp.main.R

class ComplainDialog(builder: ConfirmDialogBuilder): BaseDialog(builder.context, true, builder.style) {

    init {
        setContentView(R.layout.dialog_complain)
        setWidthRatio(1F)
        setHeightRatio(1F)
        findViewById<TextView>(R.id.tvConfirm)!!.setBoldStyle()
        findViewById<TextView>(R.id.tvConfirm)!!.onDebouncedClick {
            builder.confirm?.invoke()
            dismiss()
        }
        // An empty message leaves the layout's own text in place instead of blanking it.
        if (builder.message.isNotEmpty()) {
            //有描述文字信息
            findViewById<TextView>(R.id.tvMessage)!!.text = builder.message
        }
    }
}
