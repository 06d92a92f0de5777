/*
 * Copies the prompt of the dialog's item to the clipboard and shows a toast on long press.
 */
package com.calnovio.mainapp.aivideo.dialog

import android.view.View
import com.blankj.utilcode.util.ClipboardUtils
import com.app.base.widget.dialog.ToastUtil

class PromptLongClickListener(
    private val dialog: AIVideoPromptDetailDialog,
) : View.OnLongClickListener {

    override fun onLongClick(v: View?): Boolean {
        ClipboardUtils.copyText(dialog.builder.data.prompt)
        ToastUtil.show("复制成功")
        // Returning true consumes the long press.
        return true
    }
}
