/*
 * Hosts the member subscription flow and hands the page itself to AppNavigator. On start it makes
 * the status bar transparent with light icons. It then reads a SubscribeBundleData extra, falling
 * back to defaults when the extra is absent, and forwards its fields to openSubscriptionPage. Back
 * presses first go to l.j0 with the fragment manager.
 */
package com.calnovio.mainapp.subscription

import android.os.Bundle
import androidx.core.content.ContextCompat
import cn.belnoro.android.l
import com.alibaba.android.arouter.facade.annotation.Route
import com.android.base.utils.android.StatusBarUtils
import com.calnovio.mainapp.AppNavigator
import com.calnovio.mainapp.main.R
import com.calnovio.mainapp.subscription.data.SubscribeBundleData
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * 会员订阅中心
 */

@Route(path = "/app_main/subscribe")
@AndroidEntryPoint
class SubscriptionCenterActivity : Hilt_SubscriptionCenterActivity() {

    /**
     * Injected by Hilt, so it is only usable from the injection point onward, which is before
     * initView runs.
     */
    @Inject
    lateinit var mMainNavigator: AppNavigator
    private var subscribeData:SubscribeBundleData = SubscribeBundleData()

    override fun getLayoutId(): Any {
        return R.layout.activity_subscription_center

    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        StatusBarUtils.setTransparent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        // A missing "subscribe_data" extra yields a default SubscribeBundleData rather than null.
        subscribeData= intent.getParcelableExtra("subscribe_data") ?: SubscribeBundleData()

        // firstStart is passed as isFirstPayShow and isExtendVip as autoPlan.
        mMainNavigator.openSubscriptionPage(
            modelId =subscribeData.modelId,
            fromPosition = subscribeData.fromPosition,
            isFirstPayShow = subscribeData.firstStart,
            autoPlan = subscribeData.isExtendVip
        )

    }

    override fun onBackPressed() {
        // The default back handling runs only when l.j0 returns false.
        if (!l.j0(supportFragmentManager)) {
            super.onBackPressed()
        }

    }
    override fun onResume() {
        super.onResume()
        // Applied on every resume, so the status bar turns transparent again after returning from
        // another screen.
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.transparent))

    }
}
