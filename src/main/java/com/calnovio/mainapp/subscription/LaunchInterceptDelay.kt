package com.calnovio.mainapp.subscription

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/** dialog1 关闭后，页面仍在且未购买时延迟显示 dialog2 */
internal class LaunchInterceptDelay(val fragment: PayBaseFragment) : () -> Unit {
    override fun invoke() {
        if (fragment.activity != null && !fragment.isIntercepted()) {
            // lifecycleScope cancels the pending dialog with the fragment.
            fragment.lifecycleScope.launch {
                DelayedDialog2Action(this@LaunchInterceptDelay).run()
            }
        }
    }
}
