/*
 * Uploads the action's chosen file through the activity, doing nothing when no file URI is set.
 */
package com.calnovio.mainapp.aimusic

internal class AIMusicActivityShowUploadLocalDialog1_1(
  private val outer: UploadLocalDialogAction
) : () -> Unit {

  override fun invoke() {
    outer.fileUri?.let { outer.activity.uploadFile(it) }
  }

}
