/*
 * Hilt fragment for the chat page that reads its session id from the fragment arguments, or uses
 * an empty string when none is given.
 */
package com.calnovio.mainapp.aichat.presentation.history

import android.os.Bundle
import android.view.View
import dagger.hilt.android.AndroidEntryPoint

@Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE", "UNUSED_ANONYMOUS_PARAMETER")
@AndroidEntryPoint
class HistoryChatFragment : Hilt_HistoryChatFragment() {

    override fun getPageName(): String {
        return "chatPage"
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        arguments?.getString("ai_chat_data_session_id")?.let {
            sessionId = it
        }?:run { sessionId = "" }
        // Runs after sessionId is set so the base class sees it while preparing.
        super.onViewPrepared(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
