/*
 * Full-screen, non-cancelable dialog describing VIP rights, with one OK button that closes it.
 */
package com.calnovio.mainapp.subscription.dialog

import android.widget.TextView
import com.android.base.utils.android.views.onDebouncedClick
import com.android.sdk.cache.TypeHolder
import com.app.base.AppContext
import com.app.base.widget.dialog.BaseDialog
import com.calnovio.mainapp.data.model.ConfigData
import com.calnovio.mainapp.main.R

class AIPayVipRightsDialog(
    builder: AIPayVipRightsBuilder
) : BaseDialog(builder.context, false, builder.style) {
    init {
        setContentView(R.layout.dialog_ai_vip_rights)
        setWidthRatio(1.0f)
        setHeightRatio(1.0f)

        AppContext.appAccessor.storageManager.stableStorage()
            .getEntity<ConfigData>("common_config", object : TypeHolder<ConfigData>() {}.type)?.let {
                // The description is replaced only when the config flag is on. Otherwise, or with
                // no cached config, the layout's text stays.
                if (it.subscribe.vipRightsShow) {
                    findViewById<TextView>(R.id.tvDialogVipRightsDesc)!!.text = it.subscribe.vipRightsDesc
                }
            }

        // Closing is the only action, and no callback is invoked.
        findViewById<TextView>(R.id.tvDialogVipRightsOK)!!.onDebouncedClick {
            dismiss()
        }


    }
}
