/*
 * Click handler that opens the complain screen with argument 2 through the fragment's navigator.
 */
package com.calnovio.mainapp.setting

import android.view.View

internal class UserCenterFragmentSetUpHeader2(private val fragment: UserCenterFragment) : Function1<View, Unit> {
    override fun invoke(it: View) {
        fragment.mMainNavigator.openComplain(2)
    }
}
