package com.android.sdk.cache

import android.content.SharedPreferences

/**
 * A named key-value store of strings, kept on disk across launches. Made by
 * [CacheFactory.Builder.build].
 */
class CacheStore internal constructor(private val preferences: SharedPreferences) {

    fun putString(key: String, value: String?) {
        preferences.edit().putString(key, value).apply()
    }

    fun getString(key: String): String? = preferences.getString(key, null)

    fun remove(key: String) {
        preferences.edit().remove(key).apply()
    }
}
