/*
 * Resets the activity's dialogShown flag to false whenever the attached dialog is dismissed.
 */
package com.calnovio.sysapp.gallery

import android.content.DialogInterface

internal class GalleryDismissListener(private val activity: GalleryActivity) :DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        activity.dialogShown = false
    }

}
