/*
 * A dialog button action that ignores the dialog it receives and opens the settings screen through
 * NotificationsUtils.
 */
package com.calnovio.mainapp.home.presentation.home

import android.app.Dialog
import androidx.appcompat.app.AppCompatActivity
import com.app.base.utils.NotificationsUtils
import com.app.base.widget.dialog.MessageDialogBuilder

/**
 * 打开设置界面
 */
class OpenSettingsAction (
    private val builder: MessageDialogBuilder
): (Dialog) -> Unit {

    /**
     * The builder's context must be an AppCompatActivity, or the cast throws.
     */
    override fun invoke(dialog: Dialog) {
        NotificationsUtils.openSetScreen(builder.context as AppCompatActivity)
    }
}
