/*
 * Displays one queued search state, removes it from the fragment's queue, waits 800 ms, then
 * chains to the next queued state or, once the queue is empty, to the first uploaded item.
 */
package com.calnovio.mainapp.aichat.presentation

import com.calnovio.mainapp.aichat.data.SearchState
import kotlinx.coroutines.delay

class LocalSearchStateJob(
    private val fragment: AIChatFragment,
    private val state: SearchState
) {
    suspend fun run() {
        fragment.chatAdapter.updateSearchState(state.state, state.content)
        // Removed before the wait, so the check below sees only states still pending.
        fragment.searchStates.remove(state)
        delay(800)
        // Continue with the next queued search state, otherwise with the first pending item
        if (fragment.searchStates.isNotEmpty()) {
            fragment.showLocalSearchState(fragment.searchStates[0])
        } else if (fragment.uploadedUris.isNotEmpty()) {
            fragment.showLocalStreamAction(fragment.uploadedUris[0], fragment.uploadedTypes.getOrElse(0) { "common" }, fragment.streamingText.isEmpty())
        }
    }
}
