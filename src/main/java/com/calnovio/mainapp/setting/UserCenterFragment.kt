/*
 * Shows the user center screen: the profile header, membership status and badges, the
 * retail/distribution entries, and the page links behind each row. configData starts empty and is
 * filled from the cached "common_config" entity in initListeners; updateRetailEntry,
 * showTalentInfo and several click handlers read it. onResume reloads the user (refreshUserInfo →
 * viewModel.getUser → bindUserView) and the retail state (updateRetailEntry → viewModel.getTalent
 * → showTalentInfo). Login and logout events from AppEventBus rebind the view. A login requested
 * through requestLoginTarget is finished by afterLogin when the login event arrives.
 */
package com.calnovio.mainapp.setting

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import cn.belnoro.android.l
import com.android.base.imageloader.ImageLoader
import com.android.base.imageloader.ImageRequest
import com.android.base.utils.android.StatusBarUtils
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setBoldStyle
import com.android.base.utils.android.views.setGone
import com.android.base.utils.android.views.setVisible
import com.android.base.utils.android.views.setVisibleOrGone
import com.android.sdk.social.wechat.WeChatManager
import com.app.base.AppContext
import com.android.base.app.fragment.BaseFragment
import com.app.base.widget.dialog.ToastUtil
import com.blankj.utilcode.util.ScreenUtils
import com.google.gson.reflect.TypeToken
import com.calnovio.mainapp.AppNavigator
import com.calnovio.mainapp.data.MainViewModel
import com.calnovio.mainapp.data.model.ConfigData
import com.calnovio.mainapp.data.model.RetailInfo
import com.calnovio.mainapp.event.AppEventBus
import com.calnovio.mainapp.home.presentation.dialog.hasPaidAccess
import com.calnovio.mainapp.home.presentation.dialog.isSubscriptionActive
import com.calnovio.mainapp.home.presentation.dialog.showBuyVipDialogFromMain
import com.calnovio.mainapp.main.R
import com.calnovio.mainapp.setting.vipcode.VipCodeExchangeBuilder
import com.calnovio.mainapp.setting.vipcode.VipCodeExchangeDialog
import com.calnovio.mainapp.utils.NavigationGuard
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_user_center.*
import kotlinx.coroutines.launch
import logging.core.Loge

/**
 * mMainNavigator is injected through Hilt, and every click handler and resume check navigates
 * through it.
 */
@AndroidEntryPoint
class UserCenterFragment : Hilt_UserCenterFragment() {

    /**
     * Stays a default ConfigData until initListeners finds a cached "common_config". It is only
     * replaced when that cache holds a value, so a missing cache leaves the previous or default
     * settings in place.
     */
    internal var configData: ConfigData = ConfigData()

    private val viewModel: MainViewModel by viewModels()

    @Inject
    lateinit var mMainNavigator: AppNavigator

    /**
     * 0 means nothing is pending. requestLoginTarget sets it, and afterLogin acts on it only when
     * it is 3 (opens user info), then resets it to 0.
     */
    internal var afterLoginTarget = 0

    /**
     * Checks login through NavigationGuard. When that check fails, this method only records the
     * target and does not call openLogin itself, unlike the other gated handlers. When the user is
     * already logged in, it goes straight to user info.
     */
    internal fun requestLoginTarget(target: Int = 3) {
        if (!NavigationGuard.checkLogin(mMainNavigator)) {
            afterLoginTarget = target
        } else {
            mMainNavigator.openUserInfo()
        }
    }

    override fun provideLayout(): Any = R.layout.fragment_user_center

    /**
     * Both observers use the fragment as lifecycle owner. On logout, initListeners re-reads the
     * config and re-attaches the clicks, and the distribution button is hidden. On login, the view
     * is rebound first, then any pending target is opened.
     */
    override fun onViewReady() {
        AppEventBus.observeLogout().observe(this) {
            initListeners()
            clGoDistribution.setGone()
        }

        AppEventBus.observeUserLogin().observe(this) {
            bindUserView()
            afterLogin()
        }
    }
    override fun getPageName(): String = "settingsPage"

