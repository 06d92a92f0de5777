/*
 * Exposes three red packet cover requests to the UI. Each method takes a repository stream,
 * subscribes to it on the io scheduler and delivers results on the main thread. It passes the
 * stream through autoDispose and then subscribes a success consumer, which forwards the unwrapped
 * model to the caller's callback. Errors from the list and detail requests are dropped. Errors
 * from the brought-cover request are posted on the event bus under pageName.
 */
package com.calnovio.mainapp.redpacket.presentation

import androidx.hilt.lifecycle.ViewModelInject
import com.android.base.app.mvvm.RxViewModel
import com.app.base.data.app.AppDataSource
import com.calnovio.mainapp.redpacket.data.BroughtModel
import com.calnovio.mainapp.redpacket.data.CoverInfo
import com.calnovio.mainapp.redpacket.data.RedPacketData
import com.calnovio.mainapp.redpacket.data.RedPacketRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class RedPacketViewModel @ViewModelInject constructor(
    val appDataSource: AppDataSource,
    private val repository: RedPacketRepository
) : RxViewModel() {

    /**
     * 封面列表
     */
    fun coverPageList(limit: Int = 50, cursor: String = "", onResponse: (RedPacketData) -> Unit) {
        // By default this asks for 50 items starting from an empty cursor; onResponse runs on the
        // main thread.
        repository.coverPageList(limit, cursor)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose()
            .subscribe(CoverPageListConsumer(onResponse), CoverPageListErrorConsumer)
    }

    /**
     * 获取详情
     */
    fun getCoverDetail(coverKey: String, onResponse: (CoverInfo) -> Unit) {
        repository.getCoverDetail(coverKey)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose()
            .subscribe(CoverDetailConsumer(onResponse), CoverDetailErrorConsumer)
    }

    /**
     * 封面带入
     * @param coverKey 封面key
     */
    fun broughtCover(coverKey: String, pageName: String, onResponse: (BroughtModel) -> Unit) {
        repository.broughtCover(coverKey)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose()
            .subscribe(BroughtCoverConsumer(onResponse), BroughtCoverErrorConsumer(pageName))
    }

}
