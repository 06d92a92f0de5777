/*
 * Shares the community image URL to WeChat, asking for consent on the first share. The
 * "is_first_share" flag in stable storage defaults to true. So the first tap passes l.X0 a prompt
 * whose message says sharing jumps to WeChat, and whose agree action clears the flag and then
 * shares. Once the flag is false, taps share at once with the same content and platform.
 */
package com.calnovio.mainapp.home.presentation.learning.community

import android.view.View
import cn.belnoro.android.l
import com.app.base.AppContext
import com.app.base.widget.dialog.ShareContent
import com.app.base.widget.dialog.getSharePlatform
import com.app.base.widget.dialog.shareToWeChat

/**
 *  分享主图图片
 *
 */
internal class ShareMainImgClick(
    private val url: String,
    private val fragment: LearningCenterCommunityFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        // 首次分享先弹出提示，同意后不再提示
        if (AppContext.storageManager().stableStorage().getBoolean("is_first_share", true)) {
            l.X0(fragment.requireContext()) {
                setButtonText("温馨提示")
                setMessage("分享将跳转微信APP(同意后将不再提醒)")
                setPositiveText("同意")
                setPositiveListener {
                    // The flag is cleared only on agreement, so a first tap that ends without
                    // agreeing leaves it set, and the next tap asks again.
                    AppContext.storageManager().stableStorage().putBoolean("is_first_share", false)
                    shareToWeChat(fragment.requireContext(), ShareContent(url = url, type = 3), getSharePlatform(1))
                }
            }
        } else {
            // This call matches the one in the consent branch, so the first share and later shares
            // send the same content in the same way.
            shareToWeChat(fragment.requireContext(), ShareContent(url = url, type = 3), getSharePlatform(1))
        }
    }
}
