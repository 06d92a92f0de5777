/*
 * Each click navigates directly, with no login check and no arguments.
 */
package com.calnovio.mainapp.setting

/** 查看套餐标签点击监听器：打开套餐列表页 */
internal fun UserCenterFragment.openPlanListListener(): (android.view.View) -> Unit {
  return { _: android.view.View ->
    mMainNavigator.openPlanList()
  }
}
