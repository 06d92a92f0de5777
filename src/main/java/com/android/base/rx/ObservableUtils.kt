package com.android.base.rx

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import timber.log.Timber

/**
 * Subscribing helpers for streams whose errors need no handling by the caller.
 */
object ObservableUtils {

    /** Subscribes [onNext] to [observable]; an error is logged instead of crashing the app. */
    @JvmStatic
    fun <T : Any> subscribeOnNext(observable: Observable<T>, onNext: (T) -> Unit): Disposable {
        return observable.subscribe({ onNext(it) }, { Timber.e(it, "ObservableUtils.subscribeOnNext") })
    }
}
