/*
 * Drives the retain dialog's countdown from the timer's text. Non-empty text is shown in the
 * dialog's timeCount view on the main thread. Empty text means time is up: the shared countTimer
 * stops, the dialog closes, and after 300 ms the fragment's back-press intercept runs unless
 * isWxPayStarted is set or isSubscriptionStatus5 returns true.
 */
package com.calnovio.mainapp.subscription

import androidx.lifecycle.lifecycleScope
import com.calnovio.mainapp.home.presentation.dialog.isSubscriptionStatus5
import com.calnovio.mainapp.main.R
import com.calnovio.mainapp.widget.TimeCountDownView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class TimeCountDialogCallback(private val fragment: PayBaseFragment) : (String) -> Unit {
    override fun invoke(value: String) {
        if (value.isNotEmpty()) {
            fragment.lifecycleScope.launch(Dispatchers.Main) {
                fragment.retainDialog?.findViewById<TimeCountDownView>(R.id.timeCount)
                    ?.setTime(value)
            }
        } else {
            fragment.countTimer?.cancel()
            fragment.retainDialog?.dismiss()
            fragment.lifecycleScope.launch {
                delay(300)
                // Both checks are read after the delay, so any change made during the pause is
                // taken into account.
                if (!fragment.isWxPayStarted && !isSubscriptionStatus5()) {
                    fragment.onBackPressedIntercept()
                }
            }

        }
    }
}
