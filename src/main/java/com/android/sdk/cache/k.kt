package com.android.sdk.cache

/**
 * Another name under which callers import the one type token, [CacheTypeToken].
 */
typealias k<T> = CacheTypeToken<T>
