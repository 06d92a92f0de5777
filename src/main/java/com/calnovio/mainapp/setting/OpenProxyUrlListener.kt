/*
 * Login state is read from the app data source on every click. That lets the listener be built
 * before login and still route correctly afterwards.
 */
package com.calnovio.mainapp.setting

import com.calnovio.mainapp.openLoginDefault
import com.app.base.AppContext

/**
 * 点击"我的分销"标签的监听器
 * - 未登录：打开登录页
 * - 已登录：从配置数据中获取代理链接并在 Web 页面打开
 */
internal fun UserCenterFragment.openProxyUrlListener(): (android.view.View) -> Unit {
  return { _: android.view.View ->
    if (!AppContext.accessor.appDataSource.userLogined()) {
      mMainNavigator.openLoginDefault()
    } else {
      configData.profile
      mMainNavigator.openDistribution(configData.profile.proxylUrlNew, true)
    }
  }
}
