/*
 * Full-screen, non-cancelable tip dialog whose title and body come from the cached common config.
 * Its only button closes it.
 */
package com.calnovio.mainapp.subscription.dialog

import android.widget.TextView
import com.android.base.utils.android.views.onDebouncedClick
import com.android.sdk.cache.TypeHolder
import com.app.base.AppContext
import com.app.base.widget.dialog.BaseDialog
import com.calnovio.mainapp.data.model.ConfigData
import com.calnovio.mainapp.main.R

class AIPayReduceCodeTipDialog(
    builder: SimpleBaseDialog
) : BaseDialog(builder.context, false, builder.style) {
    init {
        setContentView(R.layout.dialog_ai_pay_reduce_code_tip)
        setWidthRatio(1.0f)
        setHeightRatio(1.0f)

        // Close is the only action, and no result is passed back.
        findViewById<TextView>(R.id.btnOKReduceCodeTipDialog)!!.onDebouncedClick {
            dismiss()
        }

        // Runs after the click handler is set. If no config is cached, both texts keep the layout
        // defaults.
        AppContext.appAccessor.storageManager.stableStorage()
            .getEntity<ConfigData>("common_config", object : TypeHolder<ConfigData>() {}.type)?.let {
                findViewById<TextView>(R.id.tvReduceCodeTipDialogTitle)!!.text = it.subscribe.vipReduceCodeTip1
                findViewById<TextView>(R.id.tvReduceCodeTipDialogTip)!!.text = it.subscribe.vipReduceCodeTip2
            }

    }
}
