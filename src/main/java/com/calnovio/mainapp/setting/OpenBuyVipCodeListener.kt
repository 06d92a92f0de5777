/*
 * Opens the same buy-VIP-code URL, passing "buy" as the second argument.
 */
package com.calnovio.mainapp.setting

fun UserCenterFragment.openBuyVipCodeListener(): (android.view.View) -> Unit {
  return { _: android.view.View ->
    mMainNavigator.openVipCode(configData.profile.buyVipCodeUrl, "buy")
  }
}
