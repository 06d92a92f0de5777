package com.android.base.concurrent

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Hands out the coroutine dispatchers, so code asks for "the io dispatcher" instead of naming
 * Dispatchers directly (and tests can provide another).
 */
open class DispatcherProvider @Inject constructor() {

    /** For blocking IO: files, streams, bitmap decoding. */
    open fun io(): CoroutineDispatcher = Dispatchers.IO
}
