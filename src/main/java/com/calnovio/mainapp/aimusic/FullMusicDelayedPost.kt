/*
 * Waits 100 ms, then posts a create event of true, so it must be called from a coroutine.
 */
package com.calnovio.mainapp.aimusic

import com.calnovio.mainapp.aimusic.livebus.AIMusicLiveBus
import kotlinx.coroutines.delay

internal suspend fun fullMusicDelayedPost() {
    delay(100L)
    AIMusicLiveBus.postCreate(true)
}
