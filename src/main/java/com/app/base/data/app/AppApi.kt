/*
 * Declares the two debug POST endpoints as Retrofit calls on RxJava Flowables; each emits the
 * server's HttpResult wrapper, and the caller decides success from its flag.
 */
package com.app.base.data.app

import com.app.base.data.api.HttpResult
import com.app.base.data.models.AddBalanceRequest
import com.app.base.data.models.AddMemberRequest
import com.app.base.data.models.AddMemberResponseData
import io.reactivex.Flowable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Server calls of [AppDataSourceImpl] (the debug screen's account tools).
 */
interface AppApi {

    @POST("debug/member/add")
    fun addMember(@Body request: AddMemberRequest): Flowable<HttpResult<AddMemberResponseData>>

    /**
     * The payload is typed Any because the caller reads only the result's success flag, code and
     * message.
     */
    @POST("debug/balance/update")
    fun addBalance(@Body request: AddBalanceRequest): Flowable<HttpResult<Any>>
}
