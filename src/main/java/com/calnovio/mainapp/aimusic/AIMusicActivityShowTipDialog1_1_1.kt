/*
 * Tip-dialog confirm action that opens the subscription screen on target page 1 with a fixed
 * source label.
 */
package com.calnovio.mainapp.aimusic

import com.calnovio.mainapp.subscription.data.SubscribeBundleData

internal class AIMusicActivityShowTipDialog1_1_1(
  private val outer: AIMusicActivityShowTipDialog1_1
) : () -> Unit {

  override fun invoke() {
    outer.outer.activity.mainNavigator
      .openSubscribe(SubscribeBundleData(targetPage = 1, fromPosition = "引导订阅"))
  }

}
