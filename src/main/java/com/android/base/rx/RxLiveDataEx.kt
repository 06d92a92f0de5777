package com.android.base.rx

import androidx.lifecycle.MutableLiveData
import com.android.base.data.Resource
import io.reactivex.Completable
import io.reactivex.disposables.Disposable

/**
 * Subscribes this Completable and reports its failure into [liveData] as [Resource.error]. A
 * [Resource] only describes failures, so completion posts nothing; the work on success belongs
 * in the stream itself (e.g. `doOnComplete`). Posting makes this safe from any thread.
 */
fun Completable.subscribeWithLiveData(liveData: MutableLiveData<Resource<Any>>): Disposable {
    return subscribe({}, { error -> liveData.postValue(Resource.error(error)) })
}
