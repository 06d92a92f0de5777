/*
 * Full-screen confirm dialog whose title, message and confirm text come from the cached common
 * config when one is stored; otherwise the layout's texts stay. Confirming dismisses and then runs
 * builder.confirm, the close icon only dismisses, and the back key also runs confirm.
 */
package com.calnovio.mainapp.widget.dialog

import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setBoldStyle
import com.app.base.AppContext
import com.app.base.widget.dialog.BaseDialog
import com.calnovio.mainapp.data.ConfirmDialogBuilder
import com.calnovio.mainapp.data.model.ConfigData
import com.calnovio.mainapp.main.R
import kotlinx.android.synthetic.main.dialog_subscript_confirm.*

class SubscriptConfirmDialog(private val builder: ConfirmDialogBuilder) :
    BaseDialog(
        builder.context,
        true,
        R.style.CustomDialogStyle
    ) {

    init {
        setContentView(R.layout.dialog_subscript_confirm)
        setWidthRatio(1.0F)
        setHeightRatio(1.0F)

        // Returns null when no "common_config" is cached, and then the texts below are left
        // unchanged.
        val data = AppContext.storageManager().stableStorage().get("common_config",
            ConfigDataDiskCache().type) as ConfigData?
        if (data != null) {
            val tipDialog = data.communityGuide.tipDialog
            tvTitle.setText(tipDialog.title)
            tvMessage.setText(tipDialog.content)
            tvConfirm.setText(tipDialog.confirmText)
        }

        tvTitle.setBoldStyle()
        tvConfirm.setBoldStyle()

        // The dialog is dismissed before confirm runs, so the callback may open other UI without
        // this dialog in the way.
        tvConfirm.onDebouncedClick {
            dismiss()
            builder.confirm?.invoke()
        }
        ivClose.onDebouncedClick {
            dismiss()
        }
    }

    // Back counts as confirming, not as closing: confirm runs before the default back handling
    // closes the dialog.
    override fun onBackPressed() {
        builder.confirm?.invoke()
        super.onBackPressed()
    }


}
