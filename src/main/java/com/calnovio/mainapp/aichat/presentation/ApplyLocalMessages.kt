/*
 * Fills the chat list from locally loaded messages, then lets the fragment refresh its empty state
 * and send button.
 */
package com.calnovio.mainapp.aichat.presentation

import com.calnovio.mainapp.aichat.data.Message

/** loadLocalData 成功后把本地消息填充到列表 */
internal suspend fun applyLocalMessages(listener: LocalDataLoadListener, data: List<Message>) {
    listener.fragment.chatAdapter.setItems(data.toMutableList())
    // last() throws on an empty list, so the guard is needed; with no messages, lastMsgId keeps
    // its previous value.
    if (data.isNotEmpty()) {
        listener.fragment.chatViewModel.lastMsgId = data.last().msg_id
    }
    listener.fragment.onLoadEmpty()
    listener.fragment.refreshSendButton()
}
