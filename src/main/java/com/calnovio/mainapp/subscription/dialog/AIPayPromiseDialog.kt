/*
 * Full-screen, non-cancelable dialog that shows an image from the cached common config's promise
 * URL. Tapping OK closes it and then runs the builder's onConfirm.
 */
package com.calnovio.mainapp.subscription.dialog

import android.widget.ImageView
import android.widget.TextView
import com.android.base.imageloader.ImageLoader
import com.android.base.utils.android.views.onDebouncedClick
import com.android.sdk.cache.TypeHolder
import com.app.base.AppContext
import com.app.base.widget.dialog.BaseDialog
import com.calnovio.mainapp.data.model.ConfigData
import com.calnovio.mainapp.main.R

class AIPayPromiseDialog constructor(
    builder: AIPayPromiseDialogBuilder
) : BaseDialog(builder.context, false, builder.style) {
    init {
        setContentView(R.layout.dialog_ai_pay_promise)
        setWidthRatio(1.0f)
        setHeightRatio(1.0f)

        // 通用配置字段
        AppContext.appAccessor.storageManager.stableStorage()
            .getEntity<ConfigData>("common_config", object : TypeHolder<ConfigData>() {}.type)?.let {
                // An empty URL dismisses the dialog during construction. If no config is cached,
                // nothing is loaded and the dialog stays up with the layout's default image.
                if (it.subscribe.vipPromiseDialogUrl.isEmpty()) {
                    dismiss()
                } else {
                    ImageLoader.getInstance().display(findViewById<ImageView>(R.id.ivPayPromise), it.subscribe.vipPromiseDialogUrl)
                }
            }

        // The layout must contain this view, or construction throws.
        findViewById<TextView>(R.id.tvPayPromiseOK)!!.onDebouncedClick {
            // Dismiss runs first, so onConfirm starts with the dialog already closed.
            dismiss()
            builder.onConfirm()
        }


    }
}
