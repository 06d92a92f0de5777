/*
 * One click handler whose action depends on type: 0 steps the web view back when it can, 1 makes
 * the l.V call with the fragment, and 2 opens the strategy URL from cached config. Every branch
 * treats frament as a DistributionFragment, and any other type throws.
 */
package com.calnovio.mainapp.setting.distribution

import android.view.View
import cn.belnoro.android.l
import com.app.base.AppContext
import com.calnovio.mainapp.data.model.ConfigData
import com.calnovio.mainapp.main.R
import com.talmevo.jsbridge.X5WebView
import com.talmevo.jsbridge.utils.WebViewTitleBar

public class DistributionClickListener(
    private var type: Int,
    private var frament: Any
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val distributionFragment = frament as DistributionFragment
                // Goes back only when the web view has history and the title bar does not show the
                // fixed title compared here; otherwise it makes the same l.V call as type 1.
                if (distributionFragment.requireView().findViewById<X5WebView>(R.id.mWebView).canGoBack() &&
                    "达人主页" != distributionFragment.requireView().findViewById<WebViewTitleBar>(R.id.webTitleBarDistribution).tvCenter.text.toString()
                ) {
                    distributionFragment.requireView().findViewById<X5WebView>(R.id.mWebView).goBack()
                } else {
                    l.V(distributionFragment, false, 1)
                }
            }
            1 -> {
                val distributionFragment = frament as DistributionFragment
                l.V(distributionFragment, false, 1)
            }
            2 -> {
                val data: ConfigData? = AppContext.appAccessor.storageManager.stableStorage().getEntity("common_config", StrategyConfigCache().type)
                // Nothing happens when common_config has no stored entry.
                if (data != null) {
                    (frament as DistributionFragment).mMainNavigator.openDistribution(data.profile.strategyUrl)
                }
            }
            else -> throw NullPointerException()
        }
    }
}
