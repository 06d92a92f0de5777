/*
 * Retrofit interface for the music endpoints plus one account endpoint. Every call is a POST whose
 * body is either a field map or an EmptyRequest, and each returns an RxJava Flowable wrapping the
 * typed payload in HttpResult. @JvmSuppressWildcards keeps the Map parameters free of wildcard
 * types in their Java signatures, which Retrofit reads when it picks a body converter.
 */
package com.calnovio.mainapp.aimusic.data

import com.aliyun.upload.OSSUploadData
import com.app.base.data.api.HttpResult
import com.app.base.data.api.SimpleResponse
import com.calnovio.mainapp.aidraw.data.PromptTipData
import com.calnovio.mainapp.data.model.EmptyRequest

import io.reactivex.Flowable

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * AIMusic API定义
 */
@JvmSuppressWildcards
interface AIMusicApi {
    /**
     * The categories response carries the tag list; page, suno/page and pageparent all return
     * AIMusicListData from different paths.
     */
    @POST("music/categories")
    fun listAIMusicAllTag(@Body body: Map<String, Any?>): Flowable<HttpResult<AIMusicTabData>>

    @POST("music/page")
    fun listAIMusicByTag(@Body body: Map<String, Any?>): Flowable<HttpResult<AIMusicListData>>

    @POST("music/musiccfg")
    fun loadMusicCfg(@Body request: EmptyRequest): Flowable<HttpResult<AIMusicCfgData>>

    @POST("music/stylerandom")
    fun loadRandomStyle(@Body request: EmptyRequest): Flowable<HttpResult<AIMusicStyleItemData>>

    /**
     * create, fullsong and audioupload share the AIMusicCreateData result type.
     */
    @POST("music/create")
    fun createMusic(@Body body: Map<String, Any?>): Flowable<HttpResult<AIMusicCreateData>>

    @POST("music/fullsong")
    fun fullMusic(@Body body: Map<String, Any?>): Flowable<HttpResult<AIMusicCreateData>>

    @POST("music/audioupload")
    fun uploadMusic(@Body body: Map<String, Any?>): Flowable<HttpResult<AIMusicCreateData>>

    @POST("music/getdesclist")
    fun loadGuideTip(@Body body: Map<String, Any?>): Flowable<HttpResult<PromptTipData>>

    @POST("music/delete")
    fun musicDelete(@Body body: Map<String, Any?>): Flowable<HttpResult<SimpleResponse>>

    /**
     * Upload authorization is served under account rather than music and returns OSSUploadData.
     */
    @POST("account/oss/authorize/v2")
    fun getOSSInfo(@Body body: Map<String, Any?>): Flowable<HttpResult<OSSUploadData>>

    @POST("music/suno/page")
    fun listAIMusicList(@Body body: Map<String, Any?>): Flowable<HttpResult<AIMusicListData>>

    @POST("music/pageparent")
    fun loadMusicParent(@Body body: Map<String, Any?>): Flowable<HttpResult<AIMusicListData>>

    @POST("music/update/title")
    fun musicModifyName(@Body body: Map<String, Any?>): Flowable<HttpResult<SimpleResponse>>

    /**
     * Unlike the other map bodies, this one takes non-null values only.
     */
    @POST("music/speed")
    fun musicSpeed(@Body body: Map<String, Any>): Flowable<HttpResult<SimpleResponse>>

    @POST("music/like")
    fun musicLike(@Body body: Map<String, Any?>): Flowable<HttpResult<SimpleResponse>>

    @POST("music/play")
    fun musicClickPlay(@Body body: Map<String, Any?>): Flowable<HttpResult<SimpleResponse>>

    @POST("music/home")
    fun musicHome(@Body body: EmptyRequest): Flowable<HttpResult<AIMusicHomeData>>
}
