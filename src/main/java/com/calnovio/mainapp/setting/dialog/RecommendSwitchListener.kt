/*
 * Handles each switch change: it saves the state, runs the builder's callback, then shows a toast.
 */
package com.calnovio.mainapp.setting.dialog

import android.widget.CompoundButton
import com.app.base.AppContext
import com.app.base.widget.dialog.ToastUtil

class RecommendSwitchListener(private val builder: RecommendDialogBuilder, private val textRef: String) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Uses the same key and storage the dialog reads, so the state survives reopening.
        AppContext.appAccessor.storageManager.stableStorage().putBoolean("recommend_app_assistant_state",isChecked)
        builder.listener?.invoke(isChecked)
        // The toast is the switch label with an on or off suffix appended.
        var toastText = textRef
        if (isChecked) {
            toastText += "已开启"
        } else {
            toastText += "已关闭"
        }

        ToastUtil.show(toastText)
    }
}
