/*
 * Sets the debugSwtichModelBtn switch to the opposite of the holder's isChecked flag, without
 * firing the switch's change listener.
 */
package com.app.base.debug

import com.app.base.R
import com.kyleduo.switchbutton.SwitchButton

internal class RevertSwitchRunnable(private val holder: InitToolViewsRunLambda2Action) : Runnable {
    override fun run() {
        with(holder.outer) {
            fragment.requireView().findViewById<SwitchButton>(R.id.debugSwtichModelBtn)
                .setCheckedImmediatelyNoEvent(!isChecked)
        }
    }
}
