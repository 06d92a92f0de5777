/*
 * Variant of the payment prompt that keeps the base layout and sets the close-button text to the
 * first configured close text, when there is one and it is non-empty.
 */
package com.calnovio.mainapp.subscription.dialog

import android.widget.TextView
import com.app.base.AppContext
import com.calnovio.mainapp.data.model.ConfigData
import com.calnovio.mainapp.data.model.Plan
import com.calnovio.mainapp.main.R

internal class AIPayInterceptDialog1(builder: PlanDialogParams) :
    AIPayInterceptBaseDialog(builder) {
    override fun setBottomBtnArea(data: Plan) {
        super.setBottomBtnArea(data)
        val commonConfig =
            AppContext.storageManager().stableStorage()
                .get<ConfigData>("common_config", Dialog1ConfigTypeToken().type)
        // If the list is empty or entry 0 is empty, the layout's default close text is kept.
        if (commonConfig?.subscribe?.vipInterceptDialogCloseText?.isNotEmpty() == true && commonConfig.subscribe.vipInterceptDialogCloseText[0].isNotEmpty()){
            findViewById<TextView>(R.id.tvPayInterceptClose)?.text = commonConfig.subscribe.vipInterceptDialogCloseText[0]
        }
    }

}
