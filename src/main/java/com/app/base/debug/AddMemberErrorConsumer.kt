package com.app.base.debug

import com.app.base.widget.dialog.ToastUtil
import io.reactivex.functions.Consumer

/**
 * Rx error callback. Loading is hidden first, then the error message is shown.
 */
class AddMemberErrorConsumer(private val holder: AddMemberHolder) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        holder.fragment.dismissLoading()
        ToastUtil.show("添加失败：${error.message}")
    }

}
