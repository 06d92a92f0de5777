package com.calnovio.mainapp.aichat.db

import android.text.TextUtils
import androidx.room.TypeConverter
import com.app.base.data.utils.JsonUtils
import com.calnovio.mainapp.aichat.data.AudioInfo

class AudioInfoConverter {
    @TypeConverter
    fun toAudioInfo(value: String?): AudioInfo {
        // Null or empty column text maps to a default AudioInfo instead of being parsed.
        if (value.isNullOrEmpty()) return AudioInfo()
        return JsonUtils.fromJson(value, AudioInfo::class.java)
    }

    @TypeConverter
    fun fromAudioInfo(audio: AudioInfo?): String {
        // A missing AudioInfo is stored as empty text, which toAudioInfo reads back as a default.
        if (audio == null) return ""
        return JsonUtils.toJson(audio)
    }
}
