/*
 * Stateless no-op used as the tip dialog's cancel action.
 */
package com.calnovio.mainapp.aimusic

internal object AIMusicActivityShowTipDialog1_1_3 : () -> Unit {
  override fun invoke() {
  }
}
