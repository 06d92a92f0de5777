/*
 * Picks the message source from the flag: true loads local messages and false loads them from the
 * network.
 */
package com.calnovio.mainapp.aichat.presentation

/** loadData 成功后根据结果加载本地或网络消息 */
internal suspend fun loadDataOnSuccess(callback: LoadDataCallback, data: Boolean) {
    if (data) {
        callback.fragment.loadLocalMessages()
    } else {
        callback.fragment.loadNetworkMessages()
    }
}
