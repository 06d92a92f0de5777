/*
 * Reacts to scroll-state changes: any non-idle state hides the keyboard through the fragment, and
 * every state change, idle included, posts true on the receiver_select_pop_dismiss channel.
 */
package com.calnovio.mainapp.aichat.presentation

import androidx.recyclerview.widget.RecyclerView
import com.app.base.livedata.base.LiveBusHolder

/** 聊天列表滚动监听：滚动时隐藏键盘，并通知关闭接收者选择弹窗 */
internal class AIChatScrollListener(private val `$this`: AIChatFragment) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            `$this`.hideKeyboard()
        }
        LiveBusHolder.EventChannelBus.channel("receiver_select_pop_dismiss").postValue(true)
    }
}
