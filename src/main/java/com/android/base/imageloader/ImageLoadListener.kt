package com.android.base.imageloader

/**
 * Callbacks of one image load. [onLoadStart] comes first, then [onLoadSuccess] or [onLoadFail],
 * then [onLoadEnd].
 */
interface ImageLoadListener<T> {

    fun onLoadStart() {}

    fun onLoadSuccess(resource: T)

    fun onLoadFail() {}

    fun onLoadEnd() {}
}
