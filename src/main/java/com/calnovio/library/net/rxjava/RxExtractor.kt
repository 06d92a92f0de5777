/*
 * Merges a remote stream with a local cache stream. Local input is replayed, so it is subscribed
 * once and read by every branch. Each remote item is checked against each cached local item by a
 * selector, passed to onNewData, and merged with the present local items. The ReturningError
 * variant turns results and remote errors into tagged CombinedResult items.
 */
package com.calnovio.library.net.rxjava

import com.calnovio.library.net.exception.NetworkErrorException
import com.calnovio.library.net.utils.NetworkUtil
import common.library.data.result.optional.model.OptionalResult
import io.reactivex.Flowable

/**
 * return data,
 * if no network, return disk data or error
 * if has network, return remote data or local data or error
 */
fun <T> combineRemoteAndLocal(
    remote: Flowable<OptionalResult<T>>,
    local: Flowable<OptionalResult<T>>,
    selector: (new: T?, old: T?) -> Boolean,
    onNewData: (data: T?) -> Unit
): Flowable<OptionalResult<T>> {
    // Offline, only local data is used, and an absent value becomes a NetworkErrorException.
    if (!NetworkUtil.isConnected()) {
        return local.flatMap {
            if (it.isPresent) {
                return@flatMap Flowable.just(it)
            } else {
                return@flatMap Flowable.error<OptionalResult<T>>(
                    NetworkErrorException()
                )
            }
        }
    }
    // Connects now and replays local items to every branch; an empty local stream becomes one
    // absent value, so the branches below see an item.
    val cachedLocal = local
        .defaultIfEmpty(OptionalResult.empty())
        .replay().apply { connect() }
    // A remote failure is dropped when cached data exists and rethrown only when local had
    // nothing.
    val cachedSafeRemote = remote.onErrorResumeNext { exception: Throwable ->
        cachedLocal.flatMap {
            if (!it.isPresent) {
                Flowable.error(
                    exception
                )
            } else {
                Flowable.empty<OptionalResult<T>>()
            }
        }
    }.flatMap { remote ->
        cachedLocal.flatMap { new ->
            if (new.isPresent && !selector.invoke(new.get(), remote.getOrDefault(null))) {
                // The selector gets the local value first and the remote one second; false drops
                // the remote item, as for local A and remote A with the default selector.
                Flowable.empty<OptionalResult<T>>()
            } else {
                onNewData.invoke(remote.getOrDefault(null))
                Flowable.just(remote)
            }
        }
    }
    // An error from either branch is delivered only after the other finishes.
    return Flowable.mergeDelayError(
        cachedLocal.filter { it.isPresent },
        cachedSafeRemote
    )
}

fun <T> combineRemoteAndLocalReturningError(
    remote: Flowable<OptionalResult<T>>,
    local: Flowable<OptionalResult<T>>,
    delayNetError: Boolean = false,
    selector: (new: T?, old: T?) -> Boolean,
    onNewData: (data: T?) -> Unit
): Flowable<CombinedResult<T>> {

    val cachedLocal = local
        .defaultIfEmpty(OptionalResult.empty())
        .replay().apply { connect() }
    val complexRemote = remote.flatMap { remote ->
        cachedLocal.flatMap { new ->
            if (new.isPresent && !selector.invoke(new.get(), remote.getOrDefault(null))) {
                Flowable.empty<OptionalResult<T>>()
            } else {
                onNewData.invoke(remote.getOrDefault(null))
                Flowable.just(remote)
            }
        }
    }.map {
        // Remote failures become Remote results with null data and the throwable, so this stream
        // completes instead of failing.
        CombinedResult(DataType.Remote, it.getOrDefault(null), null)
    }.onErrorResumeNext { throwable: Throwable ->
        if (delayNetError) cachedLocal.flatMap {
            Flowable.just(CombinedResult<T>(DataType.Remote, null, throwable))
        } else Flowable.just(CombinedResult<T>(DataType.Remote, null, throwable))
    }
    val transformedLocal = cachedLocal.filter { it.isPresent }
        .map { CombinedResult(DataType.Disk, it.get(), null) }
    return Flowable.mergeDelayError<CombinedResult<T>>(
        transformedLocal,
        complexRemote
    )
}

/**
 * The default selector keeps a remote item only when it differs from the local value.
 */
fun <T> combineRemoteAndLocal(
    remote: Flowable<OptionalResult<T>>,
    local: Flowable<OptionalResult<T>>,
    onNewData: (data: T?) -> Unit
) = combineRemoteAndLocal(
    remote,
    local,
    { new, old -> new != old },
    onNewData
)

fun <T> combineRemoteAndLocalReturningError(
    remote: Flowable<OptionalResult<T>>,
    local: Flowable<OptionalResult<T>>,
    delayNetError: Boolean = false,
    onNewData: (data: T?) -> Unit
) = combineRemoteAndLocalReturningError(
    remote, local, delayNetError,
    { new, old -> new != old },
    onNewData
)
