package com.calnovio.mainapp.setting

import android.view.View
import com.calnovio.mainapp.main.R

/**
 * Runs the log-off confirmation of the given fragment.
 */
internal class SettingsClickListener(private val fragment: SettingsFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        // The log-off item opens the confirmation dialog.
        fragment.requireView().findViewById<View>(R.id.logoff).performClick()
    }

}
