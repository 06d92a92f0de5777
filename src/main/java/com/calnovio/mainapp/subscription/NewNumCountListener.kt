/*
 * Receives counter ticks as a value and its position, and forwards each nonzero value to the
 * intercept dialog's subscriber count.
 */
package com.calnovio.mainapp.subscription

import com.calnovio.mainapp.subscription.dialog.AIPayInterceptBaseDialog

internal class NewNumCountListener(
    private val fragment: PayBaseFragment,
    private val dialog: AIPayInterceptBaseDialog
)
    : (Int, Int) -> Unit {
    override fun invoke(value: Int, position: Int) {
        // A value of zero ends the count, so numCountTimer is cancelled instead.
        if (value == 0) {
            fragment.numCountTimer?.cancel()
        }else{
            dialog.setSubscriberCount(value, position)
        }
    }
}
