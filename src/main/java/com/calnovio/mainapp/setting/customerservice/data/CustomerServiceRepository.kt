/*
 * Thin data layer for the customer-service chat: each method hands its request to
 * CustomerServiceApi and converts the resulting Flowable of HttpResult into an OptionalResult
 * stream through optionalExtractor, so callers never see HttpResult.
 */
package com.calnovio.mainapp.setting.customerservice.data

import com.app.base.data.api.SimpleResponse
import com.calnovio.library.net.rxjava.optionalExtractor
import common.library.data.result.optional.model.OptionalResult
import io.reactivex.Flowable
import javax.inject.Inject

class CustomerServiceRepository @Inject constructor(private val chatApi: CustomerServiceApi) {

    fun loadMsg(request: CSChatLoadMsgPostRequest): Flowable<OptionalResult<CSMessageData>> {
        return chatApi.loadMsg(request).optionalExtractor()
    }

    fun sendMsg(request: CSChatSendMsgPostRequest): Flowable<OptionalResult<SimpleResponse>> {
        return chatApi.sendMsg(request).optionalExtractor()
    }
}
