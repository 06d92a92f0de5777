/*
 * Suspends for 100 ms, then posts a create event to AIMusicLiveBus.
 */
package com.calnovio.mainapp.aimusic

import com.calnovio.mainapp.aimusic.livebus.AIMusicLiveBus
import kotlinx.coroutines.delay

internal suspend fun postFullMusicDelayed() {
    delay(100)
    AIMusicLiveBus.postCreate(true)
}
