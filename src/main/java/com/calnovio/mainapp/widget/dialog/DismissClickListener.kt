/*
 * Click listener that closes a BindPhoneNoticeDialog. The keep-open flag it checks is read from a
 * separate ActionDialog at click time.
 */
package com.calnovio.mainapp.widget.dialog

import android.view.View

// 未设置保持显示时，点击即关闭对话框
internal class DismissClickListener(
    private val dialog: BindPhoneNoticeDialog,
    private val config: ActionDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!config.isKeepOpen()) {
            dialog.dismiss()
        }
    }
}
