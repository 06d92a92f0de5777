/*
 * When invoked, checks the switcherMusicFast switch in AIMusicNewActivity; it is used as the
 * queue-full dialog's confirm action.
 */
package com.calnovio.mainapp.aimusic

import android.widget.Switch
import com.calnovio.mainapp.main.R

internal class StreamErrorDataHandleSwitchOn(
    private val activity: AIMusicNewActivity
) : Function0<Unit> {

    override fun invoke() {
        activity.findViewById<Switch>(R.id.switcherMusicFast).isChecked = true
    }
}
