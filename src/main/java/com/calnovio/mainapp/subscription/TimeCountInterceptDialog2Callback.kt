/*
 * Mirrors the first intercept callback for interceptDialog2. Non-empty seconds text refreshes its
 * countdown on the main thread, and empty text ends the countdown.
 */
package com.calnovio.mainapp.subscription

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class TimeCountInterceptDialog2Callback(private val fragment: PayBaseFragment) : (String) -> Unit {
    override fun invoke(sec: String) {
        if (sec.isNotEmpty()) {
            fragment.lifecycleScope.launch(Dispatchers.Main) {
                fragment.interceptDialog2?.updateCountDown(sec)
            }
        } else {
            // The countTimer shared with the other callbacks stops before the dialog is dismissed.
            fragment.countTimer?.cancel()
            fragment.interceptDialog2?.dismiss()
        }
    }
}
