/*
 * Builds event-parameter maps for button actions on the two chat pages, copy and send, keyed by
 * page, type "button" and the button name.
 */
package com.calnovio.mainapp.aichat.j

import com.app.base.statistical.EventTracker
import com.calnovio.lib.collect.CollectManager

class ChatStatistics : EventTracker() {
    companion object {
        private fun trackButton(
            chatType: Int,
            btnName: String?,
            params: HashMap<String, String>?
        ) {
            // chatType 1 selects "chatPage"; every other value, such as 0 or 2, selects
            // "assistantChatPage".
            var pageName = "assistantChatPage"
            if (chatType == 1) {
                pageName = "chatPage"
            }
            val map = HashMap<String, String>()
            if (pageName.isNotEmpty()) {
                map["page"] = pageName
            }
            map["type"] = "button"
            if (!btnName.isNullOrEmpty()) {
                map["name"] = btnName
            }
            // Extra params are added last, so a key like "name" or "page" in params overwrites the
            // value set above.
            if (params != null && params.isNotEmpty()) {
                map.putAll(params)
            }
            CollectManager.DEFAULT_INDEX
        }

        fun trackCopy(chatType: Int) {
            trackButton(chatType, "copy", null)
        }

        fun trackSendMessage(chatType: Int, msg: String) {
            val map = HashMap<String, String>()
            map["msg"] = msg
            trackButton(chatType, "send_msg", map)
        }
    }
}
