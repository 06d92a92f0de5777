/*
 * Routes countdown text to interceptDialog1. Non-empty text updates its countdown on the main
 * thread, and empty text cancels the shared countTimer and dismisses the dialog.
 */
package com.calnovio.mainapp.subscription

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class TimeCountInterceptDialog1Callback(private val fragment: PayBaseFragment) : (String) -> Unit {
    override fun invoke(value: String) {
        if (value.isNotEmpty()) {
            // The update never runs once the fragment's lifecycle is destroyed.
            fragment.lifecycleScope.launch(Dispatchers.Main) {
                fragment.interceptDialog1?.updateCountDown(value)
            }
        } else {
            fragment.countTimer?.cancel()
            fragment.interceptDialog1?.dismiss()
        }
    }
}
