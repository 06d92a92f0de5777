/*
 * Shared string constants for chat stream states, message content types, and voice gender and
 * locale values.
 */
package com.calnovio.mainapp.aichat.data

const val CHAT_STREAM_SEARCHING = "SEARCHING"
const val CHAT_STREAM_SEARCH_VISITING = "SEARCH_VISITING"
const val CHAT_STREAM_SEARCH_FINISH = "SEARCH_FINISH"
/**
 * The finish and cancel states are lowercase, unlike the search states.
 */
const val CHAT_STREAM_FINISH = "stop"
const val CHAT_STREAM_CANCEL = "cancel"

const val MSG_STREAM_CONTENT_TYPE_THINK = "think"
const val MSG_STREAM_CONTENT_TYPE_COMMON = "common"

const val VOICE_WOMAN = "Female"
const val VOICE_MAN = "Male"

const val VOICE_CN = "zh-CN"
const val VOICE_US = "en-US"
