/*
 * Holds home-screen configuration mapped from JSON with Gson; every property has a default used
 * when no value is supplied, and only homeDialog and vipTabTipUrl read differently named JSON
 * keys.
 */
package com.calnovio.mainapp.data.model

import com.google.gson.annotations.SerializedName

/**
 * Nested settings default to new instances, so they can be read without null checks when defaults
 * apply.
 */
data class HomeConfigData(
    val anim_content_new: AnimContent = AnimContent(),
    
    val ai_chat_entry_desc: String = "解决你的各种问题",
    val ai_draw_entry_desc: String = "画你所想 妙笔生花",
    val ai_music_entry_desc: String = "创作你的音乐",
    val ai_video_entry_desc: String = "制作引人入胜的视频",
    val free_experience_img_url: String = "",
    val show_subscribe_entry: Boolean = true,
    val subscribe_entry_img_url: String = "",
    val show_free_experience_dialog: Boolean = false,
    
    val entry_types: List<EntryData> = emptyList(),
    
    val retail_tab_text: String = "赚钱",
    val last_tab_entry: String = "plaza",
    val plaza_home_url: String = "https://app.example/plaza-test/#/",
    
    val appreview: AppReviewData = AppReviewData(),
    val get_book: BookData = BookData(),
    val get_aigc: AIGCData = AIGCData(),
    val get_profile: ProfileData = ProfileData(),

    @SerializedName("home_dialog") val homeDialog: HomeDialogData = HomeDialogData(),
    @SerializedName("vip_tab_tip_url") val vipTabTipUrl: String = "",
    val pc_link: String = ""
) {
    /**
     * Matches "plaza" exactly and case-sensitively; with the default last_tab_entry, this returns
     * true.
     */
    fun showPlaza(): Boolean = "plaza" == last_tab_entry
}
