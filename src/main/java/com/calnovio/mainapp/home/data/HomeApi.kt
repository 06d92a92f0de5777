/*
 * Retrofit interface that POSTs an empty request for the home data and returns HomeDataNew wrapped
 * in HttpResult inside an RxJava Flowable.
 */
package com.calnovio.mainapp.home.data

import com.app.base.data.api.HttpResult
import com.calnovio.mainapp.data.model.EmptyRequest
import io.reactivex.Flowable
import retrofit2.http.Body
import retrofit2.http.POST

interface HomeApi {

    /**
     * 首页数据
     */
    @POST("aimoss/home/infov2")
    fun homeData(@Body body: EmptyRequest): Flowable<HttpResult<HomeDataNew>>
}
