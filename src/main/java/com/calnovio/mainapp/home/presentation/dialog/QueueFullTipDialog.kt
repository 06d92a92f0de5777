/*
 * Shows the queue-full tip with the builder's content in a full-size dialog whose single button
 * only dismisses it.
 */
package com.calnovio.mainapp.home.presentation.dialog

import android.widget.TextView
import com.android.base.utils.android.views.onDebouncedClick
import com.app.base.widget.dialog.BaseDialog
import com.calnovio.mainapp.main.R

//队列已满提示弹框
class QueueFullTipDialog(private val builder: QueueFullTipDialogBuilder) :
    BaseDialog(builder.context, false, builder.style) {
    init {
        setContentView(R.layout.dialog_queue_full_tip)
        setWidthRatio(1f)
        setHeightRatio(1f)
        // ?. skips setting the text if the view is missing, while the button lookup below throws.
        findViewById<TextView>(R.id.tvFullTipContent)?.text = builder.content
        // No builder callback runs here.
        findViewById<TextView>(R.id.tvFullTipOK)!!.onDebouncedClick({
            dismiss()
        })
    }
}
