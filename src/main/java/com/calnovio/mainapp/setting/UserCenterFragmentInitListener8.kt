package com.calnovio.mainapp.setting

import android.view.View
import com.app.base.AppContext

internal class UserCenterFragmentInitListener8(private val fragment: UserCenterFragment) : Function1<View, Unit> {
    override fun invoke(it: View) {
        // Login state is read per click; only logged-in users reach retailUrlNew, opened via
        // one-argument openDistribution.
        val userLogined = AppContext.appDataSource.userLogined()
        val userCenterFragment = fragment
        if (!userLogined) {
            userCenterFragment.mMainNavigator.openLogin()
        } else {
            userCenterFragment.configData.profile
            userCenterFragment.mMainNavigator.openDistribution(userCenterFragment.configData.profile.retailUrlNew)
        }
    }
}
