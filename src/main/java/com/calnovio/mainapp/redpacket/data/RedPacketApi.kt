/*
 * Retrofit endpoints for covers: each POSTs a free-form map as the request body and emits an
 * HttpResult wrapping a page list, one cover's detail, or the take result.
 */
package com.calnovio.mainapp.redpacket.data

import com.app.base.data.api.HttpResult
import io.reactivex.Flowable
import retrofit2.http.Body
import retrofit2.http.POST

interface RedPacketApi {

    /**
     * 分页查询封面列表
     */
    @POST("aimoss/cover/page")
    fun coverPageList(@Body params: Map<String, Any?>): Flowable<HttpResult<RedPacketData>>


    /**
     * 查询单封面
     */
    @POST("aimoss/cover/one")
    fun getCoverDetail(@Body params: Map<String, Any?>): Flowable<HttpResult<CoverInfo>>

    /**
     * 领取封面
     */
    @POST("aimoss/cover/take")
    fun broughtCover(@Body params: Map<String, Any?>): Flowable<HttpResult<BroughtModel>>

}
