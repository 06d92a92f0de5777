/*
 * Sets the confirm action of the first-payment tip dialog. On confirm, the lifetime single-plan
 * offer is shown, and the delayed payment-promise dialog is queued unless the stored
 * "show_account_login" flag is true.
 */
package com.calnovio.mainapp.subscription

import androidx.lifecycle.lifecycleScope
import com.app.base.AppContext
import com.calnovio.mainapp.subscription.dialog.AIAIPayFirstTipDialogBuilder
import kotlinx.coroutines.launch

internal class PayFirstTipDialogAction(
    private val fragment: PayBaseFragment
) : (AIAIPayFirstTipDialogBuilder) -> Unit {

    override fun invoke(builder: AIAIPayFirstTipDialogBuilder) {
        builder.onConfirm = {
            fragment.showLifeVipSingle()
            if (!AppContext.accessor.getStorageManager().stableStorage().getBoolean("show_account_login", false)) {
                // Running in the fragment's lifecycleScope cancels the pending delay if the
                // fragment is destroyed first.
                fragment.lifecycleScope.launch {
                    fragment.showPayPromiseDialogAfterDelay()
                }
            }
        }
    }
}
