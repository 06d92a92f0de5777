/*
 * Pick callback of the local upload dialog; it opens the activity's file picker.
 */
package com.calnovio.mainapp.aimusic

class UploadLocalPickAction(private val parent: UploadLocalDialogAction) : () -> Unit {
    override fun invoke() {
        parent.activity.openFilePicker()
    }
}
