/*
 * Returns a click-listener lambda that ignores its view argument. The confirm callback opens the
 * store through a new AppStoreUtils instance.
 */
package com.calnovio.mainapp.setting

import com.app.base.utils.AppStoreUtils

fun UserCenterFragment.appStorePraiseListener(): (android.view.View) -> Unit {
  return { _: android.view.View ->
    // 弹出好评引导弹窗，确认后跳转应用商店
    cn.belnoro.android.l.Z0(requireActivity()) {
      // Only the confirm path opens the store. The false passed to setCancelable applies to the
      // object Z0 returns.
      onConfirm = {
        AppStoreUtils().openAppStore(requireContext())
      }
    }.setCancelable(false)
  }
}
