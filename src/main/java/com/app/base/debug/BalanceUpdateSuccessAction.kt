package com.app.base.debug

import com.app.base.widget.dialog.ToastUtil
import io.reactivex.functions.Action

/**
 * Rx completion callback. It hides the holder fragment's loading indicator, then toasts success.
 */
class BalanceUpdateSuccessAction(private val holder: AddBalanceNumHolder) : Action {
    override fun run() {
        with(holder.fragment) {
            dismissLoading()
            ToastUtil.show("修改余额成功")
        }
    }
}