    override fun onResume() {
        super.onResume()
        // The transparent status bar with light mode is reapplied on every resume, not just once
        // when the view is created.
        StatusBarUtils.setStatusBarColor(
            requireActivity(),
            ContextCompat.getColor(requireActivity(), R.color.transparent)
        )
        QMUIStatusBarHelper.setStatusBarLightMode(requireActivity())
        // The "force_login" flag defaults to false. When it is set and no user is logged in, every
        // resume opens the login page, and the refresh below still runs.
        if (AppContext.appAccessor.storageManager().stableStorage().getBoolean("force_login", false) &&
            !AppContext.appAccessor.appDataSource().userLogined()
        ) {
            mMainNavigator.openLogin()
        }
        refreshUserInfo()
        updateRetailEntry()
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        clNavBar.setBarBackgroundColor(Color.TRANSPARENT)
        clNavBar.setLeftVisible(true)
        clNavBar.setLeftIcon(R.drawable.app_base_icon_back_black)
        clNavBar.setLeftClickListener { requireActivity().onBackPressed() }
        ivComplain.onClick {
            mMainNavigator.openComplain()
        }
        initListeners()
    }

    /**
     * Loads the entry image into both the inner and outer image views before choosing which one to
     * show. For a logged-in user, showTalentInfo decides visibility once getTalent returns. For a
     * logged-out user, only the outer entry and the bottom vip-code row are shown, and both
     * entries are hidden when retail_config.show is false.
     */
    internal fun updateRetailEntry() {
        ImageLoader.getInstance().display(ivRetailBuySaleEntryImgEntry, configData.profile.retailBuySaleEntryImg)
        ImageLoader.getInstance().display(ivRetailBuySaleEntryImgEntryOut, configData.profile.retailBuySaleEntryImg)
        if (AppContext.appAccessor.appDataSource().userLogined()) {
            viewModel.getTalent {
                showTalentInfo(it)
            }
        } else {
            ivRetailBuySaleEntryImgEntry.setGone()
            ivRetailBuySaleEntryImgEntryOut.setVisible()
            clGoDistribution.setGone()
            containerTopVipCodeArea.setGone()
            containerVipCode.setVisible()
            if (!configData.home_config.retail_config.show) {
                ivRetailBuySaleEntryImgEntry.setGone()
                ivRetailBuySaleEntryImgEntryOut.setGone()
            }
        }

    }

    /**
     * The user qualifies when (they are on the retail white list OR saleLevel > 0) AND
     * profile.isOpen. A qualifying talent sees the income panel, and saleLevel picks the layout.
     * At 0, the bottom vip-code row shows with the inner entry. At 1, the top vip-code area shows
     * with the inner entry. At 2 or more, the top area shows with no entry image. Every other case
     * falls back to the logged-out layout with the outer entry.
     */
    private fun showTalentInfo(info: RetailInfo) {
        if ((AppContext.appAccessor.appDataSource().user().retail.retailWhiteList || info.saleLevel > 0) && configData.profile.isOpen) {
            if (info.isTalent) {
                containerDistributionOut.setVisible()
                clGoDistribution.setVisible()
                tvToday.text = info.todayIncome
                tvTotal.text = info.totalIncome
                containerVipCode.setVisibleOrGone(info.saleLevel == 0)
                containerTopVipCodeArea.setVisibleOrGone(info.saleLevel > 0)
                ivRetailBuySaleEntryImgEntry.setVisibleOrGone(info.saleLevel < 2)
                ivRetailBuySaleEntryImgEntryOut.setGone()
            } else {
                containerDistributionOut.setGone()
                clGoDistribution.setGone()
                containerTopVipCodeArea.setGone()
                containerVipCode.setVisible()
                ivRetailBuySaleEntryImgEntry.setGone()
                ivRetailBuySaleEntryImgEntryOut.setVisible()
            }
        } else {
            containerDistributionOut.setGone()
            clGoDistribution.setGone()
            containerTopVipCodeArea.setGone()
            containerVipCode.setVisible()
            ivRetailBuySaleEntryImgEntry.setGone()
            ivRetailBuySaleEntryImgEntryOut.setVisible()
        }
        // Runs after every branch above, so the distribution row is hidden whenever
        // retail_config.show is false, whatever the talent state.
        if (!configData.home_config.retail_config.show) {
            qmDistribution.setGone()
        }
    }

