/*
 * Ties Rx subscriptions to the ViewModel's lifetime through AutoDispose. The ViewModel is its own
 * ScopeProvider, and its scope is a CompletableSubject that completes in onCleared. Each
 * autoDispose overload wraps a stream with autoDisposable(this), and each extension form just
 * forwards to the matching overload, so both spellings end on the same clear signal. Subscriptions
 * made through the returned proxies are disposed once the subject completes.
 */
package com.android.base.app.mvvm

import androidx.lifecycle.ViewModel
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.CompletableSubscribeProxy
import com.uber.autodispose.FlowableSubscribeProxy
import com.uber.autodispose.MaybeSubscribeProxy
import com.uber.autodispose.ObservableSubscribeProxy
import com.uber.autodispose.ScopeProvider
import com.uber.autodispose.SingleSubscribeProxy
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.CompletableSubject

/**
 * A ViewModel whose Rx subscriptions end when it is cleared: every stream passed through
 * [autoDispose] is disposed in [onCleared].
 */
open class RxViewModel : ViewModel(), ScopeProvider {

    /**
     * Completes once, from onCleared; a completed CompletableSubject replays completion to later
     * subscribers, so a stream wrapped after clearing finds its scope already ended.
     */
    private val clearedSignal = CompletableSubject.create()

    override fun requestScope(): CompletableSource = clearedSignal

    override fun onCleared() {
        super.onCleared()
        clearedSignal.onComplete()
    }

    fun <T> autoDispose(observable: Observable<T>): ObservableSubscribeProxy<T> =
        observable.`as`(AutoDispose.autoDisposable(this))

    fun <T> autoDispose(flowable: Flowable<T>): FlowableSubscribeProxy<T> =
        flowable.`as`(AutoDispose.autoDisposable(this))

    fun <T> autoDispose(single: Single<T>): SingleSubscribeProxy<T> =
        single.`as`(AutoDispose.autoDisposable(this))

    fun <T> autoDispose(maybe: Maybe<T>): MaybeSubscribeProxy<T> =
        maybe.`as`(AutoDispose.autoDisposable(this))

    fun autoDispose(completable: Completable): CompletableSubscribeProxy =
        completable.`as`(AutoDispose.autoDisposable<Any>(this))

    /**
     * JvmName keeps each extension's JVM signature apart from the member overload, which compiles
     * to the same name and parameter type.
     */
    @JvmName("autoDisposeObservable")
    fun <T> Observable<T>.autoDispose(): ObservableSubscribeProxy<T> = autoDispose(this)

    @JvmName("autoDisposeFlowable")
    fun <T> Flowable<T>.autoDispose(): FlowableSubscribeProxy<T> = autoDispose(this)

    @JvmName("autoDisposeSingle")
    fun <T> Single<T>.autoDispose(): SingleSubscribeProxy<T> = autoDispose(this)

    @JvmName("autoDisposeMaybe")
    fun <T> Maybe<T>.autoDispose(): MaybeSubscribeProxy<T> = autoDispose(this)

    @JvmName("autoDisposeCompletable")
    fun Completable.autoDispose(): CompletableSubscribeProxy = autoDispose(this)
}
