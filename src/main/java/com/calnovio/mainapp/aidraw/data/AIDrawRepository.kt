/*
 * Exposes the drawing feature's network calls as Flowable streams, and each method passes one
 * AIDrawApi call through optionalExtractor. Hilt's activity scope shares one instance per
 * activity, and it keeps no state beyond the injected API. Endpoints without parameters get a new
 * EmptyRequest on each call. Two methods pick the endpoint from a request field, and two wrap a
 * single string in a one-entry map.
 */
package com.calnovio.mainapp.aidraw.data

import com.aliyun.upload.OSSUploadData
import com.app.base.data.api.SimpleResponse
import com.calnovio.library.net.rxjava.optionalExtractor
import com.calnovio.mainapp.data.model.EmptyRequest
import d.e.a.a.a.a.a
import dagger.hilt.android.scopes.ActivityScoped
import io.reactivex.Flowable
import javax.inject.Inject

@ActivityScoped
class AIDrawRepository @Inject constructor(
    private val drawApi: AIDrawApi
) {

    fun loadDrawAllParamsNew(): Flowable<a<AIDrawParamsNewData>> {
        // The EmptyRequest is built on every call because this endpoint takes no fields.
        return optionalExtractor(drawApi.loadDrawAllParamsNew(EmptyRequest()))
    }

    fun loadDrawPrompt(): Flowable<a<DrawAllPromptData>> {
        return optionalExtractor(drawApi.loadDrawAllPrompts(EmptyRequest()))
    }

    fun loadHistoryDraw(params: AIDrawHistoryPostRequest): Flowable<a<AIDrawHistoryData>> {
        return optionalExtractor(drawApi.loadHistory(params))
    }

    fun getOSSInfo(type: String): Flowable<a<OSSUploadData>> {
        // The type string goes out as the only map entry, under the key "type".
        return optionalExtractor(drawApi.getAliOSSInfo(mapOf("type" to type)))
    }

    fun getImgInfo(params: AIDrawGetImgInfoPostRequest): Flowable<a<AIDrawImgInfoData>> {
        return optionalExtractor(drawApi.getImgInfo(params))
    }

    fun loadPromptTip(): Flowable<a<PromptTipData>> {
        return optionalExtractor(drawApi.loadPromptTip(EmptyRequest()))
    }

    /**
     * Only emptiness is checked, so an example_type of "" calls loadMsg, while any other text,
     * even a blank space, calls loadExampleMsg.
     */
    fun loadDrawMsg(params: AIDrawLoadMsgPostRequest): Flowable<a<DrawMessageData>> =
        if (params.example_type.isNotEmpty()) optionalExtractor(drawApi.loadExampleMsg(params))
        else optionalExtractor(drawApi.loadMsg(params))

    fun btnDrawMsg(params: AIBtnDrawImgPostRequest): Flowable<a<DrawMessage>> {
        return optionalExtractor(drawApi.btnDrawImg(params))
    }

    /**
     * The match is exact and case-sensitive, so "imgtotext" or an empty draw_type falls through to
     * the general drawImg endpoint.
     */
    fun drawImg(params: AIDrawImgPostRequest): Flowable<a<DrawMessage>> =
        when (params.draw_type) {
            "ImgToText" -> optionalExtractor(drawApi.drawImgOfImgToText(params))
            "BlendImg" -> optionalExtractor(drawApi.drawImgOfBlendImg(params))
            else -> optionalExtractor(drawApi.drawImg(params))
        }

    fun drawSpeed(msg: String): Flowable<a<SimpleResponse>> {
        // The msg parameter is sent as the value under the key "message_id".
        return optionalExtractor(drawApi.drawSpeed(mapOf("message_id" to msg)))
    }

    fun delDrawImg(params: AIDrawImgDelPostRequest): Flowable<a<SimpleResponse>> {
        return optionalExtractor(drawApi.delDrawImg(params))
    }

    fun loadWorksDraw(params: AIDrawWorksPostRequest): Flowable<a<AIDrawWorksData>> {
        return optionalExtractor(drawApi.loadWorks(params))
    }

    fun drawStick(params: AIDrawStickPostRequest): Flowable<a<SimpleResponse>> {
        return optionalExtractor(drawApi.stickDraw(params))
    }

    fun drawDel(params: AIDrawDelPostRequest): Flowable<a<SimpleResponse>> {
        return optionalExtractor(drawApi.delDraw(params))
    }

    fun drawModifyName(params: AIDrawModifyNamePostRequest): Flowable<a<SimpleResponse>> {
        return optionalExtractor(drawApi.modifyName(params))
    }

    fun favoriteDraw(params: AIDrawFavoritePostRequest): Flowable<a<SimpleResponse>> {
        return optionalExtractor(drawApi.favoriteDraw(params))
    }

}
