/*
 * Waits 1.1 seconds, then shows the payment-promise dialog with both back press and outside taps
 * disabled, if the fragment still has an activity.
 */
package com.calnovio.mainapp.subscription

import com.calnovio.mainapp.subscription.dialog.AIPayPromiseDialog
import com.calnovio.mainapp.subscription.dialog.AIPayPromiseDialogBuilder
import kotlinx.coroutines.delay

internal suspend fun PayBaseFragment.showPayPromiseDialogAfterDelay() {
    delay(1100)
    // The check comes after the delay, because the fragment's state can change while suspended.
    if (getSafeActivity() != null) {
        val builder = AIPayPromiseDialogBuilder(requireContext())
        AIPayPromiseDialog(builder).apply {
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            show()
        }
    }
}
