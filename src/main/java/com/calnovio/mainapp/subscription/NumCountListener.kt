/*
 * Handles ticks like NewNumCountListener, but nonzero values update the description of the
 * fragment's retainDialog.
 */
package com.calnovio.mainapp.subscription

internal class NumCountListener(private val fragment: PayBaseFragment) :
    (Int, Int) -> Unit {
    override fun invoke(value: Int, position: Int) {
        if (value == 0) {
            fragment.numCountTimer?.cancel()
        }else{
            // Nothing happens when retainDialog is null.
            fragment.retainDialog?.updateDescription(value, position)
        }
    }
}
