/*
 * Sends every click to the SettingsFragment's interceptBackPress and ignores the returned Boolean.
 */
package com.calnovio.mainapp.setting

import android.view.View

internal class SettingsBackClickListener(private val fragment: SettingsFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.interceptBackPress()
    }

}
