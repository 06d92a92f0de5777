/*
 * Defines how one AI chat message is stored as a row of the Room table ai_chat_message, with
 * message text, reasoning text and timing, audio, sender and receiver ids, session and model data,
 * and per-message selection, playback and loading flags.
 */
package com.calnovio.mainapp.aichat.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * msg_id is the primary key, stored in the column "id". It defaults to an empty string, so each
 * message needs its own distinct msg_id set before insert. No property is marked ignored, so Room
 * also stores every flag, such as isSelected, as a column.
 */
@Entity(tableName = "ai_chat_message")
data class Message(
    @PrimaryKey
    @ColumnInfo(name = "id")
    var msg_id: String = "",
    var ty: Int = 0,
    var content: String = "",

    var think_content: String? = "",
    var think_time: Int? = 0,
    var showThink: Boolean? = true,

    var ct: Long = 0L,
    var fuid: String = "",
    var tuid: String = "",
    var seq: Int = 0,
    var session_id: String? = "",
    var audio: AudioInfo? = AudioInfo(),
    var s_status: String? = "",
    var sendState: Boolean = true,
    var isSelectState: Boolean = false,
    var isSelected: Boolean = false,
    var isLoadingMsg: Boolean = false,
    var isPlayVoiceIng: Boolean = false,
    var isPauseVoice: Boolean = false,
    var isLoadingUrl: Boolean = false,
    var content_type: String? = "",
    var urls: List<String>? = emptyList(),
    var fileIndex: Int? = 0,
    var waiting: Boolean? = false,
    var showSpeed: Boolean? = false,
    var speeding: Boolean? = false,
    var model_id: Int? = 1,
    var model: String? = "calnovio-4",
    var ref_id: String? = "",
)
