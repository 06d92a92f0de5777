/*
 * After the given delay, enables the speed button on the first waiting draw message in status 1 or
 * 2 lacking it and refreshes that adapter row; exceptions are logged.
 */
package com.calnovio.mainapp.aidraw.presentation.draw

import app.log.Logger
import com.calnovio.mainapp.aidraw.data.DrawMessage
import kotlinx.coroutines.delay

class ShowSpeedBtnAction(
    private val fragment: AIDrawBaseFragment,
    private val waitingShowTime: Long,
) {
    suspend fun run() {
        delay(waitingShowTime)
        // Reset before the view check, so the flag clears even if the view is gone.
        fragment.speedCountdownStarted = false
        try {
            if (fragment.view == null) return
            // first waiting message in status 1 or 2 whose speed button is not shown yet
            val target = fragment.drawAdapter.getDataList().firstOrNull {
                it is DrawMessage && it.waiting && !it.showSpeed && (it.status == 1 || it.status == 2)
            }
            if (target is DrawMessage) {
                target.showSpeed = true
                fragment.drawAdapter.updateItem(target)
            }
        } catch (e: Exception) {
            Logger.error("error: $e")
        }
    }
}
