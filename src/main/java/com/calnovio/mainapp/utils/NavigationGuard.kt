package com.calnovio.mainapp.utils

import com.app.base.AppContext
import com.calnovio.mainapp.AppNavigator
import com.calnovio.mainapp.openLoginDefault

/**
 * Login gate in front of navigation: lets the action through when a user is logged in,
 * otherwise opens the login page through the given navigator and stops the action.
 */
object NavigationGuard {

    /**
     * True when a user is logged in. Without a navigator (page not attached yet) nothing can be
     * opened, so the action is refused.
     */
    @JvmStatic
    fun canNavigate(navigator: AppNavigator?): Boolean {
        if (navigator == null) return false
        if (AppContext.accessor.appDataSource.userLogined()) return true
        navigator.openLoginDefault()
        return false
    }

    @JvmStatic
    fun checkLogin(navigator: AppNavigator?): Boolean = canNavigate(navigator)

    @JvmStatic
    fun check(navigator: AppNavigator?): Boolean = canNavigate(navigator)

    @JvmStatic
    fun ensureLogin(navigator: AppNavigator?): Boolean = canNavigate(navigator)

    @JvmStatic
    fun checkLogined(navigator: AppNavigator?): Boolean = canNavigate(navigator)

    @JvmStatic
    fun canProceed(navigator: AppNavigator?): Boolean = canNavigate(navigator)

    @JvmStatic
    fun isAllowed(navigator: AppNavigator?): Boolean = canNavigate(navigator)
}

/** Same gate as [NavigationGuard.canNavigate], for the navigator the caller holds. */
fun AppNavigator.canNavigate(): Boolean = NavigationGuard.canNavigate(this)

/** Same gate as [NavigationGuard.checkLogin]. */
fun AppNavigator.checkLogin(): Boolean = NavigationGuard.canNavigate(this)

/** Login gate for taps that open a page. */
fun AppNavigator.canClick(): Boolean = NavigationGuard.canNavigate(this)

/** Buying needs a logged-in user; the purchase itself is made on the page that opens. */
fun AppNavigator.checkBuy(): Boolean = NavigationGuard.canNavigate(this)
