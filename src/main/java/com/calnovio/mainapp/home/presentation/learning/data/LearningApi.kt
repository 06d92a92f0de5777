/*
 * Retrofit interface for the study endpoints, all of them POST calls. Each call returns a Flowable
 * of HttpResult that wraps its response model, and the request is made only when the Flowable is
 * subscribed. Calls that need no input send an EmptyRequest body, while the others send an untyped
 * map.
 */
package com.calnovio.mainapp.home.presentation.learning.data

import com.app.base.data.api.HttpResult
import com.calnovio.mainapp.data.model.EmptyRequest
import io.reactivex.Flowable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Suppressing wildcards keeps Map<String, Any> as Map<String, Object> in the Java signatures,
 * which Retrofit needs to resolve a body converter.
 */
@JvmSuppressWildcards
interface LearningApi {
    @POST("study/courses")
    fun listLearningClass(
        @Body params: Map<String, Any>
    ): Flowable<HttpResult<LearningListData>>

    @POST("study/banners")
    fun listLearningEntryList(@Body request: EmptyRequest): Flowable<HttpResult<LearningEntryListData>>

    /**
     * Shares the LearningListNewData result type with learningClassList but takes no parameters.
     */
    @POST("study/list/mine")
    fun learningMyClassList(@Body request: EmptyRequest): Flowable<HttpResult<LearningListNewData>>

    @POST("study/list/group")
    fun learningClassList(
        @Body params: Map<String, Any>
    ): Flowable<HttpResult<LearningListNewData>>

    /**
     * Returns a single course item rather than a list.
     */
    @POST("study/course/info")
    fun learningClassInfo(
        @Body params: Map<String, Any>
    ): Flowable<HttpResult<ClassItemNewData>>

    @POST("study/qywx/query/show")
    fun learningAddCompanyWx(
        @Body params: Map<String, Any>
    ): Flowable<HttpResult<AddCompanyWxData>>

    @POST("study/home")
    fun learningHome(@Body request: EmptyRequest): Flowable<HttpResult<LearningHomeData>>
}
