package com.app.base.widget.dialog

import android.util.TypedValue
import android.view.View
import android.widget.TextView
import com.app.base.R

/**
 * The message dialog built from a [MessageDialogBuilder]: an optional title, the message, and a
 * positive and (unless disabled) a negative button. Each button runs its listener and then
 * dismisses the dialog.
 */
class ConfirmDialog(builder: MessageDialogBuilder) : BaseDialog(builder.context, false, builder.style) {

    init {
        setContentView(R.layout.dialog_confirm)
        setCancelable(builder.cancelable)
        setCanceledOnTouchOutside(builder.cancelableTouchOutside)
        applyBuilder(builder)
    }

    private fun applyBuilder(builder: MessageDialogBuilder) {
        findViewById<TextView>(R.id.tvTitle)?.apply {
            val title = builder.title ?: builder.titleText
            text = title
            // An empty title hides its view rather than showing a blank line.
            visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
            setTextColor(builder.titleColor)
            if (builder.titleSize > 0) setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.titleSize)
        }
        findViewById<TextView>(R.id.tvMessage)?.apply {
            text = builder.message
            gravity = builder.gravity
            setTextColor(builder.messageColor)
            if (builder.messageSize > 0) setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.messageSize)
        }
        findViewById<TextView>(R.id.tvConfirm)?.apply {
            text = builder.positiveText
            setTextColor(builder.buttonColor)
            setOnClickListener {
                builder.positiveListener?.invoke(this@ConfirmDialog)
                dismiss()
            }
        }
        findViewById<TextView>(R.id.tvCancel)?.apply {
            val negativeText = builder.negativeText
            visibility = if (negativeText == null) View.GONE else View.VISIBLE
            text = negativeText
            setOnClickListener {
                builder.negativeListener?.invoke(this@ConfirmDialog)
                dismiss()
            }
        }
    }
}
