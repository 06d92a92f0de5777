/*
 * Reports a failed add-member request by hiding the holder fragment's loading indicator, then
 * toasting the error's message.
 */
package com.app.base.debug

import com.app.base.widget.dialog.ToastUtil
import io.reactivex.functions.Consumer

class AddMemberErrorConsumer(private val holder: DebugFragment) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        holder.dismissLoading()
        ToastUtil.show("添加失败：${error.message}")
    }

}
