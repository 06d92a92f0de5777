/*
 * Opens configData's buy-VIP-code URL with an empty second argument instead of "buy".
 */
package com.calnovio.mainapp.setting

fun UserCenterFragment.openBuyVipCodeDefaultListener(): (android.view.View) -> Unit {
  return { _: android.view.View ->
    mMainNavigator.openVipCode(configData.profile.buyVipCodeUrl, "")
  }
}
