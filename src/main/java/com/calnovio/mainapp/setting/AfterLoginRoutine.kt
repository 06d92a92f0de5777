package com.calnovio.mainapp.setting

/**
 * 登录成功后执行待处理操作
 * - 延迟 300ms 后执行
 * - target=1：打开个人信息页
 * - target=2：联系客服
 * - 执行后重置 afterLoginTarget
 */
internal suspend fun UserCenterFragment.afterLoginRoutine() {
  kotlinx.coroutines.delay(300)
  when (afterLoginTarget) {
    1 -> {
      mMainNavigator.openUserInfo()
    }
    2 -> {
      toCustomerService()
    }
  }
  // Reset runs for every target value, including ones with no branch.
  afterLoginTarget = 0
}
