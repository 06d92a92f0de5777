/*
 * Declares three Retrofit POST endpoints for adding, deleting and listing assistant cards by tag;
 * each one posts a map as the request body and returns a Flowable of the wrapped HttpResult.
 */
package com.calnovio.mainapp.home.presentation.assistant.data

import com.app.base.data.api.HttpResult
import com.calnovio.mainapp.data.model.CardData
import com.calnovio.mainapp.data.model.CardDataList
import io.reactivex.Flowable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Keeps Map<String, Any?> from turning into a wildcard type in the Java signatures that Retrofit
 * reads.
 */
@JvmSuppressWildcards
interface AssistantApi {
    @POST("aimoss/card/assistant/add")
    fun addAssistant(
        @Body params: Map<String, Any?>
    ): Flowable<HttpResult<CardData>>

    @POST("aimoss/card/assistant/del")
    fun deleteAssistant(
        @Body params: Map<String, Any?>
    ): Flowable<HttpResult<Any>>

    @POST("aimoss/card/list_assistant_by_tag")
    fun listAssistantByTag(
        @Body params: Map<String, Any?>
    ): Flowable<HttpResult<CardDataList>>

}
