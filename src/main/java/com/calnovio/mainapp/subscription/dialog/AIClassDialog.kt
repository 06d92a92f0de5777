/*
 * Shows a full-screen dialog built from an AIClassDialogBuilder, which supplies the context,
 * style, class list and confirm callback. It also shows service images whose URLs come from the
 * stored common_config entity. The close button only dismisses. The buy button dismisses and then
 * runs onConfirm. All binding, loading and visibility choices are made once, in the constructor.
 */
package com.calnovio.mainapp.subscription.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.android.base.imageloader.ImageLoader
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setVisibleOrGone
import com.app.base.AppContext
import com.app.base.widget.dialog.BaseDialog
import com.calnovio.mainapp.data.model.ConfigData
import com.calnovio.mainapp.main.R
import com.calnovio.mainapp.subscription.card.AIClassCard
import com.calnovio.mainapp.subscription.data.AIClassData

class AIClassDialog(builder: AIClassDialogBuilder) :
    BaseDialog(builder.context, false, builder.style) {
    init {
        setContentView(R.layout.dialog_ai_classes)
        setWidthRatio(1f)
        setHeightRatio(1f)

        // With an empty list the card is left unbound and shows whatever the layout defines.
        if(builder.classConfigs.isNotEmpty()) {
            val aiClass = findViewById<AIClassCard>(R.id.aiClass)!!
            aiClass.bind(AIClassData(builder.classConfigs))
        }

        val tvClose = findViewById<TextView>(R.id.tvClose)!!
        tvClose.onDebouncedClick { dismiss() }

        val tvBuy = findViewById<TextView>(R.id.tvBuy)!!
        tvBuy.onDebouncedClick {
            dismiss()
            builder.onConfirm()
        }
        // When no common_config entity is stored, neither image is loaded, and both images and the
        // divider keep their layout visibility.
        val configData = AppContext.storageManager().stableStorage().getEntity("common_config", ConfigData::class.java) as ConfigData?
        if (configData != null) {
            // A missing show_account_login flag counts as false, so the insurance image shows by
            // default when its URL is set.
            val isLogin = AppContext.storageManager().stableStorage().getBoolean("show_account_login", false)
            if(!isLogin &&configData.subscribe.vipServiceInsurance.isNotEmpty()) {
                ImageLoader.getInstance().display(
                    findViewById(
                        R.id.ivInsurance
                    ), configData.subscribe.vipServiceInsurance
                )
            }
            // The image and its divider use the same test as the load above, so an empty URL or a
            // true flag hides both.
            val ivInsurance = findViewById<ImageView>(R.id.ivInsurance)!!
            ivInsurance.setVisibleOrGone(configData.subscribe.vipServiceInsurance.isNotEmpty() && !isLogin)
            val midLineInsuranceDialog = findViewById<View>(R.id.midLineInsuranceDialog)!!
            midLineInsuranceDialog.setVisibleOrGone(configData.subscribe.vipServiceInsurance.isNotEmpty() && !isLogin)
            // Only the image is loaded here; the visibility of the investment view is never
            // changed.
            if(configData.subscribe.vipServiceInvestment.isNotEmpty()) {
                ImageLoader.getInstance().display(
                    findViewById(
                        R.id.ivInvestment
                    ), configData.subscribe.vipServiceInvestment
                )
            }
        }
    }

}