    /**
     * Rebuilds the header from the cached user each time it is called. It is called from
     * refreshUserInfo, the login event and the purchase and exchange callbacks.
     */
    private fun bindUserView() {
        tvUserName.setBoldStyle()
        val user = AppContext.appAccessor.appDataSource().user()
        // An empty avatar URL falls back to the grey placeholder resource.
        if (user.hurl.isNotEmpty()) {
            ImageLoader.getInstance().display(ivUserAvatar, user.hurl, l.s0())
        } else {
            ImageLoader.getInstance().display(
                ivUserAvatar,
                ImageRequest.ofResource(R.drawable.icon_home_me_grey)
            )
        }
        // A logged-out user sees a tap-to-login prompt in place of a nickname.
        tvUserName.text = when {
            AppContext.appAccessor.appDataSource().userLogined() -> user.nick
            else -> "点击登录"
        }
        if (AppContext.appAccessor.appDataSource().userLogined()) {
            // A logged-in user with null subscriptions keeps whatever description text the view
            // already had. An empty desc shows the not-a-member text.
            if (user.subscriptions != null) {
                tvUserDesc.text =
                    if (user.subscriptions?.desc?.isEmpty() == true) {
                        "您还不是会员"
                    } else {
                        user.subscriptions?.desc
                    }
            }

        } else {
            tvUserDesc.text = "登录后显示会员身份"
        }
        clBuyVip.setVisibleOrGone(!isSubscriptionActive())
        // A null subscription counts as type 0. Types below 3 hide the badge, and types 3 to 7 map
        // to the month, season, half-year, year and infinite icons. A type above 7 makes the badge
        // visible with whatever image it last had.
        val vipType = user.subscriptions?.vipType ?: 0
        if (vipType < 3) {
            ivUserVipType.setGone()
        } else {
            ivUserVipType.setVisible()
            when (vipType) {
                3 -> {
                    ivUserVipType.setImageResource(R.drawable.icon_vip_type_month)
                }

                4 -> {
                    ivUserVipType.setImageResource(R.drawable.icon_vip_type_season)
                }

                5 -> {
                    ivUserVipType.setImageResource(R.drawable.icon_vip_type_halfyear)
                }

                6 -> {
                    ivUserVipType.setImageResource(R.drawable.icon_vip_type_year)
                }

                7 -> {
                    ivUserVipType.setImageResource(R.drawable.icon_vip_type_infinite)
                }
            }
        }
        // The extend button shows only for types 3 to 6, so type 7 is excluded. A purchase made
        // through it reloads the user and rebinds this header.
        if ((user.subscriptions?.vipType ?: 0) >= 3 && (user.subscriptions?.vipType
                ?: 0) != 7
        ) {
            ivUserVipExtend.setVisible()
            ivUserVipExtend.onDebouncedClick {
                showBuyVipDialogFromMain(requireActivity()) {
                    viewModel.getUser {
                        bindUserView()
                    }
                }
            }
        } else {
            ivUserVipExtend.setGone()
        }


        // Visibility depends on hasPaidAccess(), but the integral balance text is set either way.
        tvUserCenterLingli.setVisibleOrGone(hasPaidAccess())
        tvUserCenterLingli.text = user.integral.balance.toString()

    }

    /**
     * Binds the cached user at once so the header never waits on the network. A logged-in user is
     * then fetched again and the header rebound. dismissLoading is called in the callback.
     */
    internal fun refreshUserInfo() {
        bindUserView()
        if (AppContext.appAccessor.appDataSource().userLogined()) {
            viewModel.getUser {
                dismissLoading()
                bindUserView()
            }
        }
    }

    // Opens the WeChat customer service when WeChat is installed, otherwise the in-app page
    internal fun toCustomerService() {
        // When WeChat is installed, the config is read fresh from storage rather than taken from
        // configData. If no config is cached, the tap does nothing.
        if (WeChatManager.getInstance().isInstalled()) {
            val data = AppContext.appAccessor.storageManager().stableStorage()
                .getEntity("common_config", object : TypeToken<ConfigData>() {}.type) as ConfigData?
            if (data != null) {
                WeChatManager.getInstance()
                    .openCustomerService(data.customerService.cropId, data.customerService.url)
            }
        } else {
            mMainNavigator.openCustomerService()
        }
    }

