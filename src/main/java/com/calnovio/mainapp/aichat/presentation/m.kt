/*
 * Stores the switch's checked state under the "fast_chat" key in stable storage each time it
 * changes.
 */
package com.calnovio.mainapp.aichat.presentation

import android.widget.CompoundButton
import com.app.base.AppContext

internal object FastChatToggleListener :
    CompoundButton.OnCheckedChangeListener { //设置快速响应状态
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        AppContext.getStorageManager().stableStorage()
            .putBoolean("fast_chat", isChecked)
    }
}
