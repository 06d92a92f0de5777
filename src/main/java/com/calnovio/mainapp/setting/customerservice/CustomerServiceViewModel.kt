/*
 * Supports the customer-service chat screen by building local messages, mapping text codes to
 * emoji and running load and send requests through the repository. Both requests subscribe on the
 * io scheduler, deliver on the main thread and are tied to the view model's lifetime through
 * autoDispose. Success, empty results and errors all reach the caller's callback as an object,
 * using defaults when there is no data. Callers therefore never see an exception, but they must
 * tell default objects apart from real data.
 */
package com.calnovio.mainapp.setting.customerservice

import androidx.collection.ArrayMap
import androidx.hilt.lifecycle.ViewModelInject
import com.android.base.app.mvvm.RxViewModel
import com.app.base.data.api.SimpleResponse
import com.app.base.data.app.AppDataSource
import com.calnovio.mainapp.setting.customerservice.data.CSChatLoadMsgPostRequest
import com.calnovio.mainapp.setting.customerservice.data.CSChatSendMsgPostRequest
import com.calnovio.mainapp.setting.customerservice.data.CSMessage
import com.calnovio.mainapp.setting.customerservice.data.CSMessageData
import com.calnovio.mainapp.setting.customerservice.data.CustomerServiceRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CustomerServiceViewModel @ViewModelInject constructor(
    val appDataSource: AppDataSource,
    private val repository: CustomerServiceRepository
) : RxViewModel() {
    /**
     * This maps slash-prefixed text codes to emoji strings. Lookups use exact string keys, so case
     * matters: "/OK" is a key but "/ok" is not.
     */
    val emojiTransMap = ArrayMap<String, String>().apply {
        put("/可爱", "\uD83D\uDE0A") // 微笑
        put("/微笑", "\uD83D\uDE01") // 大笑
        put("/再见", "\uD83D\uDE4B") // 举手
        put("/委屈", "\uD83D\uDE16") // 困惑
        put("/快哭了", "\uD83D\uDE2D") // 大哭
        put("/亲亲", "\uD83D\uDE1A") // 亲吻
        put("/可怜", "\uD83D\uDE1E") // 难过
        put("/玫瑰", "\uD83C\uDF39") // 玫瑰
        put("/示爱", "\uD83D\uDE18") // 飞吻
        put("/蛋糕", "\uD83C\uDF82") // 蛋糕
        put("/月亮", "\uD83C\uDF03") // 星夜
        put("/强", "\uD83D\uDC4D") // 点赞
        put("/太阳", "\uD83C\uDF1E") // 太阳
        put("/拥抱", "\uD83E\uDD17") // 拥抱
        put("/握手", "\uD83E\uDD1D") // 握手
        put("/OK", "\uD83D\uDC4C") // OK
    }

    /**
     * This is a plain substring test. It returns false for a null message or empty text, and
     * otherwise returns true whenever key appears anywhere in txt.
     */
    fun containsEmoji(msg: CSMessage?, key: String): Boolean {
        if (msg == null || msg.txt.isEmpty()) {
            return false
        }
        return msg.txt.contains(key)
    }

    /**
     * 新建一条消息
     */
    fun createMessage(msgTxt: String, type: Int): CSMessage {
        // The type becomes the first CSMessage argument, and status is fixed at 2 for every
        // message built here.
        return CSMessage(type, msgTxt, status = 2)
    }

    /**
     * 加载历史消息
     * @param comparsion 比较方式，小于等于0时不带最新消息的 ct
     * @param latest_msg_ct 最新一条消息的 ct
     * @param cursor 下一页游标
     * @param onResponse 请求完成回调
     */
    fun loadMsg(comparsion: Int, latest_msg_ct: Long, cursor: String, onResponse: (CSMessageData) -> Unit) {
        // When comparsion is 0 or below, the timestamp is sent as 0 whatever latest_msg_ct holds.
        // For example, (0, 1700) sends 0 and (1, 1700) sends 1700. The page size is fixed at 50.
        repository.loadMsg(CSChatLoadMsgPostRequest(comparsion, cursor, if(comparsion<=0) 0L else latest_msg_ct,50))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose()
            .subscribe({
                // An empty result becomes a fresh CSMessageData, and the error path does the same,
                // so the callback runs once unless the subscription is disposed first.
                onResponse(it.orElse(CSMessageData()))
            }) {
                onResponse(CSMessageData())
            }
    }

    /**
     * 发送消息
     * @param content 消息
     * @param onResponse 请求完成回调
     */
    fun sendMsg(content: String, onResponse: (SimpleResponse) -> Unit){
        repository.sendMsg(CSChatSendMsgPostRequest(content, "text"))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose()
            .subscribe({
                onResponse(it.orElse(SimpleResponse()))
            }) {
                // A failure is reported as SimpleResponse(false), while an empty success uses the
                // default constructor.
                onResponse(SimpleResponse(false))
            }
    }

}
