/*
 * String constants that, going by their names, fill the service and interface_type fields of a
 * HeadData header. The first group names services and the rest name interface types. JvmName makes
 * the Java-side class WSBaseDataKt rather than the default WSBaseDataKtKt, so Java callers reach
 * these constants as static fields on that class.
 */
@file:JvmName("WSBaseDataKt")

package com.calnovio.mainapp.websocket.data

const val WS_MSG_SERVICE_CONFIG = "config"
const val WS_MSG_SERVICE_SYSTEM = "sys"
const val WS_MSG_SERVICE_AI_CHAT = "chat"
const val WS_MSG_SERVICE_AI_SPEECH = "speech"
const val WS_MSG_SERVICE_AI_MUSIC = "music"
const val WS_MSG_SERVICE_AI_DRAW = "draw"
const val WS_MSG_SERVICE_AI_VIDEO = "video"

const val WS_MSG_INTERFACE_TYPE_TITLE = "push_session_tile_change"
const val WS_MSG_INTERFACE_TYPE_AI_CHAT_TITLE = "push_session_title_change"
const val WS_MSG_INTERFACE_TYPE_TEXT_MODEL_CHANGE = "text_model_change"
const val WS_MSG_INTERFACE_TYPE_AUDIO_PLAY = "text_to_audio_result"
const val WS_MSG_INTERFACE_TYPE_AUDIO_RESULT = "audio_result"

/**
 * The general create-status type comes first, followed by its music and video variants.
 */
const val WS_MSG_INTERFACE_TYPE_CREATE_STATUS = "push_create_status"
const val WS_MSG_INTERFACE_TYPE_AI_MUSIC_CREATE_STATUS = "push_create_music_status" // 音乐
const val WS_MSG_INTERFACE_TYPE_AI_VIDEO_CREATE_STATUS = "push_create_video_status" // 视频
