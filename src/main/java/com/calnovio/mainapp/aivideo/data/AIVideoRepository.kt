/*
 * Thin data layer for AI video features: each method forwards to one AIVideoApi endpoint and
 * passes the resulting stream through optionalExtractor, so callers get Flowable streams of
 * wrapped results. Hilt provides one instance per activity scope.
 */
package com.calnovio.mainapp.aivideo.data

import com.app.base.data.api.SimpleResponse
import com.calnovio.library.net.rxjava.optionalExtractor
import com.calnovio.mainapp.aidraw.data.PromptTipData
import com.calnovio.mainapp.data.model.CheckPlanData
import d.e.a.a.a.a.a
import dagger.hilt.android.scopes.ActivityScoped
import io.reactivex.Flowable
import javax.inject.Inject

@ActivityScoped
class AIVideoRepository @Inject constructor(private val videoApi: AIVideoApi) {

    fun loadPromptTip(params: Map<String, Any>): Flowable<a<PromptTipData>> {
        return videoApi.loadPromptTip(params).optionalExtractor()
    }

    /**
     * Wraps the model type into the single-key map the endpoint takes.
     */
    fun checkPlan(modelType: String): Flowable<a<CheckPlanData>> {
        return videoApi.checkPlan(
            mapOf("model_type" to modelType)
        ).optionalExtractor()
    }

    fun createVideo(params: Map<String, Any>): Flowable<a<AIVideoItemData>> {
        return videoApi.createVideo(params).optionalExtractor()
    }

    /**
     * The deletion result comes back as a SimpleResponse rather than an item.
     */
    fun delVideo(params: Map<String, Any>): Flowable<a<SimpleResponse>> {
        return videoApi.delVideo(params).optionalExtractor()
    }

    fun extendVideo(params: Map<String, Any>): Flowable<a<AIVideoItemData>> {
        return videoApi.extendVideo(params).optionalExtractor()
    }

    /**
     * Params are passed unchanged to listAIVideo.
     */
    fun listVideo(params: Map<String, Any>): Flowable<a<AIVideoListData>> {
        return videoApi.listAIVideo(params).optionalExtractor()
    }

    /**
     * Builds a one-entry map keyed video_id and sends it to videoSpeed.
     */
    fun speedVideo(videoId: String): Flowable<a<SimpleResponse>> {
        return videoApi.videoSpeed(
            mapOf(
                "video_id" to videoId
            )
        ).optionalExtractor()
    }

}
