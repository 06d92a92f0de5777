/*
 * Create-dialog callback that opens the style dialog and ignores its Boolean argument.
 */
package com.calnovio.mainapp.aimusic

internal class AIMusicActivityShowCreateDialog1_4(
  private val outer: AIMusicActivityShowCreateDialog1
) : (Boolean) -> Unit {

  override fun invoke(params: Boolean) {
    outer.activity.showAIMusicStyleDialog()
  }
}
