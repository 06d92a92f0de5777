/*
 * Shows a full-screen pay-first tip whose OK button pulses with a scale animation and whose price
 * text comes from the stored common_config entity. Tapping OK dismisses the dialog and then runs
 * the builder's onConfirm.
 */
package com.calnovio.mainapp.subscription.dialog

import android.animation.AnimatorSet
import android.widget.TextView
import com.android.base.utils.android.views.onDebouncedClick
import com.app.base.AppContext
import com.app.base.widget.dialog.BaseDialog
import com.calnovio.mainapp.data.model.ConfigData
import com.calnovio.mainapp.main.R
import com.calnovio.mainapp.utils.AnimationUtils2

class AIPayFirstTipDialog(builder: AIAIPayFirstTipDialogBuilder) : BaseDialog(builder.context, false, builder.style){

    private var animatorSet:AnimatorSet?=null
    init {
        setContentView(R.layout.dialog_ai_pay_first_tip)
        setWidthRatio(1f)
        setHeightRatio(1f)

        val tvPayFirstOK= findViewById<TextView>(R.id.tvPayFirstOK)!!

        // The animator set is kept so that stopAnimator can cancel it; nothing in this class
        // cancels it on dismiss.
        animatorSet = AnimationUtils2.startScaleAnimation(tvPayFirstOK)

        // If no common_config entity is stored, the price keeps its layout text.
        val configData = AppContext.storageManager().stableStorage().getEntity("common_config", ConfigData::class.java) as ConfigData?
        if (configData != null) {
            val tvPayFirstPrice= findViewById<TextView>(R.id.tvPayFirstPrice)!!
            tvPayFirstPrice.text = "${configData.subscribe.vipLifeReduce}"
        }

        tvPayFirstOK.onDebouncedClick {
            dismiss()
            builder.onConfirm()
        }
    }

    fun stopAnimator()
    {
        animatorSet?.cancel()
    }


}
