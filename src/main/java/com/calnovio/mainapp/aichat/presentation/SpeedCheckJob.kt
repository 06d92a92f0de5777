/*
 * After waitingShowTime milliseconds, updates the fragment's last message with true only if an
 * answer is still in progress and the queue check is not skipped; any exception is logged.
 */
package com.calnovio.mainapp.aichat.presentation

import kotlinx.coroutines.delay

class SpeedCheckJob(
    private val fragment: AIChatFragment,
    private val waitingShowTime: Long
) {
    suspend fun run() {
        delay(waitingShowTime)
        try {
            if (fragment.skipQueueCheck || !fragment.isAnswering()) {
                return
            }
            fragment.updateLastMessage(true)
        } catch (e: Exception) {
            timber.log.Timber.e("error: $e")
        }
    }
}
