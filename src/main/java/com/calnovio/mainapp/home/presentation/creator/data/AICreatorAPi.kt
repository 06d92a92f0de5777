package com.calnovio.mainapp.home.presentation.creator.data

import com.app.base.data.api.HttpResult
import com.calnovio.mainapp.data.model.CardDataList
import io.reactivex.Flowable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * AI Creator API interface
 */
interface AICreatorAPi {

    /**
     * 获取创作配置信息
     * POST /aimoss/cfg/get_creation
     */
    @POST("aimoss/cfg/get_creation")
    fun getCreationByKey(@Body params: Map<String, @JvmSuppressWildcards Any>): Flowable<HttpResult<ArticleConfigData>>

    /**
     * 列出创作卡片
     * POST /aimoss/card/list_creation_by_tag
     */
    @POST("aimoss/card/list_creation_by_tag")
    fun listCreation(@Body params: Map<String, @JvmSuppressWildcards Any>): Flowable<HttpResult<CardDataList>>

    // ========== 历史记录 ==========

    /**
     * 获取文章历史记录列表
     * POST /aimoss/chat/list_article
     */
    @POST("aimoss/chat/list_article")
    fun listArticle(@Body request: AIRecordListRequest): Flowable<HttpResult<ArticleListData>>

    /**
     * 删除文章，支持批量删除
     * POST /aimoss/chat/del_article
     */
    @POST("aimoss/chat/del_article")
    fun deleteArticle(@Body request: DelArticleRequest): Flowable<HttpResult<Any>>

    // ========== AI绘图 ==========

    /**
     * 发起AI绘图请求
     * POST /aimoss/resource/draw_img
     */
    @POST("aimoss/resource/draw_img")
    fun aiDrawImage(@Body request: AIDrawImageRequest): Flowable<HttpResult<AIDrawImageData>>

    /**
     * 使用promptID获取绘图结果
     * POST /aimoss/resource/list_drawing_img
     */
    @POST("aimoss/resource/list_drawing_img")
    fun listDrawingImg(@Body params: Map<String, @JvmSuppressWildcards Any>): Flowable<HttpResult<AIDrawImageData>>

    /**
     * 获取AI绘图历史记录列表
     * POST /aimoss/resource/list
     */
    @POST("aimoss/resource/list")
    fun loadAIDrawList(@Body request: AIRecordListRequest): Flowable<HttpResult<AIDrawImageListData>>

    /**
     * 删除AI绘图资源，支持批量删除
     * POST /aimoss/resource/del
     */
    @POST("aimoss/resource/del")
    fun delDrawResources(@Body request: DelAIDrawRequest): Flowable<HttpResult<Any>>
}
