package com.calnovio.mainapp.setting

import com.app.base.widget.dialog.ToastUtil

/**
 * 兑换 VIP 码后延迟刷新并显示结果
 * - 延迟 1000ms
 * - 刷新用户信息 UI、刷新零售入口
 * - 延迟 200ms 后显示"兑换成功"Toast
 */
internal suspend fun UserCenterFragment.exchangeVipCodeDelay() {
  kotlinx.coroutines.delay(1000)
  refreshUserInfo()
  updateRetailEntry()
  // Total wait before the toast is 1000 + 200 = 1200ms.
  kotlinx.coroutines.delay(200)
  ToastUtil.show("兑换成功")
}
