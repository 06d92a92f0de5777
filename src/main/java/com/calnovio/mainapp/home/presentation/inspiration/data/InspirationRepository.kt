/*
 * Wraps each InspirationApi request for tags, chat and draw lists, clicks and details in
 * optionalExtractor, and hands callers a Flowable of OptionalResult. Every method passes the
 * caller's params map through unchanged, and the repository keeps no state besides the injected
 * API.
 */
package com.calnovio.mainapp.home.presentation.inspiration.data

import com.app.base.data.api.SimpleResponse
import com.calnovio.library.net.rxjava.optionalExtractor

import com.base.net.core.result.optional.OptionalResult

import dagger.hilt.android.scopes.ActivityScoped

import io.reactivex.Flowable

import javax.inject.Inject

/**
 * Hilt scopes this to the activity, so screens in the same activity get one shared instance.
 */
@ActivityScoped
class InspirationRepository @Inject constructor(private val inspirationApi: InspirationApi) {

    fun listInspirationAllTag(params: Map<String, Any>): Flowable<OptionalResult<InspirationTabData>> =
        optionalExtractor(inspirationApi.listInspirationAllTag(params))

    fun listInspirationChatByTag(params: Map<String, Any>): Flowable<OptionalResult<InspirationChatListData>> =
        optionalExtractor(inspirationApi.listInspirationChatByTag(params))

    /**
     * Click requests produce only a SimpleResponse, so callers get no typed list or detail payload
     * back.
     */
    fun listInspirationChatClick(params: Map<String, Any>): Flowable<OptionalResult<SimpleResponse>> =
        optionalExtractor(inspirationApi.listInspirationChatClick(params))

    /**
     * Chat and draw detail requests both map to InspirationDetailData.
     */
    fun listInspirationChatInfo(params: Map<String, Any>): Flowable<OptionalResult<InspirationDetailData>> =
        optionalExtractor(inspirationApi.listInspirationChatInfo(params))

    fun listInspirationDrawByTag(params: Map<String, Any>): Flowable<OptionalResult<InspirationDrawListData>> =
        optionalExtractor(inspirationApi.listInspirationDrawByTag(params))

    fun listInspirationDrawClick(params: Map<String, Any>): Flowable<OptionalResult<SimpleResponse>> =
        optionalExtractor(inspirationApi.listInspirationDrawClick(params))

    fun listInspirationDrawInfo(params: Map<String, Any>): Flowable<OptionalResult<InspirationDetailData>> =
        optionalExtractor(inspirationApi.listInspirationDrawInfo(params))
}
