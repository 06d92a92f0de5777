/*
 * Handles a tap on the VIP service entry. It checks login, then membership type, and either routes
 * to subscription with a toast or shows the QR dialog. The dialog is kept in the caller's Ref so
 * that its own get callback can dismiss it, and each qualifying click overwrites the previous
 * value.
 */
package com.calnovio.mainapp.setting

import com.calnovio.mainapp.openLoginDefault
import com.android.sdk.cache.TypeToken
import com.app.base.AppContext
import com.app.base.widget.dialog.ToastUtil
import com.calnovio.mainapp.data.model.ConfigData
import com.calnovio.mainapp.data.showVipServiceQRCodeDialog
import com.calnovio.mainapp.subscription.data.SubscribeBundleData
import com.calnovio.mainapp.widget.dialog.VipServiceQRCodeDialog
import kotlin.jvm.internal.Ref

fun UserCenterFragment.vipServiceListener(
  vipServiceQRCodeDialog: Ref.ObjectRef<VipServiceQRCodeDialog?>
): (android.view.View) -> Unit {
  return { _: android.view.View ->
    // 未登录打开登录页；非年/终身会员引导开通会员，否则展示专属服务二维码弹窗
    if (!AppContext.accessor.appDataSource.userLogined()) {
      mMainNavigator.openLoginDefault()
    } else {
      // vipType 6、7 为年/终身会员
      val onlyShowSubscriptionEnterButton = run {
        AppContext.accessor.appDataSource.user().subscriptions?.let {
          // For example, vipType 6 yields 0, which shows the QR dialog. vipType 5, or null
          // subscriptions, yields 1, which opens the subscribe page.
          if (it.vipType == 6 || it.vipType == 7) 0 else 1
        } ?: 1
      }
      if (onlyShowSubscriptionEnterButton == 1) {
        mMainNavigator.openSubscribe(
          SubscribeBundleData(1, fromPosition = "设置", firstStart = false)
        )
        ToastUtil.show("只有年/终身会员才可领取")
      } else {
        vipServiceQRCodeDialog.element = showVipServiceQRCodeDialog(requireActivity()) {
          // On get, the dialog is dismissed first, then "common_config" is read from stable
          // storage. A missing entry or field gives an empty teacher URL.
          onGet = {
            vipServiceQRCodeDialog.element?.dismiss()
            val data: ConfigData? = AppContext.accessor.storageManager.stableStorage()
              .getEntity("common_config", object : TypeToken<ConfigData>() {}.type)
            val teacherUrl = data?.setting?.teacherUrlVipServiceDialog ?: ""

            mMainNavigator.openAddTeacher(teacherUrl)
          }
        }
      }
    }
  }
}
