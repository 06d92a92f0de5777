/*
 * Shows one non-cancelable dialog holding a spinner and, when a message is given, a text line
 * under it. The object keeps the current dialog, so show first closes any earlier one and dismiss
 * closes and forgets it.
 */
package me.bribevan.widget.progress

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * A small, toast-like progress dialog with an optional message; one shows at a time.
 */
object ToastProgressDialog {
    private var dialog: Dialog? = null

    @JvmStatic
    fun show(context: Context, message: String?) {
        // Closing the previous dialog first keeps at most one on screen and drops the reference to
        // it.
        dismiss()
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(ProgressBar(context))
            if (!message.isNullOrEmpty()) {
                addView(TextView(context).apply { text = message })
            }
        }
        dialog = Dialog(context).apply {
            setContentView(content)
            setCancelable(false)
            show()
        }
    }

    @JvmStatic
    fun dismiss() {
        dialog?.takeIf { it.isShowing }?.dismiss()
        dialog = null
    }
}
