/*
 * Passes the fixed value 2 to openComplain and ignores the clicked view.
 */
package com.calnovio.mainapp.setting

/** 投诉建议标签点击监听器：打开投诉页面 */
internal fun UserCenterFragment.openComplainListener(): (android.view.View) -> Unit {
  return { _: android.view.View ->
    mMainNavigator.openComplain(2)
  }
}
