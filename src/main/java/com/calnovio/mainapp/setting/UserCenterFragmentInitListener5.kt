/*
 * Click handler that sends logged-out users to login and logged-in users to the AI draw history
 * opened with 1.
 */
package com.calnovio.mainapp.setting

import android.view.View
import com.app.base.AppContext

internal class UserCenterFragmentInitListener5(private val fragment: UserCenterFragment) : Function1<View, Unit> {
    override fun invoke(it: View) {
        val userLogined = AppContext.appDataSource.userLogined()
        val userCenterFragment = fragment
        if (!userLogined) {
            userCenterFragment.mMainNavigator.openLogin()
        } else {
            // Apart from this argument, the handler is the same as
            // UserCenterFragmentInitListener4, which passes 0.
            userCenterFragment.mMainNavigator.openAiDrawHistory(1)
        }
    }
}
