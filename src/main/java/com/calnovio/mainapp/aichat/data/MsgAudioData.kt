/*
 * Pairs a message id with an audio URL, both defaulting to empty strings.
 */
package com.calnovio.mainapp.aichat.data

data class MsgAudioData(
    var msg_id: String = "",
    var audio_url: String = ""
)
