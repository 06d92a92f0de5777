/*
 * Click handler that has the fragment's navigator open the AI dialog at the profile's
 * buyLingilUrl, with fixed trailing arguments.
 */
package com.calnovio.mainapp.setting

import android.view.View

internal class UserCenterFragmentInitListener19(private val fragment: UserCenterFragment) : Function1<View, Unit> {
    override fun invoke(it: View) {
        fragment.mMainNavigator.openAiDialog(fragment.configData.profile.buyLingilUrl, true, "", "", false)
    }
}
