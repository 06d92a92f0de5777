/*
 * Video screen settings; every field has a default, so a no-argument instance still carries the
 * extend description, prompt guide link and share subtitle.
 */
package com.calnovio.mainapp.data.model

data class VideoData(
    val input_hint: String = "",
    val extend_input_hint: String = "",
    val extend_desc: String = "将视频延长5秒，新一段将无缝延续上一段",
    val prompt_guide_url: String = "https://docs.app.example/docx/prompt-guide",
    val share_card_subtitle: String = "这是我用Demo App制作的视频",
    val wait_tip: List<String> = emptyList(),
    val waiting_show_time: Int = 0
)
