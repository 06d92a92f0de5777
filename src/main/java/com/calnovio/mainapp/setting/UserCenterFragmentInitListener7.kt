/*
 * Click handler that opens the settings screen through the fragment's navigator on every click.
 */
package com.calnovio.mainapp.setting

import android.view.View

internal class UserCenterFragmentInitListener7(private val fragment: UserCenterFragment) : Function1<View, Unit> {
    override fun invoke(it: View) {
        fragment.mMainNavigator.openSettings()
    }
}
