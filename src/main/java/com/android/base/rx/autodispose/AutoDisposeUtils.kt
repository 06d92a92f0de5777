package com.android.base.rx.autodispose

import androidx.lifecycle.LifecycleOwner
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.CompletableSubscribeProxy
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Completable

/**
 * Ties Rx subscriptions to a lifecycle: the subscription is disposed when the owner reaches the
 * event opposite to the current one (for example ON_DESTROY for a subscription made after
 * ON_CREATE).
 */
object AutoDisposeUtils {

    @JvmStatic
    fun bindLifecycle(completable: Completable, owner: LifecycleOwner): CompletableSubscribeProxy {
        return completable.`as`(AutoDispose.autoDisposable<Any>(AndroidLifecycleScopeProvider.from(owner)))
    }
}
