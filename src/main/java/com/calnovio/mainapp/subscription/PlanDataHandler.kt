/*
 * Handles loaded plan data. It enables retain and caches the bean under KEY_PLAN_LIST_V4 on every
 * call. Only when isDefaultSelected is set does it copy the plans into the fragment, show the
 * pay-first tip dialog and adjust the pricing card. On the card, the comments image switches to
 * icon_vip_comment_new when show_account_login is false or missing.
 */
package com.calnovio.mainapp.subscription

import android.widget.ImageView
import com.app.base.AppContext
import com.calnovio.mainapp.data.model.ConfigData
import com.calnovio.mainapp.data.model.PlanDataBean
import com.calnovio.mainapp.main.R
import com.calnovio.mainapp.subscription.card.ConfigDataCache1
import com.calnovio.mainapp.subscription.card.PricingViewV3

// ================================================================
// 套餐数据处理
// ================================================================

/** 处理套餐数据回调并刷新 UI */
internal class PlanDataHandler(private val fragment: PayBaseFragment) : Function1<PlanDataBean, Unit> {
    override fun invoke(t: PlanDataBean) {
        fragment.isRetainEnabled = true
        run {
            AppContext.accessor.storageManager.stableStorage().put("KEY_PLAN_LIST_V4", t)
            // return@run leaves only the run block, so the isRetainEnabled flag and the cache
            // write above have already happened.
            if (!fragment.isDefaultSelected) return@run
            fragment.planLevels = t.plans
            fragment.plans = t.discountPlans
            fragment.showPayFirstTipDialog()
            // 配置卡片数据
            val pricingViewV3 = fragment.requireView().findViewById<PricingViewV3>(R.id.pricingViewV3)
            val data: ConfigData? = AppContext.accessor.storageManager.stableStorage().get("common_config", ConfigDataCache1().getType())
            val configData = data
            if (configData != null) {
                val subscribeData = configData.subscribe
                subscribeData.vipComments.length
            }
            // The default is false, so when no flag is stored the new comment image is shown.
            val hasLogin = AppContext.accessor.storageManager.stableStorage().getBoolean(
                "show_account_login", false
            )
            if (!hasLogin) {
                pricingViewV3.findViewById<ImageView>(R.id.ivComments).setImageResource(R.drawable.icon_vip_comment_new)
            }
        }
    }
}
