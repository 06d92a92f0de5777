package com.android.base.utils.android.storage

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.JsonParseException
import java.lang.reflect.Type

/**
 * [Storage] on the SharedPreferences file [name]; entities are kept as JSON strings (Gson).
 * Writes are committed before the call returns, so they survive an exit of the process right
 * after (logout and the debug switches end the process at once).
 *
 * @param multiProcess open the file in MODE_MULTI_PROCESS, so other processes' writes are seen
 */
class PreferencesStorage(
    context: Context,
    name: String,
    multiProcess: Boolean
) : Storage {

    @Suppress("DEPRECATION")
    private val preferences: SharedPreferences = context.getSharedPreferences(
        name,
        if (multiProcess) Context.MODE_MULTI_PROCESS else Context.MODE_PRIVATE
    )

    override fun putBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).commit()
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        read(defaultValue) { preferences.getBoolean(key, defaultValue) }

    override fun putInt(key: String, value: Int) {
        preferences.edit().putInt(key, value).commit()
    }

    override fun getInt(key: String, defaultValue: Int): Int =
        read(defaultValue) { preferences.getInt(key, defaultValue) }

    override fun putLong(key: String, value: Long) {
        preferences.edit().putLong(key, value).commit()
    }

    override fun getLong(key: String, defaultValue: Long): Long =
        read(defaultValue) { preferences.getLong(key, defaultValue) }

    override fun putString(key: String, value: String?) {
        if (value == null) {
            remove(key)
        } else {
            preferences.edit().putString(key, value).commit()
        }
    }

    override fun getString(key: String, defaultValue: String): String =
        read(defaultValue) { preferences.getString(key, defaultValue) ?: defaultValue }

    override fun getString(key: String): String? = read(null) { preferences.getString(key, null) }

    override fun putEntity(key: String, entity: Any?) {
        if (entity == null) {
            remove(key)
        } else {
            putString(key, GSON.toJson(entity))
        }
    }

    override fun <T> getEntity(key: String, type: Type): T? {
        val json = getString(key) ?: return null
        return try {
            GSON.fromJson<T>(json, type)
        } catch (e: JsonParseException) {
            null
        }
    }

    override fun remove(key: String) {
        preferences.edit().remove(key).commit()
    }

    override fun contains(key: String): Boolean = preferences.contains(key)

    override fun clearAll() {
        preferences.edit().clear().commit()
    }

    /**
     * A key written earlier with a value of another type reads as the default.
     */
    private inline fun <R> read(defaultValue: R, reader: () -> R): R = try {
        reader()
    } catch (e: ClassCastException) {
        defaultValue
    }

    private companion object {
        val GSON = Gson()
    }
}
