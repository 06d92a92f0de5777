/*
 * A positive-button callback that casts the builder's context to AppCompatActivity and opens
 * NotificationsUtils.openSetScreen; any other context type fails with ClassCastException.
 */
package com.calnovio.mainapp.aimusic

import android.app.Dialog
import androidx.appcompat.app.AppCompatActivity
import com.app.base.utils.NotificationsUtils
import com.app.base.widget.dialog.MessageDialogBuilder

internal class OpenNotificationSettingsCallback(
    private val builder: MessageDialogBuilder,
) : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        NotificationsUtils.openSetScreen(builder.context as AppCompatActivity)
    }
}
