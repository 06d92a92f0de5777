/*
 * Configures the tip dialog shown before sharing. Agreeing stores is_first_share as false in
 * stable storage, then shares the message through the fragment.
 */
package com.calnovio.mainapp.aidraw.presentation.draw

import com.app.base.AppContext
import com.app.base.widget.dialog.MessageDialogBuilder
import com.calnovio.mainapp.aidraw.data.DrawMessage

internal class ShareTipDialogCallback(
    private val fragment: AIDrawBaseFragment,
    private val itemMsg: DrawMessage
) : Function1<MessageDialogBuilder, Unit> {
    override fun invoke(builder: MessageDialogBuilder) {
        builder.title = "温馨提示"
        builder.message = "分享将跳转微信APP(同意后将不再提醒)"
        builder.setPositiveText("同意")
        // The flag is written before share is called, so it stays cleared even if sharing then
        // fails.
        builder.positiveListener = {
            AppContext.accessor.getStorageManager().stableStorage().putBoolean("is_first_share", false)
            fragment.share(itemMsg)
        }
    }
}
