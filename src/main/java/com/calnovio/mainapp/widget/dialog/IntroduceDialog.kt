/*
 * Shows a full-screen introduction dialog with a bold title and a bold OK button. Title and
 * content text come from a ConfirmDialogBuilder. OK runs the builder's optional confirm callback
 * and then dismisses.
 */
package com.calnovio.mainapp.widget.dialog

import android.widget.TextView
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setBoldStyle
import com.app.base.widget.dialog.BaseDialog
import com.calnovio.mainapp.data.ConfirmDialogBuilder
import com.calnovio.mainapp.main.R

class IntroduceDialog(builder: ConfirmDialogBuilder): BaseDialog(builder.context, true, builder.style) {

    init {
        setContentView(R.layout.dialog_introduce)
        setWidthRatio(1F)
        setHeightRatio(1F)
        findViewById<TextView>(R.id.tvTitle)!!.run {
            setBoldStyle()
        }
        findViewById<TextView>(R.id.tvOK)!!.run {
            setBoldStyle()
            onDebouncedClick {
                builder.confirm?.invoke()
                dismiss()
            }
        }
        // An empty title or message keeps the layout's default text rather than clearing it, so
        // the layout text acts as the fallback.
        if (builder.title.isNotEmpty()) {
            //有标题文字信息
            findViewById<TextView>(R.id.tvTitle)!!.text = builder.title
        }
        if (builder.message.isNotEmpty()) {
            //有描述文字信息
            findViewById<TextView>(R.id.tvContent)!!.text = builder.message
        }
    }
}
