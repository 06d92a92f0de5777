/*
 * Confirm callback that checks the activity's fast-music switch, reaching the activity through its
 * parent action.
 */
package com.calnovio.mainapp.aimusic

import android.widget.Switch
import com.calnovio.mainapp.main.R

class StreamErrorSwitchAction(private val parent: StreamErrorDialogAction) : () -> Unit {
    override fun invoke() {
        parent.activity.findViewById<Switch>(R.id.switcherMusicFast).isChecked = true
    }
}
