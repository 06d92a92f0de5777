/*
 * Schedules the third intercept dialog to show 300 ms after invocation, if the fragment is still
 * attached and not intercepted.
 */
package com.calnovio.mainapp.subscription

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** dialog2 回调，页面仍在时延迟显示 dialog3 */
internal class LaunchDialog2Action(private val fragment: PayBaseFragment) : () -> Unit {
    override fun invoke() {
        if (fragment.activity != null && !fragment.isIntercepted()) {
            // Because lifecycleScope is cancelled when the fragment's lifecycle is destroyed, the
            // delayed show is dropped in that case.
            fragment.lifecycleScope.launch {
                delay(300L)
                fragment.showInterceptDialog3()
            }
        }
    }
}
