/*
 * Room converters that store a string list as JSON text and read it back.
 */
package com.calnovio.mainapp.aichat.db

import android.text.TextUtils
import androidx.room.TypeConverter
import com.app.base.data.utils.JsonUtils
import com.google.gson.reflect.TypeToken

/**
 * List<String> 与 String 互转。
 */
class StringListConverter {

    @TypeConverter
    fun toJson(list: List<String>?): String {
        // Null and empty lists are both stored as "[]".
        if (list == null || list.isEmpty()) return "[]"
        return JsonUtils.toJson(list)
    }

    @TypeConverter
    fun fromJson(json: String?): List<String> {
        // Null or empty column text reads back as an empty list without parsing.
        if (TextUtils.isEmpty(json)) return emptyList()
        val type = object : TypeToken<List<String>>() {}.type
        return JsonUtils.fromType(json, type)
    }
}
