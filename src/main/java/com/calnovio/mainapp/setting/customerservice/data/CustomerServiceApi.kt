package com.calnovio.mainapp.setting.customerservice.data

import com.app.base.data.api.HttpResult
import com.app.base.data.api.SimpleResponse
import io.reactivex.Flowable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Customer-service chat. Each call wraps its payload in HttpResult; the request runs only when the
 * Flowable is subscribed.
 */
interface CustomerServiceApi {

    /**
     * 加载客服消息
     */
    @POST("aimoss/cs/list_msg")
    fun loadMsg(@Body request: CSChatLoadMsgPostRequest): Flowable<HttpResult<CSMessageData>>

    /**
     * 发送客服消息
     */
    @POST("aimoss/cs/send_msg")
    fun sendMsg(@Body request: CSChatSendMsgPostRequest): Flowable<HttpResult<SimpleResponse>>
}
