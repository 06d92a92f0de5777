/*
 * Waits 10 ms, then selects the home tab on the activity's main bottom bar.
 */
package com.calnovio.mainapp.home

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.calnovio.mainapp.main.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class HomeTabSelector(private val activity: HomeActivity) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The delay is cancellable, so if the caller's coroutine is cancelled during these 10 ms,
        // the tab is never selected; the passed scope is otherwise unused.
        delay(10)
        val bottomNav = activity.findViewById<BottomNavigationView>(R.id.mainBottomBar)
        bottomNav.selectedItemId = R.id.main_tab_home
    }
}
