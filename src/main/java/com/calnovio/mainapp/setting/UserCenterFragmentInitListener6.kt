/*
 * Click handler that sends logged-out users to login and hands logged-in users to the fragment's
 * toCustomerService.
 */
package com.calnovio.mainapp.setting

import android.view.View
import com.app.base.AppContext

internal class UserCenterFragmentInitListener6(private val fragment: UserCenterFragment) : Function1<View, Unit> {
    override fun invoke(it: View) {
        // Login is checked before customer service, so toCustomerService only runs for a logged-in
        // user.
        val userLogined = AppContext.appDataSource.userLogined()
        val userCenterFragment = fragment
        if (!userLogined) {
            userCenterFragment.mMainNavigator.openLogin()
        } else {
            userCenterFragment.toCustomerService()
        }
    }
}
