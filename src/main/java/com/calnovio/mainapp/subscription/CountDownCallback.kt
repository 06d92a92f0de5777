package com.calnovio.mainapp.subscription

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Shows each countdown tick in the intercept dialog; an empty tick stops the timer.
 */
internal class CountDownCallback(private val fragment: PayBaseFragment) : Function1<String, Unit> {
    override fun invoke(msg: String) {
        if (msg.isNotEmpty()) {
            // Posts each tick to the main thread in the fragment's lifecycle scope, so the dialog
            // is touched only on Main.
            fragment.lifecycleScope.launch(Dispatchers.Main) {
                fragment.getInterceptDialog()?.updateCountDown(msg)
            }
        } else {
            // An empty message ends the countdown; no-op when no timer is set.
            fragment.countTimer?.cancel()
        }
    }
}
