/*
 * Create-dialog callback that asks the activity to show the upload voice dialog.
 */
package com.calnovio.mainapp.aimusic

internal class AIMusicActivityShowCreateDialog1_1(
  private val outer: AIMusicActivityShowCreateDialog1
) : () -> Unit {

  override fun invoke() {
    outer.activity.showUploadVoiceDialog()
  }

}
