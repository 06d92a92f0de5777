/*
 * Error callback for a balance change. It dismisses the holder fragment's loading indicator and
 * toasts a failure message that ends with the error's message.
 */
package com.app.base.debug

import com.app.base.widget.dialog.ToastUtil
import io.reactivex.functions.Consumer

class BalanceUpdateErrorConsumer(private val holder: DebugFragment) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        with(holder) {
            dismissLoading()
            ToastUtil.show("修改余额失败${error.message}")
        }
    }
}
