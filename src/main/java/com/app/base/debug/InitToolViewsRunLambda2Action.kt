/*
 * Dialog action that, 300 ms later, posts RevertSwitchRunnable onto the environment switch's view
 * queue and leaves storage untouched.
 */
package com.app.base.debug

import com.app.base.R
import com.kyleduo.switchbutton.SwitchButton

internal class InitToolViewsRunLambda2Action(val outer: InitToolViewsRunLambda1): (android.app.Dialog) -> Unit {
    override fun invoke(dialog: android.app.Dialog) {
        outer.fragment.requireView().findViewById<SwitchButton>(R.id.debugSwtichModelBtn).postDelayed(RevertSwitchRunnable(this),300)
    }
}
