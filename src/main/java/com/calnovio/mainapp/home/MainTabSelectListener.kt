/*
 * Handles bottom-bar taps for the home activity and decides, per tab, whether to switch the
 * visible tab or open another screen instead. Returning true lets the bar mark the item as
 * selected. Returning false keeps the current selection, which the promotion and my tabs do when
 * they redirect to an agent or subscription screen. Tabs that do switch also set the status bar
 * mode, refresh the menu badge, and enable the drawer only on the home tab.
 */
package com.calnovio.mainapp.home

import android.view.MenuItem
import android.widget.ImageView
import com.app.base.AppContext
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.calnovio.mainapp.data.model.ConfigData
import com.calnovio.mainapp.home.data.AgentData
import com.calnovio.mainapp.home.presentation.dialog.incrementLearningCenterShowCount
import com.calnovio.mainapp.home.presentation.dialog.isSubscriptionActive
import com.calnovio.mainapp.home.presentation.dialog.isSubscriptionStatus5
import com.calnovio.mainapp.main.R
import com.calnovio.mainapp.subscription.data.SubscribeBundleData
import com.calnovio.mainapp.utils.NavigationGuard
import com.calnovio.mainapp.widget.MenuBadgeHelper
import com.android.base.utils.android.views.setGone
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

class MainTabSelectListener(private val activity: HomeActivity) : BottomNavigationView.OnNavigationItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Re-tapping the tab that is already selected skips all handling and just returns true.
        if (activity.findViewById<BottomNavigationView>(R.id.mainBottomBar).selectedItemId != item.itemId) {
            if (item.itemId == R.id.main_tab_promotion) {
                QMUIStatusBarHelper.setStatusBarDarkMode(activity)
                // When the show_account_login flag is set, the promotion tab opens the agent
                // screen with type 1 instead of switching.
                if (AppContext.storageManager.stableStorage().getBoolean("show_account_login", false)) {
                    activity.mainNavigator.openAgent(AgentData(1))
                    return false
                }
                // A null config or home section counts as not showing the plaza, so control falls
                // through to the guarded navigation.
                if (activity.config?.home?.showPlaza() == true) {
                    activity.tabManager.select(item.itemId)
                    activity.findViewById<BottomNavigationView>(R.id.mainBottomBar)
                        .let { bnv -> MenuBadgeHelper.update(item, bnv) }
                    activity.setDrawerEnabled(false)
                    return true
                } else if (NavigationGuard.canNavigate(activity.mainNavigator)) {
                        // Reads the cached common_config entry. If nothing is cached, no screen
                        // opens, but false is still returned.
                        val data: ConfigData? =
                            AppContext.storageManager
                                .stableStorage()
                                .getEntity("common_config", ConfigDataTypeE().type)
                        data?.let {
                            activity.mainNavigator.openAgent(
                                AgentData(
                                    4, data.profile.homeTabUrl
                                )
                            )
                        }

                    return false
                }
                // Also reached when NavigationGuard refuses, which leaves the promotion tab
                // unselected.
                return false
            } else if (item.itemId == R.id.main_tab_my) {
                // The same stored flag sends the my tab to the subscription screen with type 1.
                if (AppContext.storageManager.stableStorage().getBoolean("show_account_login", false)) {
                    activity.mainNavigator.openSubscribe(
                        SubscribeBundleData(
                            1,
                            fromPosition = "订阅Tab"
                        )
                    )
                    return false
                }

                // Status 5 opens the agent screen. Any other status opens the subscription screen,
                // marked as an extension when a subscription is already active.
                if (isSubscriptionStatus5()) {
                    activity.mainNavigator.openAgent(AgentData(1))
                } else {
                    activity.mainNavigator.openSubscribe(
                        SubscribeBundleData(
                            1,
                            fromPosition = "订阅Tab",
                            isExtendVip = isSubscriptionActive()
                        )
                    )
                }
                return false
            } else if (item.itemId == R.id.main_tab_learning) {
                // Hides the learning red dot and counts this visit before switching tabs.
                activity.findViewById<ImageView>(R.id.ivLearningRed)?.setGone()
                incrementLearningCenterShowCount()
                QMUIStatusBarHelper.setStatusBarLightMode(activity)
                activity.tabManager.select(item.itemId)
                activity.findViewById<BottomNavigationView>(R.id.mainBottomBar)
                    .let { bnv -> MenuBadgeHelper.update(item, bnv) }
                // This evaluates to false, because the branch only runs for the learning tab, so
                // the drawer is disabled.
                activity.setDrawerEnabled(item.itemId == R.id.main_tab_home)
            } else {
                QMUIStatusBarHelper.setStatusBarLightMode(activity)
                activity.tabManager.select(item.itemId)
                activity.findViewById<BottomNavigationView>(R.id.mainBottomBar)
                    .let { bnv -> MenuBadgeHelper.update(item, bnv) }
                activity.setDrawerEnabled(item.itemId == R.id.main_tab_home)
            }
        }
        // Reached after a re-tap, or after the learning and general branches have switched tabs.
        return true
    }
}
