/*
 * Shows a dialog whose action view runs the builder's onConfirm and then dismisses, while the
 * close icon only dismisses. The main image comes from the stored common config when that config
 * holds a non-empty AIGC image.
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

class GuideAIGCDialog(builder: GuideAIGCBuilder) : BaseDialog(
    builder.context, false, builder.style
) {

    init {
        setContentView(R.layout.dialog_guide_aigc)
        setWidthRatio(1f)
        setHeightRatio(1f)

        findViewById<TextView>(R.id.ivHomeAIGCAddTeacher)!!.onDebouncedClick {
            builder.onConfirm()
            dismiss()
        }
        findViewById<ImageView>(R.id.btnHomeAIGCClose)!!.onDebouncedClick {
            dismiss()
        }

        // A missing config or an empty dialog_img leaves ivHomeAIGCMain with the layout's own
        // image; the cast accepts null but throws if another type is stored.
        val data  = AppContext.appAccessor.storageManager.stableStorage().getEntity("common_config",DialogConfigCache().type) as ConfigData?
        if(data != null && data.home.get_aigc.dialog_img.isNotEmpty()) ImageLoader.getInstance().display(findViewById<ImageView>(R.id.ivHomeAIGCMain),data.home.get_aigc.dialog_img)
    }
}
