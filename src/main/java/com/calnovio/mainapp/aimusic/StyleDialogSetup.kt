/*
 * Gives a dialog context a callback that dismisses the activity's style dialog, if one exists.
 */
package com.calnovio.mainapp.aimusic

import com.calnovio.mainapp.aimusic.dialog.AIMusicDialogContext

class StyleDialogSetup(private val activity: AIMusicNewActivity) : ((AIMusicDialogContext) -> Unit) {

    override fun invoke(dialog: AIMusicDialogContext) {

        dialog.callback = {

            activity.styleDialog
                ?.dismiss()

        }

    }

}
