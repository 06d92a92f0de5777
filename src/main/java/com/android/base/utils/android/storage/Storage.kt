package com.android.base.utils.android.storage

import java.lang.reflect.Type

/**
 * A persistent key-value store. Plain values keep their own type; objects ("entities") are
 * stored as JSON and read back with the [Type] they were stored as (a type token's `type` or a
 * class). Reading a missing key gives the default value, or null for entities.
 */
interface Storage {

    fun putBoolean(key: String, value: Boolean)

    fun getBoolean(key: String, defaultValue: Boolean): Boolean

    fun putInt(key: String, value: Int)

    fun getInt(key: String, defaultValue: Int): Int

    fun putLong(key: String, value: Long)

    fun getLong(key: String, defaultValue: Long): Long

    /**
     * A null value removes the key.
     */
    fun putString(key: String, value: String?)

    fun getString(key: String, defaultValue: String): String

    fun getString(key: String): String?

    /**
     * Stores [entity] as JSON; a null entity removes the key.
     */
    fun putEntity(key: String, entity: Any?)

    /**
     * Reads the entity stored under [key] as [type]; null when the key is missing or its content
     * does not parse as [type].
     */
    fun <T> getEntity(key: String, type: Type): T?

    fun remove(key: String)

    fun contains(key: String): Boolean

    fun clearAll()

    // Other names under which callers store and read entities.

    fun put(key: String, value: Any?) = putEntity(key, value)

    fun putObject(key: String, value: Any?) = putEntity(key, value)

    fun save(key: String, value: Any?) = putEntity(key, value)

    fun <T> get(key: String, type: Type): T? = getEntity(key, type)

    fun <T> get(key: String, clazz: Class<T>): T? = getEntity(key, clazz)

    fun <T> getObject(key: String, type: Type): T? = getEntity(key, type)

    fun <T> getObject(key: String, clazz: Class<T>): T? = getEntity(key, clazz)

    fun <T> getData(key: String, type: Type): T? = getEntity(key, type)

    fun <T> getOrNull(key: String, type: Type): T? = getEntity(key, type)
}
