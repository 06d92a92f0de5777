/*
 * A chat fragment variant that reads an optional message from its arguments under
 * ai_chat_data_auto_send_msg. It sends that message through the inherited sendMessageWithDefaults
 * once the view is prepared.
 */
package com.calnovio.mainapp.aichat.presentation.creator

import android.os.Bundle
import android.view.View
import com.android.base.app.fragment.tools.FragmentArgumentProperty
import com.calnovio.mainapp.aichat.presentation.AIChatFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CreatorChatFragment : Hilt_CreatorChatFragment() {
    private val autoSendMsg: String? by FragmentArgumentProperty("ai_chat_data_auto_send_msg")
    override fun getPageName(): String = "assistantChatPage"

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        // Runs after the superclass setup, and passes the argument on even when it is null.
        sendMessageWithDefaults(autoSendMsg)
    }
}
