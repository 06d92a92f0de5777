/*
 * Handles the dialog's positive button by opening a settings screen through NotificationsUtils,
 * using the builder's context.
 */
package com.calnovio.mainapp.aichat.presentation

import android.app.Dialog
import androidx.appcompat.app.AppCompatActivity
import com.app.base.utils.NotificationsUtils
import com.app.base.widget.dialog.MessageDialogBuilder

internal class ConfirmDialogPositiveLambda(private val builder: MessageDialogBuilder) :
   (Dialog) -> Unit {
  override fun invoke(dialog: Dialog) {
    // The cast throws ClassCastException if the builder's context is not an AppCompatActivity.
    NotificationsUtils.openSetScreen(builder.context as AppCompatActivity)
  }
}
