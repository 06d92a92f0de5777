/*
 * Each click builds a new SubscribeBundleData with first value 1, origin "设置" and firstStart
 * false.
 */
package com.calnovio.mainapp.setting

import com.calnovio.mainapp.subscription.data.SubscribeBundleData

/** 打开订阅页（入口名称为"设置"） */
internal fun UserCenterFragment.openSettingsSubscribeListener(): (android.view.View) -> Unit {
  return { _: android.view.View ->
    mMainNavigator.openSubscribe(
      SubscribeBundleData(1, fromPosition = "设置", firstStart = false)
    )
  }
}
