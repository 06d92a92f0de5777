/*
 * Clears the activity's dialogShown flag when a dialog is dismissed, so another one may be shown.
 */
package com.app.base.player.ui

import android.content.DialogInterface

class PlayerDismissListener(private val activity: VideoPlayerActivity) :
    DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        activity.dialogShown = false
    }
}
