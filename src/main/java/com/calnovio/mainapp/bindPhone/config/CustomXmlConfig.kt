/*
 * Sets up the UMVerify one-tap phone authorization page using a custom XML layout and a full
 * UMAuthUIConfig. mAuthHelper, mActivity and mContext are inherited from BaseUIConfig.
 * configAuthPage first removes any XML and view configs already on the helper. It then picks the
 * screen orientation, registers the bind_phone_custom_full_port layout with an AuthViewDelegate,
 * and applies the page styling: logo, slogan, number field, bind button, switch-number text,
 * privacy texts, web-view navigation and transition animations. Colors come from this module's
 * resources, while images and animations are given by resource name.
 */
package com.calnovio.mainapp.bindPhone.config

import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import com.blankj.utilcode.util.ResourceUtils
import com.umeng.umverify.UMVerifyHelper
import com.umeng.umverify.view.UMAbstractPnsViewDelegate
import com.umeng.umverify.view.UMAuthRegisterXmlConfig
import com.umeng.umverify.view.UMAuthUIConfig

/**
 * 使用自定义xml的样式
 */

class CustomXmlConfig(activity: Activity?, authHelper: UMVerifyHelper?) :
  BaseUIConfig(activity, authHelper)  {

  /**
   * 自定义拉起授权页面之后视图创建的回调
   */
  class AuthViewDelegate : UMAbstractPnsViewDelegate() {
    override fun onViewCreated(view: View) {
    }
  }

  override  fun configAuthPage(onSwitch: () -> Unit) {
    // Both removals run before anything is added, so configs from earlier calls on the same helper
    // are not combined with this one.
    mAuthHelper.removeAuthRegisterXmlConfig()
    mAuthHelper.removeAuthRegisterViewConfig()
    val sdkVersion = Build.VERSION.SDK_INT
    val orientation: Int

    /**
     * Android 8.0 跟随下层页面的方向，其余版本由感应器决定竖屏方向
     */
    if (sdkVersion == 26) {
      orientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND
    } else {
      orientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
    }
    val metric = DisplayMetrics()
    mActivity.getWindowManager().getDefaultDisplay().getMetrics(metric)
    // screenheightDp holds the height-to-width pixel ratio. For example, a 1080×2340 screen gives
    // 2340 / 1080 ≈ 2.17.
    val screenheightDp = metric.heightPixels.toFloat() / metric.widthPixels.toFloat()

    if (metric.density >= 3.0 && screenheightDp >= 2) {
    }
    // The layout is registered with a new AuthViewDelegate each time this method runs.
    mAuthHelper.addAuthRegisterXmlConfig(
      UMAuthRegisterXmlConfig.Builder()
        .setLayout(com.calnovio.mainapp.bindPhone.R.layout.bind_phone_custom_full_port,
          AuthViewDelegate())
        .build()
    )

    /**
     * 关闭授权页
     */
    mAuthHelper.closeAuthPageReturnBack(true)

    /**
     * 授权页横屏时保持全屏
     */
    mAuthHelper.keepAuthPageLandscapeFullScreen(true)
    // By Y offset, the elements run from the logo (153) through the number field (270), slogan
    // (320) and bind button (571) to the switch-number text (630). The logo, button background and
    // animations are passed as resource-name strings, while colors and drawables are resolved
    // through mContext and ResourceUtils.
    mAuthHelper.setAuthUIConfig(
      UMAuthUIConfig.Builder()
    .setAppPrivacyOne("隐私协议", "")
      .setAppPrivacyTwo("用户协议", "")
      .setAppPrivacyColor(
          mContext.getResources().getColor(com.calnovio.mainapp.bindPhone.R.color.transparent),
          mContext.getResources().getColor(com.calnovio.mainapp.bindPhone.R.color.transparent)
        )
      .setPrivacyTextSize(1)
      .setNavHidden(false)
      .setNavText("")
      .setLogoHidden(false)
      .setLogoHeight(78)
      .setLogoWidth(78)
      .setLogoImgPath("app_base_icon_logo_shadow")
      .setLogoOffsetY(153)
      .setSloganHidden(false)
      .setSloganText("根据国家网络帐号实名制要求，请绑定手机号")
      .setSloganTextSize(14)
      .setSloganOffsetY(320)
      .setSloganTextColor(mContext.getResources().getColor(com.calnovio.mainapp.bindPhone.R.color.font_f5))
      .setNumberSize(28)
      .setNumberColor(mContext.getResources().getColor(com.calnovio.mainapp.bindPhone.R.color.font_f17))
      .setNumFieldOffsetY(270)
      .setLogBtnOffsetY(571)
      .setLogBtnText("一键绑定")
      .setLogBtnTextColor(mContext.getResources().getColor(com.calnovio.mainapp.bindPhone.R.color.white))
      .setLogBtnTextSize(16)
      .setLogBtnHeight(44)
      .setLogBtnMarginLeftAndRight(47)
      .setLogBtnBackgroundPath("bind_phone_bg_radius_pink")
      .setSwitchAccHidden(false)
      .setSwitchAccText("使用其他手机号")
      .setSwitchAccTextColor(mContext.getResources().getColor(com.calnovio.mainapp.bindPhone.R.color.font_f17))
      .setSwitchAccTextSize(14)
      .setSwitchOffsetY(630)
      .setPrivacyState(false)
      .setCheckboxHidden(true)
      .setNavReturnHidden(true)
      .setStatusBarColor(0)
      .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
      .setWebNavColor(mContext.getResources().getColor(com.calnovio.mainapp.bindPhone.R.color.white))
      .setWebNavTextColor(mContext.getResources().getColor(com.calnovio.mainapp.bindPhone.R.color.font_f0))
      .setWebNavReturnImgDrawable(ResourceUtils.getDrawable(com.calnovio.mainapp.bindPhone.R.drawable.app_base_icon_back_black))
      .setLightColor(false)
      .setCheckedImgDrawable(ResourceUtils.getDrawable(com.calnovio.mainapp.bindPhone.R.drawable.ic_protcool_checked))
      .setUncheckedImgDrawable(ResourceUtils.getDrawable(com.calnovio.mainapp.bindPhone.R.drawable.ic_protcool_uncheck))
      .setNavColor(0)
      .setWebNavTextSize(20)
      .setAuthPageActIn("anim_alpha_in", "anim_alpha_out")
      .setAuthPageActOut("anim_alpha_out", "anim_alpha_in")
      .setScreenOrientation(orientation)
      .create()
    )

  }
}
