/*
 * A full-screen dimmed dialog showing a community QR code that can be downloaded, shared to WeChat
 * or closed. Init sizes the window to the screen and may consume one stored show. It then reads
 * common_config to set qrCodeUrl, load the image and wire download and long-press. Closing can
 * persist a never-show flag and reports the checkbox state to onClose. Inside a BaseActivity it
 * also dismisses itself on a WeChat share result or a finished download of the same URL.
 */
package com.calnovio.mainapp.widget.dialog

import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import androidx.lifecycle.LifecycleOwner
import com.android.base.app.activity.BaseActivity
import com.android.base.imageloader.ImageLoader
import com.android.base.utils.android.views.isVisible
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setBoldStyle
import com.android.base.utils.android.views.setVisibleOrGone
import com.android.sdk.social.wechat.WeChatManager
import com.app.base.AppContext
import com.app.base.download.DownloadMaterial
import com.app.base.livedata.base.LiveBusHolder
import com.app.base.widget.dialog.BaseDialog
import com.app.base.widget.dialog.ShareContent
import com.app.base.widget.dialog.ToastUtil
import com.app.base.widget.dialog.getSharePlatform
import com.app.base.widget.dialog.shareToWeChat
import com.blankj.utilcode.util.ScreenUtils
import com.google.gson.reflect.TypeToken
import com.calnovio.mainapp.data.QRCodeDialogBuilder
import com.calnovio.mainapp.data.model.ConfigData
import com.calnovio.mainapp.data.model.ShowCount
import com.calnovio.mainapp.main.R
import app.log.Logger
import kotlinx.android.synthetic.main.dialog_qrcode.*

class QRCodeDialog(builder: QRCodeDialogBuilder) : BaseDialog(builder.context, false, builder.style) {

    // Stays empty when common_config is missing. In that case sharing sends an empty URL and the
    // download observer is never registered.
    private var qrCodeUrl: String = ""
    private val downloadMaterial: DownloadMaterial

    init {
        window?.apply {
            decorView.setPadding(0, 0, 0, 0)
            setBackgroundDrawable(ColorDrawable(context.resources.getColor(com.app.base.R.color.black75alpha)))
            setLayout(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
            setGravity(Gravity.CENTER_VERTICAL)
        }
        setContentView(R.layout.dialog_qrcode)
        setWidthRatio(1F)
        setHeightRatio(1F)
        downloadMaterial = DownloadMaterial(builder.context)

        // Only counted dialogs touch dialog_show_count.
        if (builder.isCount) {
            // Consume one remaining show and record when it happened
            val showCount = AppContext.storageManager().stableStorage()
                .getEntity<ShowCount>("dialog_show_count", object : TypeToken<ShowCount>() {}.type)
            // A missing entry or a count of 0 writes nothing. A count of 3 becomes 2, stamped with
            // the current time.
            if (showCount != null && showCount.count > 0) {
                showCount.time = System.currentTimeMillis()
                showCount.count--
                AppContext.storageManager().stableStorage().putEntity("dialog_show_count", showCount)
            }
        }

        AppContext.storageManager().stableStorage()
            .getEntity<ConfigData>("common_config", object : TypeToken<ConfigData>() {}.type)?.let { data ->
            qrCodeUrl = data.communityGuide.qrCode
            ImageLoader.getInstance().display(ivQrCode, data.communityGuide.qrCodeBg)
            // The download uses the config's QR URL directly, not the qrCodeUrl field.
            tvDownload.onDebouncedClick { startDownload(data.communityGuide.qrCode)  }
            ivQrCode.setOnLongClickListener(QrCodeLongClickListener(data, this))
        }
        tvShare.onDebouncedClick {
            // Reads qrCodeUrl at click time rather than when the dialog was built.
            shareToWeChat(context, ShareContent(url = qrCodeUrl, type = 3), getSharePlatform(1))
        }
        btnClose.onDebouncedClick {
            // The flag is saved only while the never-show row is visible, under a key prefixed by
            // builder.prefix. onClose receives the checkbox state either way.
            if (llShowNever.isVisible()) {
                AppContext.storageManager().stableStorage()
                    .putBoolean(builder.prefix.plus("is_community_guide_dialog_show"), cb.isChecked)
            }
            builder.onClose.invoke(cb.isChecked)
            dismiss()
        }
        tvShare.setBoldStyle()
        tvDownload.setBoldStyle()
        setOnDismissListener(LoginObserverDismissListener(builder))
        llShowNever.setVisibleOrGone(builder.showBottomTips)
        // Tapping anywhere on the row toggles the checkbox.
        llShowNever.onDebouncedClick { cb.isChecked = !cb.isChecked }

        // Both observers need a LifecycleOwner, so they are attached only when the context is a
        // BaseActivity.
        if (builder.context is BaseActivity) {
            try {
                WeChatManager.getInstance().shareResult().observe(builder.context as LifecycleOwner) {
                    dismiss()
                    // Any share result closes the dialog, and only success or failure adds a
                    // toast.
                    when {
                        it.isSuccess() -> ToastUtil.show("分享成功")
                        it.isFailed() -> ToastUtil.show("分享失败")
                    }
                }
                // This must stay after the config read above, which is what fills qrCodeUrl.
                if (qrCodeUrl.isNotEmpty()) {
                    LiveBusHolder.EventChannelBus.channel("receiver_download_suc").observe(builder.context as LifecycleOwner) {
                        // Download events for other URLs are ignored.
                        if (qrCodeUrl == it) dismiss()
                    }
                }
            } catch (e: Exception) {
                // On an exception the dialog still shows, but the observers may be missing.
                Logger.error("error: $e")
            }
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

    // Passes the URL straight to DownloadMaterial, and the download-finished observer dismisses
    // the dialog once this URL reports success.
    fun startDownload(url: String) {
        downloadMaterial.requestDownload(url, 0)
    }
}
