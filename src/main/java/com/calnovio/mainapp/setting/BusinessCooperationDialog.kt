/*
 * Builds a full-width, full-height dialog from a SettingDialog's context and style. It shows the
 * cooperation card image from the cached common_config, and the close button dismisses it.
 */
package com.calnovio.mainapp.setting

import android.widget.ImageView
import com.android.base.imageloader.ImageLoader
import com.android.base.utils.android.views.onDebouncedClick
import com.app.base.AppContext
import com.app.base.widget.dialog.BaseDialog
import com.calnovio.mainapp.data.model.ConfigData
import com.calnovio.mainapp.main.R

class BusinessCooperationDialog(builder: SettingDialog) : BaseDialog(builder.context, true, builder.style) {

    init {
        setContentView(R.layout.dialog_business_cooperation)
        setWidthRatio(1.0f)
        setHeightRatio(1.0f)

        // When no config is cached, or its cardUl is empty, no image is loaded into ivInfo.
        AppContext.accessor.getStorageManager().stableStorage().get<ConfigData?>("common_config", AppConfigCache().getType())?.let {
            if (it.cooperation.cardUl.isNotEmpty()){
                ImageLoader.getInstance().display(findViewById(R.id.ivInfo), it.cooperation.cardUl)
            }
        }

        // The !! throws if the layout has no btnClose view.
        val btnClose = findViewById<ImageView>(R.id.btnClose)!!
        btnClose.onDebouncedClick {
            dismiss()
        }

    }
}
