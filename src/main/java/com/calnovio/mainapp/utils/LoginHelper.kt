package com.calnovio.mainapp.utils

import com.calnovio.mainapp.AppNavigator

/**
 * Login gate used by the course pages; see [NavigationGuard].
 */
object LoginHelper {

    @JvmStatic
    fun ensureLogin(navigator: AppNavigator?): Boolean = NavigationGuard.canNavigate(navigator)
}
