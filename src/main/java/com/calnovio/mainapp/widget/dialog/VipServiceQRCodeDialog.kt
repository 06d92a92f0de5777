/*
 * Full-screen dialog that shows an image from the cached common config, with a get button and a
 * close button. The get button runs builder.onGet and leaves the dialog open, while every
 * dismissal, whether from the close button or otherwise, reports through builder.onClose(true).
 */
package com.calnovio.mainapp.widget.dialog

import com.android.base.imageloader.ImageLoader
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setOnDismissAction
import com.app.base.AppContext
import com.app.base.download.DownloadMaterial
import com.app.base.widget.dialog.BaseDialog
import com.calnovio.mainapp.data.VipServiceQRCodeDialogBuilder
import com.calnovio.mainapp.data.model.ConfigData
import com.calnovio.mainapp.main.R
import kotlinx.android.synthetic.main.dialog_vip_service_qrcode.*

class VipServiceQRCodeDialog(builder: VipServiceQRCodeDialogBuilder) :
    BaseDialog(builder.context, false, builder.style) {

    init {
        setContentView(R.layout.dialog_vip_service_qrcode)
        setWidthRatio(1f)
        setHeightRatio(1f)

        DownloadMaterial(builder.context)

        val data = AppContext.storageManager().stableStorage().get("common_config",
            ConfigDataRemoteCache().type) as ConfigData?
        if (data != null) {
            // vipServiceDialog is loaded into bgMainVipService; with no cached config the image
            // view keeps its layout content.
            data.subscribe.vipServiceDialog.apply {
                ImageLoader.getInstance().display(bgMainVipService, this)
            }
        }

        btnClose.onDebouncedClick {
            dismiss()
        }

        // This does not dismiss, so onClose fires only when the dialog is later closed.
        ivGet.onDebouncedClick {
            builder.onGet.invoke()
        }

        // Runs for every dismissal, including the close button above, and always passes true.
        setOnDismissAction {
            builder.onClose.invoke(true)
        }
    }
}
