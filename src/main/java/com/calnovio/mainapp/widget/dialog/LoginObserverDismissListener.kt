/*
 * When the dialog is dismissed, removes the WeChat auth result observers that were registered
 * under the builder's context.
 */
package com.calnovio.mainapp.widget.dialog

import android.content.DialogInterface
import androidx.lifecycle.LifecycleOwner
import com.android.base.app.activity.BaseActivity
import com.android.sdk.social.wechat.WeChatManager
import com.calnovio.mainapp.data.QRCodeDialogBuilder

// 对话框关闭时，移除以该 Activity 为 LifecycleOwner 的观察者
internal class LoginObserverDismissListener(
    private val builder: QRCodeDialogBuilder
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        val context = builder.context
        // Only a BaseActivity context reaches the LifecycleOwner cast below. Any other context
        // leaves the observers in place.
        if (context is BaseActivity) {
            WeChatManager.getInstance().authResult().removeObservers(builder.context as LifecycleOwner)
        }
    }
}
