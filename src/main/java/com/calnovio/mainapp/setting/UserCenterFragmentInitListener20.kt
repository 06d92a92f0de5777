/*
 * Click handler that behaves the same as UserCenterFragmentInitListener19: it opens the AI dialog
 * at the profile's buyLingilUrl.
 */
package com.calnovio.mainapp.setting

import android.view.View

internal class UserCenterFragmentInitListener20(private val fragment: UserCenterFragment) : Function1<View, Unit> {
    override fun invoke(it: View) {
        fragment.mMainNavigator.openAiDialog(fragment.configData.profile.buyLingilUrl, true, "", "", false)
    }
}
