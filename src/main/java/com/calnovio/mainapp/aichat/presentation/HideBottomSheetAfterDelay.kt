/*
 * Suspends for 100 ms and then hides the given sheet; if the coroutine is cancelled during the
 * delay, the state is never set.
 */
package com.calnovio.mainapp.aichat.presentation

import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.delay

/** hideBehavior 中延迟隐藏 BottomSheet */
internal suspend fun hideBottomSheetAfterDelay(behavior: BottomSheetBehavior<*>) {
    delay(100)
    behavior.state = BottomSheetBehavior.STATE_HIDDEN
}
