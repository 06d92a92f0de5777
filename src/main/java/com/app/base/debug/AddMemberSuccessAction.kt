/*
 * Handles a completed add-member request. It hides the holder fragment's loading state, then
 * toasts the text currently typed into that fragment's etPlan field.
 */
package com.app.base.debug

import android.widget.EditText
import com.app.base.R
import com.app.base.widget.dialog.ToastUtil
import io.reactivex.functions.Action

class AddMemberSuccessAction(private val holder: DebugFragment) : Action {

    override fun run() {
        with(holder) {
            dismissLoading()
            val editText = requireView().findViewById<EditText>(R.id.etPlan)
            ToastUtil.show("添加${editText.text}成功")
        }
    }
}
