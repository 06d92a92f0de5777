/*
 * Holds a plan dialog's inputs, with autoRenew true and mode 0 by default, and three optional
 * callbacks that start out null.
 */
package com.calnovio.mainapp.subscription.dialog

import android.content.Context
import com.calnovio.mainapp.data.model.Plan

class PlanDialogParams(
    val context: Context,
    var planData: Plan,
    val plan: Plan? = null,
    val autoRenew: Boolean = true,
    val mode: Int = 0
) {
    var confirmCallback: (() -> Unit)? = null
    var cancelCallback: (() -> Unit)? = null
    var switchCallback: ((Boolean) -> Unit)? = null

}
