/*
 * Shows a confirm/cancel dialog whose text, width and confirm action come from a
 * ConfirmDialogBuilder. init sets the layout first, then applyBuilder fills the views. Cancel only
 * dismisses, and confirm runs the optional callback before dismissing.
 */
package com.calnovio.mainapp.widget.dialog

import android.widget.TextView
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setVisibleOrGone
import com.app.base.widget.dialog.BaseDialog
import com.calnovio.mainapp.data.ConfirmDialogBuilder
import com.calnovio.mainapp.main.R

class ConfirmDialog(builder: ConfirmDialogBuilder): BaseDialog(builder.context, true, builder.style) {

    private fun applyBuilder(builder: ConfirmDialogBuilder)  {
        findViewById<TextView>(R.id.tvConfirm)!!.text = builder.confirmText
        findViewById<TextView>(R.id.tvTitle)!!.run {
            text = builder.title
            // An empty title is set to gone, so it takes no space, rather than showing blank.
            setVisibleOrGone(builder.title.isNotEmpty())
        }
        findViewById<TextView>(R.id.tvMessage)!!.run {
            text = builder.message
            setVisibleOrGone(builder.message.isNotEmpty())
        }
        // This replaces the 1F width ratio set in init with the builder's percentage, because
        // applyBuilder runs after it.
        setWidthRatio(builder.widthPercent)
        findViewById<TextView>(R.id.tvMessage)!!.setVisibleOrGone(builder.message.isNotEmpty())
        //事件监听
        findViewById<TextView>(R.id.tvCancel)!!.onDebouncedClick {
            dismiss()
        }
        findViewById<TextView>(R.id.tvConfirm)!!.onDebouncedClick {
            // When confirm is null, the safe call skips it and the dialog still dismisses.
            builder.confirm?.invoke()
            dismiss()
        }
    }

    init {
        // The content view must be set before applyBuilder, because the findViewById!! lookups
        // there would throw on a null view.
        setContentView(R.layout.dialog_confirm)
        setWidthRatio(1F)
        setHeightRatio(1F)
        applyBuilder(builder)
    }
}
