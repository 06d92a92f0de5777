package com.calnovio.mainapp.setting

import android.view.View
import com.app.base.AppContext

internal class UserCenterFragmentInitListener9(private val fragment: UserCenterFragment) : Function1<View, Unit> {
    override fun invoke(it: View) {
        // Same guard as UserCenterFragmentInitListener8, but opens proxylUrlNew and passes true as
        // the extra openDistribution argument.
        val userLogined = AppContext.appDataSource.userLogined()
        val userCenterFragment = fragment
        if (!userLogined) {
            userCenterFragment.mMainNavigator.openLogin()
        } else {
            userCenterFragment.configData.profile
            userCenterFragment.mMainNavigator.openDistribution(userCenterFragment.configData.profile.proxylUrlNew, true)
        }
    }
}
