/*
 * Builds a bottom-sheet share card for one music item from ItemMenuState. The init block fills the
 * card with the current user's avatar and nick, the item title, its cover and a QR code of its
 * share_url, then wires the action buttons. Two buttons take the result of l.h0 on the card
 * container and pass it to WeChatManager as an image share, each with a different scene value. One
 * button hands the card layout to builder.onViewClick, and another copies share_url to the
 * clipboard. onStart expands the sheet and keeps the host activity's status-bar icon appearance in
 * step with whether the sheet is shown or hidden.
 */
package com.calnovio.mainapp.aimusic.dialog

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowCompat
import base.log.Logger
import cn.belnoro.android.l
import com.android.base.imageloader.ImageLoader
import com.android.base.utils.android.views.onDebouncedClick
import com.android.sdk.social.wechat.WeChatManager
import com.android.sdk.social.wechat.WeChatShareInfo
import com.app.base.AppContext
import com.app.base.qrcode.QrCodeUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.imageview.ShapeableImageView
import com.calnovio.mainapp.home.util.Util
import com.calnovio.mainapp.main.R
import de.hdodenhof.circleimageview.CircleImageView

class AIMusicShareDialog(val builder: ItemMenuState) :
    BottomSheetDialog(builder.context, R.style.bottom_sheet_dialog) {

    init {
        setContentView(R.layout.dialog_ai_music_share)

        // The user object is read even when nobody is logged in: only the subtitle checks
        // userLogined, while the avatar always uses user.hurl.
        val user = AppContext.getAppDataSource().user()

        ImageLoader.getInstance().display(
            findViewById<CircleImageView>(R.id.ivAIMusicShareUserAvatar),
            user.hurl,
            l.s0()
        )

        findViewById<TextView>(R.id.tvAIMusicShareSubtitle)!!.let {
            // Logged-in users see their nick; otherwise a fixed placeholder text is shown.
            it.text = if (AppContext.getAppDataSource().userLogined()) {
                user.nick
            } else {
                "昵称"
            }
        }

        findViewById<TextView>(R.id.tvAIMusicShareMusicName)!!.let {
            it.text = builder.itemData.title
        }

        val stableStorage = AppContext.getStorageManager().stableStorage()
        // This defaults to false when the key was never stored, so in that case the cover image
        // loads normally.
        val fakeAccount = stableStorage.getBoolean("show_account_login", false)

        // Both conditions must hold. With the flag true and user_id 5, the bundled default image
        // is shown; with user_id 0 or the flag false, cover_url is loaded.
        if (fakeAccount && builder.itemData.user_id > 0) {
            findViewById<ShapeableImageView>(R.id.ivAIMusicShareMain)!!.setImageResource(R.drawable.icon_music_default_img)
        } else {
            ImageLoader.getInstance().display(
                findViewById<ShapeableImageView>(R.id.ivAIMusicShareMain),
                builder.itemData.cover_url
            )
        }

        findViewById<ImageView>(R.id.tvAIMusicShareQRCode)!!.let {
            // The QR code encodes share_url, with 266 passed for both size arguments; the link
            // button copies this same URL.
            val qrCodeBitmap = QrCodeUtil.createQRCode(
                builder.itemData.share_url,
                266,
                266
            )

            it.setImageBitmap(qrCodeBitmap)
        }

        findViewById<TextView>(R.id.tvAIMusicShareDownloadCard)!!.onDebouncedClick {
            try {
                // The listener gets the outer card layout, not the FrameLayout used for WeChat
                // shares; a null onViewClick makes the click do nothing.
                builder.onViewClick?.let { it(findViewById<ConstraintLayout>(R.id.cardAIMusicShare)!!) }
            } catch (e: Exception) {
                Logger.error("error: $e")
            }
        }

        findViewById<TextView>(R.id.tvAIMusicShareCircle)!!.onDebouncedClick {
            try {
                // A null result from l.h0 skips the share silently; any exception, including one
                // from a missing view, is only logged.
                l.h0(findViewById<FrameLayout>(R.id.containerAIMusicShareCard)!!)?.let {
                    WeChatShareInfo.ImageInfo().apply {
                        setBitmap(it)
                        setScene(2)
                        WeChatManager.getInstance().share(this)
                        // The bitmap is recycled right after share returns, so nothing later may
                        // use it.
                        it.recycle()
                    }
                }
            } catch (e: Exception) {
                Logger.error("error: $e")
            }
        }

        findViewById<TextView>(R.id.tvAIMusicShareFriend)!!.onDebouncedClick {
            try {
                l.h0(findViewById<FrameLayout>(R.id.containerAIMusicShareCard)!!)?.let {
                    WeChatShareInfo.ImageInfo().apply {
                        setBitmap(it)
                        // Identical to the circle button except that scene 1 is set instead of 2.
                        setScene(1)
                        WeChatManager.getInstance().share(this)
                        it.recycle()
                    }
                }
            } catch (e: Exception) {
                Logger.error("error: $e")
            }
        }

        findViewById<TextView>(R.id.tvAIMusicShareLink)!!.onDebouncedClick {
            Util.copyToClipboard(context, builder.itemData.share_url)
        }

        findViewById<TextView>(R.id.tvAIMusicShareCancel)!!.onDebouncedClick {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        behavior?.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Dragging the sheet away reaches STATE_HIDDEN; the dialog is then dismissed
                    // and the status-bar icons switch back to the non-light appearance.
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        dismiss()
                        val activity = context
                        if (activity is AppCompatActivity) {
                            WindowCompat.getInsetsController(
                                activity.window,
                                activity.window.decorView
                            )?.run {
                                isAppearanceLightStatusBars = false
                            }
                        }
                    } else {
                        // Every other state, including dragging and settling, sets light
                        // status-bar icons while the sheet is on screen.
                        val activity = context
                        if (activity is AppCompatActivity) {
                            WindowCompat.getInsetsController(
                                activity.window,
                                activity.window.decorView
                            )?.run {
                                isAppearanceLightStatusBars = true
                            }
                        }
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
            })
        }
    }
}
