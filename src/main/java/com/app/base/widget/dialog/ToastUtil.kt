package com.app.base.widget.dialog

import com.blankj.utilcode.util.ToastUtils

/**
 * Short toasts for the whole app (any thread; blank messages are not shown).
 * ToastKit, MessageTips, TipsManager, showToast() and toast() all come here.
 */
object ToastUtil {

    @JvmStatic
    fun show(message: CharSequence?) {
        if (message.isNullOrBlank()) return
        ToastUtils.showShort(message)
    }

    @JvmStatic
    fun showToast(message: CharSequence?) = show(message)
}

typealias ToastKit = ToastUtil

typealias MessageTips = ToastUtil

object TipsManager {
    @JvmStatic
    fun showMessage(message: CharSequence?) = ToastUtil.show(message)
}

fun showToast(message: CharSequence?) = ToastUtil.show(message)

/** Shows this text as a toast. */
fun CharSequence?.toast() = ToastUtil.show(this)