    /**
     * First refreshes configData from the cache, so the image sizes, the teacher image and the
     * invite text below use the latest settings. It is called again on logout, which re-attaches
     * every listener.
     */
    private fun initListeners() {
        (AppContext.appAccessor.storageManager().stableStorage()
            .getEntity(
                "common_config",
                object : TypeToken<ConfigData>() {}.type
            ) as ConfigData?)?.let {
                configData = it
            }


        // Most gated rows follow this pattern: open login when NavigationGuard.checkLogin fails,
        // otherwise open the feature page.
        containerComplain.onClick {
            if (!NavigationGuard.checkLogin(mMainNavigator)) {
                mMainNavigator.openLogin()
            } else {
                mMainNavigator.openComplain()
            }
        }
        clUserInfo.onDebouncedClick {
            requestLoginTarget()
        }

        clCooperation.onDebouncedClick {
            // A null cooperation_push value makes the tap do nothing.
            configData.cooperation_push?.let { value ->
                mMainNavigator.openWebView(value)
            }
        }

        clPhotos.onDebouncedClick {
            if (!NavigationGuard.checkLogin(mMainNavigator)) {
                mMainNavigator.openLogin()
            } else {
                mMainNavigator.openLibraryTool()
            }
        }

        clFavorite.onDebouncedClick {
        }

        clService.onDebouncedClick {
            toCustomerService()
        }
        clSetting.onDebouncedClick {
            if (!NavigationGuard.checkLogin(mMainNavigator)) {
                mMainNavigator.openLogin()
                return@onDebouncedClick
            }
            mMainNavigator.openSettings()
        }
        clGoDistribution.onDebouncedClick {
            if (!NavigationGuard.checkLogin(mMainNavigator)) {
                mMainNavigator.openLogin()
                return@onDebouncedClick
            }
            // 点击进入分销
            mMainNavigator.openDistribution()
        }

        // Keeps the inner entry at a 346:70 ratio of the screen width minus l.Q(32). For example,
        // 1000 px of remaining width gives 1000 / 346 × 70 ≈ 202.3, which truncates to 202 px.
        ivRetailBuySaleEntryImgEntry.layoutParams.height =
            ((ScreenUtils.getScreenWidth() - l.Q(32)) / 346.0f * 70).toInt()
        ivRetailBuySaleEntryImgEntry.onDebouncedClick {
            mMainNavigator.openDistribution()
        }
        // The outer entry uses a 346:75 ratio, so with the same 1000 px it becomes 216 px (216.76
        // truncated).
        ivRetailBuySaleEntryImgEntryOut.layoutParams.height =
            ((ScreenUtils.getScreenWidth() - l.Q(32)) / 346.0f * 75).toInt()
        ivRetailBuySaleEntryImgEntryOut.onDebouncedClick {
            if (!NavigationGuard.checkLogin(mMainNavigator)) {
                mMainNavigator.openLogin()
            } else {
                mMainNavigator.openDistribution()
            }
        }
        // The buy-vip card uses a 344:72 ratio, so 1000 px of remaining width gives 209 px.
        clBuyVip.layoutParams.height =
            ((ScreenUtils.getScreenWidth() - l.Q(32)) / 344.0f * 72).toInt()
        clBuyVip.onDebouncedClick {
            showBuyVipDialogFromMain(requireActivity()) {
                viewModel.getUser {
                    bindUserView()
                }
            }
        }


        containerMyVip.onDebouncedClick {
            if (!NavigationGuard.checkLogin(mMainNavigator)) {
                mMainNavigator.openLogin()
            } else {
                mMainNavigator.openUserVipControlPoint()
            }
        }
        // The lambda below captures conf. After the first successful read it is reused on later
        // taps, even if storage changes. While the cache stays empty it remains null and is read
        // again on each tap.
        var conf: Any? = null
        containerVipServiceTop.onDebouncedClick {
            // This gate uses userLogined directly instead of NavigationGuard.checkLogin.
            if (!AppContext.appAccessor.appDataSource().userLogined()) {
                mMainNavigator.openLogin()
            } else {
                if (conf == null) {
                    conf = (AppContext.appAccessor.storageManager().stableStorage()
                        .getEntity(
                            "common_config", object : TypeToken<ConfigData>() {}.type
                        ) as ConfigData?)
                }
                (conf as ConfigData?)?.run {
                    mMainNavigator.openWebView(setting.vipExclusiveService)
                }
            }
        }

        containerGuidePraise.onDebouncedClick {
            //暂无连接
        }

        containerVipCode.onDebouncedClick {
            showExchangeVipCodeDialog()
        }

        clTopVipCode.onDebouncedClick {
            showExchangeVipCodeDialog()
        }

        clTopBuyVipCode.onDebouncedClick {
            showBuyVipDialogFromMain(requireActivity()) {
                viewModel.getUser {
                    bindUserView()
                }
            }
        }
        clTopVipCodeList.onDebouncedClick {
            mMainNavigator.openVipCodeList()
        }
        // The lingli row and the balance text below lead to the same page behind the same login
        // check.
        containerLingli.onDebouncedClick {
            if (!AppContext.appAccessor.appDataSource().userLogined()) {
                mMainNavigator.openLogin()
            } else {
                mMainNavigator.openUserLingli()
            }
        }
        tvUserCenterLingli.onDebouncedClick {
            if (!AppContext.appAccessor.appDataSource().userLogined()) {
                mMainNavigator.openLogin()
            } else {
                mMainNavigator.openUserLingli()
            }
        }
        tvMeAddTeacher.onDebouncedClick {
            if (!NavigationGuard.checkLogin(mMainNavigator)) {
                mMainNavigator.openLogin()
            } else {
                mMainNavigator.openUserInfo()
            }
        }

        // The image URL comes from configData, so it reflects whatever the cache held at the start
        // of this call.
        val url = configData.setting.userCenterTeacherUrlContentImg
        ImageLoader.getInstance().display(ivAddTeacherContent, url)

        // vip_invite_desc is indexed at 0 and 1. Fewer than two entries throws, and the exception
        // is only logged. The second part is tinted grey through a ForegroundColorSpan that covers
        // its full length.
        try {
            val webInfo = configData.profile.vip_invite_desc

            val spannable = SpannableStringBuilder().apply {

                append(webInfo[0])
                append(SpannableString(webInfo[1]).apply {
                    setSpan(
                        ForegroundColorSpan(Color.parseColor("#8F9099")),
                        0,
                        length,
                        0
                    )
                })

            }
        } catch (e: Exception) {
            "error: ${e}".Loge()
        }
    }

