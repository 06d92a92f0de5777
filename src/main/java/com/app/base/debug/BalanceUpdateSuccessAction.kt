/*
 * Completion callback for a balance change that hides the holder fragment's loading indicator and
 * toasts success.
 */
package com.app.base.debug

import com.app.base.widget.dialog.ToastUtil
import io.reactivex.functions.Action

class BalanceUpdateSuccessAction(private val holder: DebugFragment) : Action {
    override fun run() {
        with(holder) {
            dismissLoading()
            ToastUtil.show("修改余额成功")
        }
    }
}
