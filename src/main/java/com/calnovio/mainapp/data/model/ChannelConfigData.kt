/*
 * Carries five on/off flags, all false by default, named in snake_case without annotations.
 */
package com.calnovio.mainapp.data.model

data class ChannelConfigData(
    val video_entry : Boolean = false,
    val music_entry : Boolean = false,
    val right_image: Boolean = false,
    val force_login: Boolean = false,
    val guide_login: Boolean = false,
)
