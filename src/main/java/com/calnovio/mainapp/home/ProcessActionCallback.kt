/*
 * Ignores the new state value. Only when it was built with action key -100 does it log the user
 * out and then open the default login screen.
 */
package com.calnovio.mainapp.home

import com.calnovio.mainapp.data.doLogout
import com.calnovio.mainapp.openLoginDefault

class ProcessActionCallback(
    private val activity: HomeActivity,
    private val actionKey: Int?
) : (Number) -> Unit {
    override fun invoke(newState: Number) {
        if ((actionKey != null) && (actionKey == -100)) {
            doLogout()
            activity.mainNavigator.openLoginDefault()
        }
    }
}
