/*
 * Builds CacheStores over private SharedPreferences files named from a cache id, so every store
 * built with one id reads and writes the same file.
 */
package com.android.sdk.cache

import android.content.Context

/**
 * Creates [CacheStore]s: stores with the same cache id share their content.
 */
class CacheFactory {

    fun createBuilder(context: Context): Builder = Builder(context.applicationContext ?: context)

    class Builder internal constructor(private val context: Context) {

        // Left unchanged, build() opens "cache_store_default-cache".
        private var cacheId: String = "default-cache"

        fun setCacheId(cacheId: String): Builder {
            this.cacheId = cacheId
            return this
        }

        fun build(): CacheStore =
            CacheStore(context.getSharedPreferences("cache_store_$cacheId", Context.MODE_PRIVATE))
    }
}
