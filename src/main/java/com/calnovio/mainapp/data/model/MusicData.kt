/*
 * Holds music-feature settings: hints with paired numbers for each input, upload formats, on/off
 * flags, and waiting tips with a show time.
 */
package com.calnovio.mainapp.data.model

/**
 * Defaults leave absent fields empty, zero or false.
 */
data class MusicData(
    //使用帮助文本
    val use_tip: String = "",
    val simple_desc_input_hint: String = "",
    val simple_desc_input_num: Int = 0,
    val custom_lyric_input_hint: String = "",
    val custom_lyric_input_num: Int = 0,
    val custom_style_input_hint: String = "",
    val custom_style_input_num: Int = 0,
    val custom_name_input_hint: String = "",
    val custom_name_input_num: Int = 0,
    val upload_format: List<String> = emptyList(),
    //是否支持完整歌曲播放
    val fullsong_open: Boolean = false,
    //是否支持上传音频,true可上传，false不可上传
    val upload_open: Boolean = false,
    val wait_tip: List<String> = emptyList(),
    val waiting_show_time: Int = 0,
)
