/*
 * Resends a failed request with fast_model set to true on the same params object. A full-song
 * request goes through fullMusic. A create request first ticks the dialog's fast option, then goes
 * through createMusic. When both are non-null, both are resent.
 */
package com.calnovio.mainapp.aimusic

import com.calnovio.mainapp.aimusic.data.AIMusicCreateParamsData
import com.calnovio.mainapp.aimusic.data.AIMusicFullParamsData

internal class FastModelRetryCallback(
    private val activity: AIMusicActivity,
    private val fullParamsData: AIMusicFullParamsData?,
    private val createParamsData: AIMusicCreateParamsData?,
) : () -> Unit {
    override fun invoke() {
        if (fullParamsData != null) {
            fullParamsData.fast_model = true
            activity.fullMusic(fullParamsData)
        }
        if (createParamsData != null) {
            activity.createDialog?.setFastMusicChecked(true)
            createParamsData.fast_model = true
            activity.createMusic(createParamsData)
        }
    }
}
