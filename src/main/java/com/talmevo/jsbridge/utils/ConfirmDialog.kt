/*
 * Shows a floating dialog with a message and cancel and confirm buttons; each button runs its
 * callback first and then dismisses the dialog.
 */
package com.talmevo.jsbridge.utils

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.talmevo.jsbridge.R

class ConfirmDialog(
    context: Context,
    message: String,
    onCancel: () -> Unit,
    onConfirm: () -> Unit
) : AppCompatDialog(context, R.style.ThemeDialogCommon_Transparent_Floating) {

    init {
        setContentView(R.layout.dialog_confirm)

        // A missing message view is skipped, but missing buttons throw when the dialog is built.
        findViewById<TextView>(R.id.tvMessage)?.text = message
        findViewById<View>(R.id.tvCancel)!!.setOnClickListener {
            onCancel.invoke()
            dismiss()
        }
        findViewById<View>(R.id.tvConfirm)!!.setOnClickListener {
            onConfirm.invoke()
            dismiss()
        }
    }
}
