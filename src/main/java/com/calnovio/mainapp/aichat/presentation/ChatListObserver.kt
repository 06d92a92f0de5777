/*
 * Boolean observer whose branch is fixed by the type given at construction; false values do
 * nothing for both known types. Type 0 starts subscribeEventsAction in the fragment's
 * lifecycleScope and restores the view model's seq from the chat list, while type 1 refreshes the
 * search state and then the input views.
 */
package com.calnovio.mainapp.aichat.presentation

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.calnovio.mainapp.aichat.data.Message
import kotlinx.coroutines.launch

/** AIChatFragment 中按 type 区分处理的布尔事件 Observer */
internal class ChatListObserver(private val `$type`: Int, private val `$this`: AIChatFragment) : Observer<Boolean> {
    override fun onChanged(newVal: Boolean) {
        when (`$type`) {
            0 -> if (newVal) {
                val fragment = `$this`
                // launch returns without waiting for subscribeEventsAction to finish, so the seq
                // scan below runs alongside it.
                fragment.lifecycleScope.launch {
                    fragment.subscribeEventsAction()
                }
                val fragment2 = `$this`
                // 从最新的消息往前找第一条有效的 seq
                for (item in fragment2.chatAdapter.items.reversed()) {
                    if (item is Message) {
                        val msg = item as Message
                        if (msg.seq > 0) {
                            fragment2.chatViewModel.seq = msg.seq
                            return
                        }
                    }
                }
            }
            1 -> if (newVal) {
                `$this`.refreshSearchStateAction()
                `$this`.updateInputViews()
            }
            else -> throw NullPointerException()
        }
    }
}
