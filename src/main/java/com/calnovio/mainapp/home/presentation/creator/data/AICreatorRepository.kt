/*
 * Wraps the creator Retrofit API. Each method builds a request body from its arguments, then
 * passes the API's Flowable of HttpResult through optionalExtractor to return a Flowable of a.
 * Nothing here subscribes, so a request starts only when a caller subscribes. Hilt keeps one
 * instance per activity scope.
 */
package com.calnovio.mainapp.home.presentation.creator.data

import com.calnovio.library.net.rxjava.optionalExtractor
import com.calnovio.mainapp.data.model.CardDataList
import d.e.a.a.a.a.a
import dagger.hilt.android.scopes.ActivityScoped
import io.reactivex.Flowable
import javax.inject.Inject

/**
 * AI 创作仓库，封装 AICreatorAPi 的调用
 */
@ActivityScoped
class AICreatorRepository @Inject constructor(
    private val aiCreatorApi: AICreatorAPi
) {
    /**
     * 获取创作配置信息
     */
    fun getCreationByKey(key: String): Flowable<a<ArticleConfigData>> {
        // The key is sent as the only body field.
        val params = mapOf<String, Any>("key" to key)
        return aiCreatorApi.getCreationByKey(params).optionalExtractor()
    }

    /**
     * 获取文章历史记录列表
     */
    fun listArticle(request: AIRecordListRequest): Flowable<a<ArticleListData>> {
        return aiCreatorApi.listArticle(request).optionalExtractor()
    }

    /**
     * 删除文章
     */
    fun deleteArticle(ids: List<String>): Flowable<a<Any>> {
        return aiCreatorApi.deleteArticle(DelArticleRequest(ids)).optionalExtractor()
    }

    /**
     * 发起AI绘图请求
     */
    fun aiDrawImage(request: AIDrawImageRequest): Flowable<a<AIDrawImageData>> {
        return aiCreatorApi.aiDrawImage(request).optionalExtractor()
    }

    /**
     * 使用promptID获取绘图结果
     */
    fun listAIDrawingImage(id: String): Flowable<a<AIDrawImageData>> {
        // Each call sends the prompt id together with a fixed Qs string that no caller can change.
        val params = mapOf<String, Any>(
            "prompt_id" to id,
            "Qs" to "imageMogr2/auto-orient/0/thumbnail/360x/format/jpg",
        )
        return aiCreatorApi.listDrawingImg(params).optionalExtractor()
    }

    /**
     * 获取AI绘图历史记录列表
     */
    fun loadAIDrawList(request: AIRecordListRequest): Flowable<a<AIDrawImageListData>> {
        return aiCreatorApi.loadAIDrawList(request).optionalExtractor()
    }

    /**
     * 删除AI绘图资源
     */
    fun delDrawResources(ids: List<String>): Flowable<a<Any>> {
        // The ids are wrapped in DelAIDrawRequest and passed on unchanged.
        return aiCreatorApi.delDrawResources(DelAIDrawRequest(ids)).optionalExtractor()
    }

    /**
     * 列出创作卡片
     */
    fun listCreation(tag: String, cursor: String): Flowable<a<CardDataList>> {
        // Pages are requested 50 at a time from the given cursor, with card_vers fixed to the
        // single value 1.
        val params = mapOf<String, Any>(
            "tag" to tag,
            "limit" to 50,
            "cursor" to cursor,
            "card_vers" to arrayListOf(1),
        )
        return aiCreatorApi.listCreation(params).optionalExtractor()
    }
}
