/*
 * Sends every click to the UserInfoFragment's interceptBackPress and ignores the returned Boolean.
 */
package com.calnovio.mainapp.setting

import android.view.View

internal class UserInfoBackClickListener(private val fragment: UserInfoFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.interceptBackPress()
    }

}
