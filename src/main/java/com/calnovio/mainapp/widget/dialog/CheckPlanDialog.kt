/*
 * Stores a CheckPlanData and three optional callbacks for a BaseDialog2 dialog. onDismiss and
 * planData go through explicit getters and setters, while confirm and cancel are public
 * properties. None of them is invoked in this code.
 */
package com.calnovio.mainapp.widget.dialog

import android.content.Context
import com.app.base.widget.dialog.BaseDialog2
import com.calnovio.mainapp.data.model.CheckPlanData

class CheckPlanDialog(context: Context) : BaseDialog2(context) {
    private var onDismiss: (() -> Unit)? = null
    private var planData: CheckPlanData? = null
    var confirm: (() -> Unit)? = null
    var cancel: (() -> Unit)? = null

    fun getOnDismiss(): (() -> Unit)? {
        return onDismiss
    }

    fun setOnDismiss(onDismiss: (() -> Unit)?) {
        this.onDismiss = onDismiss
    }

    fun getPlanData(): CheckPlanData? {
        return planData
    }

    fun setPlanData(planData: CheckPlanData?) {
        this.planData = planData
    }
}
