/*
 * Receives the messages loaded from the chat database and passes them to the fragment's
 * onLocalDataLoaded on the main dispatcher. The call is launched in the fragment's lifecycle
 * scope, so it is dropped once that scope is cancelled.
 */
package com.calnovio.mainapp.aichat.presentation

import androidx.lifecycle.lifecycleScope
import com.calnovio.mainapp.aichat.data.Message
import com.calnovio.mainapp.aichat.db.AIChatDbManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LocalDataLoadListener internal constructor(internal val fragment: AIChatFragment) : AIChatDbManager.Callback2<List<Message>> {
    override fun onSuccess(data: List<Message>) {
        val messages = data
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            fragment.onLocalDataLoaded(messages)
        }
    }
}
