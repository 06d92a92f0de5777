/*
 * Turns an observed AIChatBundleData into a lyric-based music stream request on
 * AIMusicNewActivity, using type 1 with the model ID and message as AI lyric parameters.
 */
package com.calnovio.mainapp.aimusic

import androidx.lifecycle.Observer
import com.calnovio.mainapp.aichat.data.AIChatBundleData
import com.calnovio.mainapp.aimusic.data.AIMusicAILyricParamsData
import com.calnovio.mainapp.aimusic.data.AIMusicRandomParamsData

internal class AutoSendAIMusicNewActivityObserver<T>(
    private val activity: AIMusicNewActivity
) : Observer<T> {

    override fun onChanged(value: T) {
        val bundleData = value as AIChatBundleData
        // A null autoSendMsg is sent as an empty string, so the request is still made.
        val autoSendMsg = bundleData.autoSendMsg ?: ""
        val fromModelID = bundleData.fromModelID
        val lyricParams = AIMusicAILyricParamsData(fromModelID, autoSendMsg)
        activity.sendMusicStream(AIMusicRandomParamsData(1, aiLyric = lyricParams))
    }
}
