/*
 * Runs the tab manager's setup with the saved instance state only when the app data source reports
 * no logged-in user. For a logged-in user, this block does nothing.
 */
package com.calnovio.mainapp.home

import android.os.Bundle
import com.app.base.AppContext
import kotlinx.coroutines.CoroutineScope

class InitViewBlock(
    private val activity: HomeActivity,
    private val savedInstanceState: Bundle?
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!AppContext.accessor.getAppDataSource().userLogined()) {
            activity.tabManager.setup(savedInstanceState)
        }
    }
}
