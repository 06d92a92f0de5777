/*
 * Click handler that sends logged-out users to login and logged-in users to the AI draw history
 * opened with 0.
 */
package com.calnovio.mainapp.setting

import android.view.View
import com.app.base.AppContext

internal class UserCenterFragmentInitListener4(private val fragment: UserCenterFragment) : Function1<View, Unit> {
    override fun invoke(it: View) {
        // Login state is read on every click, so a login made since the last tap takes effect.
        val userLogined = AppContext.appDataSource.userLogined()
        val userCenterFragment = fragment
        if (!userLogined) {
            userCenterFragment.mMainNavigator.openLogin()
        } else {
            // UserCenterFragmentInitListener5 makes the same call with 1 instead of 0.
            userCenterFragment.mMainNavigator.openAiDrawHistory(0)
        }
    }
}
