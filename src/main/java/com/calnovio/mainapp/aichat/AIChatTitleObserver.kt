/*
 * Applies a pushed session title to the activity only when its session_id equals the fromSessionId
 * the activity was opened with; titles for other sessions are ignored.
 */
package com.calnovio.mainapp.aichat

import androidx.lifecycle.Observer
import com.calnovio.mainapp.websocket.data.AIChatTitleData

/**
 * 标题属于当前会话时更新标题.
 */
internal class AIChatTitleObserver(private val activity: AIChatActivity) : Observer<Any> {
    override fun onChanged(value: Any) {
        value as AIChatTitleData
        if (value.session_id==activity.bundleData.fromSessionId){
            activity.setServerTitle(value.session_title)
        }

    }
}