    /**
     * Runs the pending action inside lifecycleScope. It resets afterLoginTarget to 0 afterwards so
     * a later login event does not repeat it. Any non-zero value other than 3 is simply cleared.
     */
    private fun afterLogin() {
        if (afterLoginTarget != 0) {
            lifecycleScope.launch {
                when (afterLoginTarget) {
                    3 -> mMainNavigator.openUserInfo()
                }
                afterLoginTarget = 0
            }
        }
    }

    override fun onDestroyView() {

        super.onDestroyView()
    }

    /**
     * The loading indicator stays up on success until the refreshed user arrives; then the header
     * is rebound and the success page opens. On failure, errorMsg is both toasted and passed to
     * the failed page. A null result counts as a network failure, and only a toast is shown.
     */
    internal fun exchangeVipCode(code: String) {
        showDefaultLoading()
        viewModel.exchangeVipCode(code) { result ->
            if (result != null) {
                if (result.succeed) {
                    ToastUtil
                        .show("恭喜您，兑换成功!")
                    viewModel.getUser {
                        dismissLoading()
                        bindUserView()
                        mMainNavigator.openVipCodeResultSuccess()
                    }

                } else {
                    ToastUtil
                        .show(result.errorMsg)
                    dismissLoading()
                    mMainNavigator.openVipCodeResultFailed(result.errorMsg)
                }
            } else {
                ToastUtil.show("网络连接失败,请稍后再试!")
                dismissLoading()
            }
        }
    }

    /**
     * Each call creates a new builder and dialog. UserCenterFragmentShowExchangeVipCode1 receives
     * this fragment when it configures the builder.
     */
    internal fun showExchangeVipCodeDialog() {
        // The entered code goes straight to exchangeVipCode (VipCodeSubmitCallback).
        val builder = VipCodeExchangeBuilder(requireContext()).apply(UserCenterFragmentShowExchangeVipCode1(this))
        VipCodeExchangeDialog(builder).show()
    }
}
