/*
 * Wraps AssistantApi so that callers pass typed arguments. Add and delete build their request maps
 * here, while listing passes the caller's map through unchanged. Each call runs the response
 * through optionalExtractor, so callers receive a Flowable of OptionalResult rather than
 * HttpResult.
 */
package com.calnovio.mainapp.home.presentation.assistant.data

import com.calnovio.library.net.rxjava.optionalExtractor
import com.calnovio.mainapp.data.model.CardData
import com.calnovio.mainapp.data.model.CardDataList
import support.optional.OptionalResult
import dagger.hilt.android.scopes.ActivityScoped
import io.reactivex.Flowable
import javax.inject.Inject

/**
 * Under Hilt, one instance is shared within each activity component.
 */
@ActivityScoped
class AssistantRepository
@Inject
constructor(
    private val assistantApi: AssistantApi
) {
    fun addAssistant(
        title: String,
        desc: String,
        assistant: String
    ): Flowable<OptionalResult<CardData>> {
        val map = mapOf(
            "title" to title,
            "desc" to desc,
            "assistant" to assistant
        )
        return assistantApi.addAssistant(map).optionalExtractor()
    }

    fun deleteAssistant(
        ty: Int
    ): Flowable<OptionalResult<Any>> {
        // The delete body has a single key, so ty = 3 posts {"ty": 3}.
        val map1 = mapOf("ty" to ty)
        return assistantApi.deleteAssistant(map1).optionalExtractor()
    }

    fun listAssistantByTag(
        params: Map<String, Any?>
    ): Flowable<OptionalResult<CardDataList>> {
        // The key names are chosen by the caller; AssistantViewModel.listAssistantByTag supplies
        // cursor, limit, tag and card_vers.
        return assistantApi.listAssistantByTag(params).optionalExtractor()
    }
}
