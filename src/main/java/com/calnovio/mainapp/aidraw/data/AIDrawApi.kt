/*
 * Declares the POST endpoints of the drawing feature as a Retrofit service. Each method sends one
 * request body and returns a Flowable of HttpResult wrapping a typed payload, and with Retrofit's
 * RxJava adapter the request is sent only once that Flowable is subscribed. The paths have no
 * leading slash, so they resolve against the base URL of the Retrofit instance that builds this
 * service. Config lookups take EmptyRequest, two calls take an untyped map, and the rest take
 * their own request classes. Create, describe and blend all send AIDrawImgPostRequest and, like
 * the button click, return a single DrawMessage, while session and painting edits return
 * SimpleResponse.
 */
package com.calnovio.mainapp.aidraw.data

import com.aliyun.upload.OSSUploadData
import com.app.base.data.api.HttpResult
import com.app.base.data.api.SimpleResponse
import com.calnovio.mainapp.data.model.EmptyRequest
import io.reactivex.Flowable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Without this, Kotlin would compile the Map<String, Any?> parameters of getAliOSSInfo and
 * drawSpeed to Java wildcard types such as Map<String, ? extends Object>. Retrofit rejects
 * wildcard parameter types when it parses a method, so those calls would fail the first time the
 * service proxy handles them.
 */
@JvmSuppressWildcards
interface AIDrawApi {

    // 加载阿里云OSS鉴权信息
    @POST("account/oss/authorize/v2")
    fun getAliOSSInfo(@Body req: Map<String, Any?>): Flowable<HttpResult<OSSUploadData>>

    // 加载AI绘画所有的风格和参数
    @POST("aimoss/draw/config/params/new")
    fun loadDrawAllParamsNew(@Body req: EmptyRequest): Flowable<HttpResult<AIDrawParamsNewData>>

    // 获得绘画制作页中得所有示例提示词
    @POST("aimoss/draw/config/prompt/example")
    fun loadPromptTip(@Body req: EmptyRequest): Flowable<HttpResult<PromptTipData>>

    // 获得绘画制作页中所有消息列表
    @POST("aimoss/draw/message/page")
    fun loadMsg(@Body req: AIDrawLoadMsgPostRequest): Flowable<HttpResult<DrawMessageData>>

    // 根据示例创建绘画并获得消息列表
    @POST("aimoss/draw/create/by/example")
    fun loadExampleMsg(@Body req: AIDrawLoadMsgPostRequest): Flowable<HttpResult<DrawMessageData>>

    // 获得绘画消息的参数信息
    @POST("aimoss/draw/message/param")
    fun getImgInfo(@Body req: AIDrawGetImgInfoPostRequest): Flowable<HttpResult<AIDrawImgInfoData>>

    // AI绘画制作页发起一条绘画消息
    @POST("aimoss/draw/create")
    fun drawImg(@Body req: AIDrawImgPostRequest): Flowable<HttpResult<DrawMessage>>

    // AI绘画制作页发起一条图生文绘画消息
    @POST("aimoss/draw/describe")
    fun drawImgOfImgToText(@Body req: AIDrawImgPostRequest): Flowable<HttpResult<DrawMessage>>

    // AI绘画制作页发起一条融图消息
    @POST("aimoss/draw/blend")
    fun drawImgOfBlendImg(@Body req: AIDrawImgPostRequest): Flowable<HttpResult<DrawMessage>>

    // AI绘画制作页再次点击按钮
    @POST("aimoss/draw/message/button/click")
    fun btnDrawImg(@Body req: AIBtnDrawImgPostRequest): Flowable<HttpResult<DrawMessage>>

    // AI绘画制作页修改模式
    @POST("aimoss/draw/speed")
    fun drawSpeed(@Body req: Map<String, Any?>): Flowable<HttpResult<SimpleResponse>>

    // AI绘画制作页历史记录
    @POST("aimoss/draw/session/page")
    fun loadHistory(@Body req: AIDrawHistoryPostRequest): Flowable<HttpResult<AIDrawHistoryData>>

    // AI绘画历史记录修改名称
    @POST("aimoss/draw/session/title/update")
    fun modifyName(@Body req: AIDrawModifyNamePostRequest): Flowable<HttpResult<SimpleResponse>>

    // AI绘画历史记录置顶
    @POST("aimoss/draw/session/stick")
    fun stickDraw(@Body req: AIDrawStickPostRequest): Flowable<HttpResult<SimpleResponse>>

    // AI绘画历史记录删除
    @POST("aimoss/draw/session/delete")
    fun delDraw(@Body req: AIDrawDelPostRequest): Flowable<HttpResult<SimpleResponse>>

    // AI绘画制作页图片删除
    @POST("aimoss/draw/painting/del")
    fun delDrawImg(@Body req: AIDrawImgDelPostRequest): Flowable<HttpResult<SimpleResponse>>

    // AI绘画制作页图片收藏
    @POST("aimoss/draw/painting/favorite")
    fun favoriteDraw(@Body req: AIDrawFavoritePostRequest): Flowable<HttpResult<SimpleResponse>>

    // AI绘画所有作品列表
    @POST("aimoss/draw/painting/page")
    fun loadWorks(@Body req: AIDrawWorksPostRequest): Flowable<HttpResult<AIDrawWorksData>>

    // AI绘画所有的提示词
    @POST("aimoss/draw/config/prompt")
    fun loadDrawAllPrompts(@Body req: EmptyRequest): Flowable<HttpResult<DrawAllPromptData>>
}
