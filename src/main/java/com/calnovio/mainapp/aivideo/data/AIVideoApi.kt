/*
 * Retrofit interface for the AI video endpoints. Every call posts a map as the request body and
 * returns an RxJava Flowable that wraps the reply in HttpResult. Listing, prompt tips, creation,
 * extension, deletion and speed calls share this shape, along with a plan check.
 */
package com.calnovio.mainapp.aivideo.data

import com.app.base.data.api.HttpResult
import com.app.base.data.api.SimpleResponse
import com.calnovio.mainapp.aidraw.data.PromptTipData
import com.calnovio.mainapp.data.model.CheckPlanData
import io.reactivex.Flowable
import retrofit2.http.Body
import retrofit2.http.POST

interface AIVideoApi {
    /**
     * Keys in params are sent exactly as the caller builds them, because this interface adds none.
     */
    @POST("video/page")
    fun listAIVideo(@Body params: Map<String, @JvmSuppressWildcards Any>): Flowable<HttpResult<AIVideoListData>>

    /**
     *获取文生视频提示词列表
     */
    @POST("video/getdesclist")
    fun loadPromptTip(@Body params: Map<String, @JvmSuppressWildcards Any>): Flowable<HttpResult<PromptTipData>>

    /**
     * 创建视频
     * */
    @POST("video/create")
    fun createVideo(@Body params: Map<String, @JvmSuppressWildcards Any>): Flowable<HttpResult<AIVideoItemData>>

    /**
     * 延长视频
     * */
    @POST("video/extend")
    fun extendVideo(@Body params: Map<String, @JvmSuppressWildcards Any>): Flowable<HttpResult<AIVideoItemData>>

    /**
     * 删除视频任务
     * */
    @POST("video/delete")
    fun delVideo(@Body params: Map<String, @JvmSuppressWildcards Any>): Flowable<HttpResult<SimpleResponse>>

    /**
     * Replies with a SimpleResponse rather than video data, unlike create and extend.
     */
    @POST("video/speed")
    fun videoSpeed(@Body params: Map<String, @JvmSuppressWildcards Any>): Flowable<HttpResult<SimpleResponse>>

    /**
     * 校验套餐
     * */
    @POST("plan/check")
    fun checkPlan(@Body params: Map<String, @JvmSuppressWildcards Any>): Flowable<HttpResult<CheckPlanData>>
}
