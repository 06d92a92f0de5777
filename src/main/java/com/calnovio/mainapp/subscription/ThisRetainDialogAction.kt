/*
 * Wires the retention dialog's buttons. Cancel stops the countdown, clears the stored "from_page"
 * value and leaves through the back intercept. Confirm reports a subscribe click and resumes
 * payment.
 */
package com.calnovio.mainapp.subscription

import com.calnovio.lib.collect.utils.MmkvUtils
import com.calnovio.mainapp.data.ConfirmDialogBuilder
import com.calnovio.mainapp.data.model.Plan

internal class ThisRetainDialogAction(
    private val fragment: PayBaseFragment,
    private val lifelongPlay: Plan?
) : (ConfirmDialogBuilder) -> Unit {

    override fun invoke(builder: ConfirmDialogBuilder) {
        builder.cancel = {
            fragment.countTimer?.cancel()
            MmkvUtils.encode("from_page", "")
            fragment.onBackPressedIntercept()
        }
        builder.confirm = {
            fragment.mainViewModel.reportSubscribeClick("挽留页面1")
            if (fragment.plans2.isNotEmpty()) {
                lifelongPlay?.let { fragment.onPlanSelected(it) }
                fragment.payAfterIntercept()
            }
        }
    }
}
