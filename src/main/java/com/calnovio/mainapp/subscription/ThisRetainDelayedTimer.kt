/*
 * Waits half a second, then starts the dialog countdown and the number counter, in that order.
 */
package com.calnovio.mainapp.subscription

import kotlinx.coroutines.delay

internal suspend fun PayBaseFragment.startTimeCountAfterDelay() {
    delay(500)
    startTimeCountDialog()
    startNumCountTimer()
}
