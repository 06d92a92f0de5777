package com.calnovio.library.net.rxjava

import com.calnovio.library.net.bean.Result
import com.calnovio.library.net.exception.ApiErrorException
import com.calnovio.library.net.gson.GsonUtils
import common.library.data.result.optional.model.OptionalResult
import io.reactivex.Flowable

/**
 * Unwraps API envelopes: a successful one becomes its payload wrapped in OptionalResult (empty
 * when the server sent no data); any other one fails the stream with an ApiErrorException that
 * carries its code, message type, message and data (as JSON).
 * A payload declared nullable (HttpResult<X?>) gives OptionalResult<X>.
 */
fun <T> Flowable<out Result<out T?>>.optionalExtractor(): Flowable<OptionalResult<T>> =
    map { result -> OptionalResult.ofNullable(checkResult(result).data) }

/**
 * The same as the extension form, for callers that pass the stream as an argument.
 */
@JvmName("optionalExtractorOf")
fun <T> optionalExtractor(flowable: Flowable<out Result<out T?>>): Flowable<OptionalResult<T>> =
    flowable.optionalExtractor()

/**
 * Passes successful envelopes on unchanged and fails the stream with an ApiErrorException for any
 * other one.
 */
fun <R : Result<*>> Flowable<R>.resultChecker(): Flowable<R> = map { checkResult(it) }

private fun <R : Result<*>> checkResult(result: R): R {
    if (!result.isSuccess) {
        val data = result.data?.let { runCatching { GsonUtils.gson().toJson(it) }.getOrNull() }
        throw ApiErrorException(result.code, result.msgType, result.message, data)
    }
    return result
}
