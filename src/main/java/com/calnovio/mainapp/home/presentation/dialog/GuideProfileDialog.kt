/*
 * Shows a dialog whose action view runs the builder's onConfirm and then dismisses, while the
 * close icon only dismisses. Its main image comes from the get_profile entry of the stored common
 * config.
 */
package com.calnovio.mainapp.home.presentation.dialog

import android.widget.ImageView
import android.widget.TextView
import com.android.base.imageloader.ImageLoader
import com.android.base.utils.android.views.onDebouncedClick
import com.app.base.AppContext
import com.app.base.widget.dialog.BaseDialog
import com.calnovio.mainapp.data.model.ConfigData
import com.calnovio.mainapp.main.R

class GuideProfileDialog(builder: GuideProfileBuilder) : BaseDialog(
    builder.context, false, builder.style
) {

    init {
        setContentView(R.layout.dialog_guide_profile)
        setWidthRatio(1f)
        setHeightRatio(1f)

        findViewById<TextView>(R.id.ivHomeProfileAddTeacher)!!.onDebouncedClick {
            builder.onConfirm()
            dismiss()
        }
        findViewById<ImageView>(R.id.btnHomeProfileClose)!!.onDebouncedClick {
            dismiss()
        }

        // With no config or an empty dialog_img, ivHomeProfileMain keeps the layout's image; if an
        // entity of another type is stored, the cast throws.
        val data  = AppContext.appAccessor.storageManager.stableStorage().getEntity("common_config",DialogConfigRepository().type) as ConfigData?
        if(data != null && data.home.get_profile.dialog_img.isNotEmpty()) ImageLoader.getInstance().display(findViewById<ImageView>(R.id.ivHomeProfileMain),data.home.get_profile.dialog_img)
    }
}
