package com.calnovio.mainapp.setting

import android.view.View

/**
 * Runs the log-off confirmation for the fragment held by the given listener.
 */
internal class SettingsClickListener(private val listener: SettingsFragmentInitListener2) : View.OnClickListener {

    override fun onClick(view: View) {
        SettingsFragment.confirmLogOff(listener.fragment)
    }

}
