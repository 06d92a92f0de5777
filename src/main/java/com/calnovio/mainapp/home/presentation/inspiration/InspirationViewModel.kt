/*
 * Exposes the inspiration screen's network calls. Each method builds a parameter map and calls
 * InspirationRepository, which runs the request on the io scheduler. The method then delivers the
 * result on the Android main thread and passes the chain through RxViewModel's autoDispose.
 * Results reach the caller only through the onResp callback. The paired consumer classes map both
 * success and failure to the same data type, so callers read its error field instead of catching
 * exceptions. The two click methods take no callback, and their consumers discard both outcomes.
 */
package com.calnovio.mainapp.home.presentation.inspiration

import androidx.hilt.lifecycle.ViewModelInject
import com.android.base.app.mvvm.RxViewModel
import com.app.base.data.app.AppDataSource
import com.calnovio.mainapp.home.presentation.inspiration.data.InspirationChatListData
import com.calnovio.mainapp.home.presentation.inspiration.data.InspirationDetailData
import com.calnovio.mainapp.home.presentation.inspiration.data.InspirationDrawListData
import com.calnovio.mainapp.home.presentation.inspiration.data.InspirationRepository
import com.calnovio.mainapp.home.presentation.inspiration.data.InspirationTabData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class InspirationViewModel @ViewModelInject constructor(
    val appDataSource: AppDataSource,
    private val repository: InspirationRepository
) : RxViewModel() {
    fun listInspirationAllTag(onResp: (InspirationTabData) -> Unit) {
        // The tag list request sends an empty parameter map.
        repository.listInspirationAllTag(mapOf())
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .autoDispose()
            .subscribe(TabSuccessConsumer(onResp), TabErrorConsumer(onResp))
    }

    /**
     * pageSize sits before parameters that have no default, so a caller who leaves it out must
     * pass filter, searchContent and onResp by name.
     */
    fun listInspirationChatByTag(
        pageNo: Int,
        pageSize: Int = 30,
        filter: String,
        searchContent: String,
        onResp: (InspirationChatListData) -> Unit
    ) {
        // searchContent is sent under the key "keyword"; for example, pageNo 2 with the default
        // size gives page_no=2 and page_size=30.
        val params = mapOf(
            "page_no" to pageNo,
            "page_size" to pageSize,
            "filter" to filter,
            "keyword" to searchContent
        )
        repository.listInspirationChatByTag(params)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .autoDispose()
            .subscribe(ChatListSuccessConsumer(onResp), ChatListErrorConsumer(onResp))
    }

    /**
     * The click call only sends the id. Supplying an error consumer means a failure is handled
     * here and not passed to RxJava's global error handler.
     */
    fun listInspirationChatClick(chatId: Int) {
        repository.listInspirationChatClick(mapOf("id" to chatId))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .autoDispose()
            .subscribe(ChatClickSuccessConsumer.instance, ChatClickErrorConsumer.instance)
    }

    /**
     * Both consumers wrap the same onResp, so the callback fires exactly once per completed
     * request, with either data or an error.
     */
    fun listInspirationChatInfo(chatId: Int, onResp: (InspirationDetailData) -> Unit) {
        repository.listInspirationChatInfo(mapOf("id" to chatId))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .autoDispose()
            .subscribe(ChatInfoSuccessConsumer(onResp), ChatInfoErrorConsumer(onResp))
    }

    /**
     * Same request shape as listInspirationChatByTag, but it goes to the draw list endpoint and
     * returns InspirationDrawListData.
     */
    fun listInspirationDrawByTag(
        pageNo: Int,
        pageSize: Int = 30,
        filter: String,
        searchContent: String,
        onResp: (InspirationDrawListData) -> Unit
    ) {
        val params = mapOf(
            "page_no" to pageNo,
            "page_size" to pageSize,
            "filter" to filter,
            "keyword" to searchContent
        )
        repository.listInspirationDrawByTag(params)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .autoDispose()
            .subscribe(DrawListSuccessConsumer(onResp), DrawListErrorConsumer(onResp))
    }

    /**
     * As with chat clicks, both outcomes are consumed silently and the caller gets no result.
     */
    fun listInspirationDrawClick(drawId: Int) {
        repository.listInspirationDrawClick(mapOf("id" to drawId))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .autoDispose()
            .subscribe(DrawClickSuccessConsumer.instance, DrawClickErrorConsumer.instance)
    }

    /**
     * Uses the same InspirationDetailData type as the chat detail call, so one callback type can
     * serve both detail screens.
     */
    fun listInspirationDrawInfo(drawId: Int, onResp: (InspirationDetailData) -> Unit) {
        repository.listInspirationDrawInfo(mapOf("id" to drawId))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .autoDispose()
            .subscribe(DrawInfoSuccessConsumer(onResp), DrawInfoErrorConsumer(onResp))
    }
}
