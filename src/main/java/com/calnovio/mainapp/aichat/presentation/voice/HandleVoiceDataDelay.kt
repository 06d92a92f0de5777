/*
 * Suspending step that waits two seconds and then triggers back navigation on the host activity.
 * It does nothing if the fragment has no activity by then.
 */
package com.calnovio.mainapp.aichat.presentation.voice

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class HandleVoiceDataDelay constructor(
    private val fragment: AIChatSpeechFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(2000L)
        fragment.activity?.onBackPressed()
    }
}
