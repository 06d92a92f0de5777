/*
 * Builds the queue-full guide dialog at full width and height, picking which content block to show
 * by whether the builder's text is empty. The cancel and OK buttons each run their builder
 * callback first and then dismiss. Each !! lookup throws if the layout lacks that id.
 */
package com.calnovio.mainapp.home.presentation.dialog

import android.widget.LinearLayout
import android.widget.TextView
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setVisibleOrGone
import com.app.base.widget.dialog.BaseDialog
import com.calnovio.mainapp.main.R

//队列已满引导弹框
class QueueFullDialog(val builder: QueueFullDialogBuilder) :
    BaseDialog(builder.context, false, builder.style) {
    init {
        setContentView(R.layout.dialog_queue_full)
        setWidthRatio(1f)
        setHeightRatio(1f)
        // The two visibility calls use opposite conditions, so the fixed text and the content
        // container switch together.
        findViewById<TextView>(R.id.tvFullChatContent)!!
            .setVisibleOrGone(builder.content.isEmpty())
        findViewById<LinearLayout>(R.id.containerFullNoChatContent)!!
            .setVisibleOrGone(builder.content.isNotEmpty())
        // Nonempty content is assigned as the SpannableStringBuilder itself, so its spans carry
        // into the view.
        if (builder.content.isNotEmpty()) {
            findViewById<TextView>(R.id.tvFullNoChatContent)!!.text = builder.content
        }
        // The callback runs before dismiss, and the debounced listener limits repeated taps.
        findViewById<TextView>(R.id.tvCancelFast)!!.onDebouncedClick({
            builder.onCancel.invoke()
            dismiss()
        })
        findViewById<TextView>(R.id.tvOKFast)!!.onDebouncedClick({
            builder.onConfirm.invoke()
            dismiss()
        })
    }
}
