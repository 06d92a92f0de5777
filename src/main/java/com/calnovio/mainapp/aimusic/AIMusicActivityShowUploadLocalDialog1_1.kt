package com.calnovio.mainapp.aimusic

internal class AIMusicActivityShowUploadLocalDialog1_1(
  private val outer: AIMusicActivityShowUploadLocalDialog1
) : () -> Unit {

  override fun invoke() {
    // Uploads the file URI held by the enclosing upload dialog callback.
    outer.activity.uploadFile2(outer.fileUri)
  }

}
