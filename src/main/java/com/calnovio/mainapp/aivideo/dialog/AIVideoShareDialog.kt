/*
 * Builds a bottom-sheet share card for one AIVideoItemData from the user's avatar and nickname, a
 * subtitle from the cached common config, the thumbnail and a QR code of share_url. All buttons
 * are wired once in init: one hands the card layout to the builder's callback, two send a bitmap
 * of the card container to WeChat with different scene values, one copies share_url and one
 * dismisses. onStart expands the sheet and attaches a ShareSheetCallback.
 */
package com.calnovio.mainapp.aivideo.dialog

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cn.belnoro.android.l
import com.android.base.imageloader.ImageLoader
import com.android.base.utils.android.views.onDebouncedClick
import com.android.sdk.social.wechat.WeChatManager
import com.android.sdk.social.wechat.WeChatShareInfo
import com.app.base.AppContext
import com.app.base.qrcode.QrCodeUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.calnovio.mainapp.data.model.ConfigData
import com.calnovio.mainapp.home.util.Util
import com.calnovio.mainapp.main.R
import de.hdodenhof.circleimageview.CircleImageView
import logging.log.Logger

class AIVideoShareDialog(
    val builder: AIVideoShareBuilder,
) : BottomSheetDialog(builder.context, R.style.bottom_sheet_dialog) {

    init {
        setContentView(R.layout.dialog_ai_video_share)
        val user = AppContext.appDataSource().user()
        ImageLoader.getInstance().display(findViewById<CircleImageView>(R.id.ivAIVideoShareUserAvatar), user.hurl, l.s0())
        // Falls back to the literal placeholder when no user is logged in, while the avatar above
        // uses user.hurl either way.
        findViewById<TextView>(R.id.tvAIVideoShareUserName)!!.text  = if (AppContext.appDataSource().userLogined()) user.nick else "昵称"
        val configModel = AppContext.storageManager().stableStorage()
        // Reads the stored ConfigData under the key common_config; when it is absent the subtitle
        // keeps its layout default.
        val configData = configModel.getEntity<ConfigData?>("common_config", AIVideoShareConfigCache().getType())
        configData?.let {
            it.video.let {
                findViewById<TextView>(R.id.tvAIVideoShareSubtitle)?.text = it.share_card_subtitle
            }
        }
        ImageLoader.getInstance().display(findViewById<ImageView>(R.id.ivAIVideoShareImg), builder.data.thumbnail_url)
        // Encodes share_url into a 266 by 266 QR bitmap once at construction, so the code stays
        // fixed for the dialog's lifetime.
        findViewById<ImageView>(R.id.tvAIVideoShareQRCode)!!.setImageBitmap(QrCodeUtil.createQRCode(builder.data.share_url, 266, 266))
        // 下载分享卡片：把卡片布局交给回调处理
        val tvAIVideoShareDownloadCard = findViewById<TextView>(R.id.tvAIVideoShareDownloadCard)
        tvAIVideoShareDownloadCard!!.onDebouncedClick {
            // Exceptions from the view lookup or the callback are logged, not rethrown, so a
            // failure does not crash the click handler.
            try {
                builder.clickCallback?.invoke(findViewById<ConstraintLayout>(R.id.cardAIVideoShare)!!!!)
            } catch (e: Exception) {
                Logger.error("error: $e")
            }
        }
        // 朋友圈 截取当前显示的卡片布局分享给微信朋友圈
        val tvAIVideoShareCircle = findViewById<TextView>(R.id.tvAIVideoShareCircle)
        tvAIVideoShareCircle!!.onDebouncedClick {
            try {
                // Uses l.h0 on the card container rather than the inner card passed for download;
                // a null result skips sharing.
                val bitmap = l.h0(findViewById<FrameLayout>(R.id.containerAIVideoShareCard)!!!!)
                bitmap?.let {
                    WeChatShareInfo.ImageInfo().also { info ->
                        info.setBitmap(it)
                        // The friend handler below is identical except for this scene value.
                        info.setScene(2)
                    }.let { shareInfo ->
                        WeChatManager.getInstance().share(shareInfo)
                    }
                    // The bitmap is recycled right after share returns, so this handler must not
                    // touch it afterwards.
                    it.recycle()
                }
            } catch (e: Exception) {
                Logger.error("error: $e")
            }
        }
        // 好友 截取当前显示的卡片布局分享给微信好友
        val tvAIVideoShareFriend = findViewById<TextView>(R.id.tvAIVideoShareFriend)
        tvAIVideoShareFriend!!.onDebouncedClick {
            try {
                val bitmap = l.h0(findViewById<FrameLayout>(R.id.containerAIVideoShareCard)!!!!)
                bitmap?.let {
                    WeChatShareInfo.ImageInfo().also { info ->
                        info.setBitmap(it)
                        info.setScene(1)
                    }.let { shareInfo ->
                        WeChatManager.getInstance().share(shareInfo)
                    }
                    it.recycle()
                }
            } catch (e: Exception) {
                Logger.error("error: $e")
            }
        }
        // 复制链接 复制分享链接
        val tvAIVideoShareLink = findViewById<TextView>(R.id.tvAIVideoShareLink)
        tvAIVideoShareLink!!.onDebouncedClick {
            // Copies the raw share_url; nothing here dismisses the dialog afterwards.
            Util.copyToClipboard(context, builder.data.share_url)
        }
        // 取消
        val tvAIVideoShareCancel = findViewById<TextView>(R.id.tvAIVideoShareCancel)
        tvAIVideoShareCancel!!.onDebouncedClick {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        if (behavior != null) {
            // Expanding here opens the sheet at full height rather than its peek height.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // The callback dismisses the dialog once a drag pushes the slide offset below 0.6.
            behavior.addBottomSheetCallback(ShareSheetCallback(this))
        }
    }


}
