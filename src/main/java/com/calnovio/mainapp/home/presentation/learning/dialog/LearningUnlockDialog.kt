/*
 * Shows the class unlock prompt as a bottom sheet, taking its context and confirm callback from a
 * LearningUnlockBuilder. All views are bound once in init, and an optional image comes from the
 * cached common config. Each time the sheet starts, onStart expands it and attaches an
 * UnlockSheetCallback, which dismisses the dialog when it is dragged down.
 */
package com.calnovio.mainapp.home.presentation.learning.dialog

import android.widget.ImageView
import android.widget.TextView
import com.android.base.imageloader.ImageLoader
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setBoldStyle
import com.app.base.AppContext
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.calnovio.mainapp.data.model.ConfigData
import com.calnovio.mainapp.main.R

class LearningUnlockDialog constructor(builder: LearningUnlockBuilder) :
    BottomSheetDialog(builder.context, R.style.bottom_sheet_dialog) {
    init {
        setContentView(R.layout.dialog_class_unlock)
        val tvUnlockFirstDesc = findViewById<TextView>(R.id.tvUnlockFirstDesc)!!
        tvUnlockFirstDesc.setBoldStyle()
        // Reads the entity stored under "common_config". If it is missing or vipServiceRetainNew
        // is empty, the image view keeps whatever the layout gives it.
        val config = AppContext.storageManager().stableStorage()
            .getEntity<ConfigData>("common_config", ConfigDataCache().type)
        if (config != null && config.subscribe.vipServiceRetainNew.isNotEmpty()) {
            val ivUnlockVipService = findViewById<ImageView?>(R.id.ivUnlockVipService)
            ImageLoader.getInstance().display(ivUnlockVipService, config.subscribe.vipServiceRetainNew)
        }

        val tvUnlockClose = findViewById<TextView>(R.id.tvUnlockClose)!!
        tvUnlockClose.onDebouncedClick {
            dismiss()
        }
        val tvUnlockBuy = findViewById<TextView>(R.id.tvUnlockBuy)!!
        // The caller's callback runs first and the dialog is dismissed afterwards, so the callback
        // still fires even if it starts other UI.
        tvUnlockBuy.onDebouncedClick {
            builder.onConfirm.invoke()
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        val behavior = behavior
        if (behavior != null) {
            // Forcing the expanded state shows the whole sheet at once, so the user does not have
            // to drag it open.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.addBottomSheetCallback(UnlockSheetCallback(this))
        }
    }
}
