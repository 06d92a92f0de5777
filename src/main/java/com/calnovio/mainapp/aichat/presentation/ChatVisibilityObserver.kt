/*
 * Ignores the event value: type 0 makes the fragment check its local data and type 1 hides its
 * bottom sheet, on every emission, null included.
 */
package com.calnovio.mainapp.aichat.presentation

import androidx.lifecycle.Observer

/** AIChatFragment 中按 type 区分处理的事件 Observer，不关心事件值 */
internal class ChatVisibilityObserver(private val `$type`: Int, private val `$this`: AIChatFragment) : Observer<Boolean> {
    override fun onChanged(newVal: Boolean?) {
        when (`$type`) {
            0 -> `$this`.checkLocalDataAction()
            1 -> `$this`.hideBottomSheet()
            else -> throw NullPointerException()
        }
    }
}
