/*
 * Exposes adding, deleting and tag listing of assistant cards to the UI through callbacks. Each
 * call subscribes to the repository on the io scheduler, delivers on the main thread and is
 * registered with RxViewModel's autoDispose. Add and delete report failures through
 * Util.showErrorIfApi and skip their callback, while listing always answers through onResp.
 */
package com.calnovio.mainapp.home.presentation.assistant.data

import androidx.hilt.lifecycle.ViewModelInject
import com.android.base.app.mvvm.RxViewModel
import com.android.base.data.Resource
import com.app.base.data.app.AppDataSource
import com.calnovio.mainapp.data.model.CardData
import com.calnovio.mainapp.data.model.CardDataList
import com.calnovio.mainapp.home.util.Util
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AssistantViewModel
@ViewModelInject
constructor(
    val appDataSource: AppDataSource,
    private val repository: AssistantRepository
) : RxViewModel() {

    fun addAssistant(
        title: String,
        desc: String,
        assistant: String,
        resp: (CardData) -> Unit
    ) {
        // An empty OptionalResult is replaced by a default CardData(), so resp gets a card on
        // success; on error resp is not called.
        autoDispose(
            repository.addAssistant(title, desc, assistant)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        ).subscribe({ resp(it.orElse(CardData())) }, {
            Util.showErrorIfApi(Resource.error(it))
        })
    }

    fun deleteAssistant(ty: Int, resp: () -> Unit) {
        // The response body is ignored, and resp runs only when the request succeeds.
        autoDispose(
            repository.deleteAssistant(ty)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        ).subscribe({ resp() }, {
            Util.showErrorIfApi(Resource.error(it))
        })

    }

    fun listAssistantByTag(
        cursor: String,
        limit: Int = 50,
        tag: String,
        onResp: (data: CardDataList) -> Unit
    ) {
        // supported card versions
        val list = mutableListOf<Any>()
        list.add(1)
        // For cursor "", tag "x" and the default limit, the body is {"cursor": "", "limit": 50,
        // "tag": "x", "card_vers": [1]}.
        val map = mapOf(
            "cursor" to cursor,
            "limit" to limit,
            "tag" to tag,
            "card_vers" to list
        )
        // On error, onResp receives a CardDataList built from an empty list and the throwable's
        // message, or "error" when the message is null.
        autoDispose(
            repository.listAssistantByTag(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        ).subscribe({ onResp(it.orElse(CardDataList())) }, { onResp(CardDataList(emptyList(), it.message?:"error")) })
    }
}
