/*
 * Parcelable home screen payload with one nullable section per area: AI chat, drawing, video,
 * music, banners, retails, models and apps. A section left out stays null, so each one must be
 * null-checked before use.
 */
package com.calnovio.mainapp.home.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class HomeDataNew(
    // AI会话
    val chat_entries: HomeAIChatEntryData? = null,
    // AI绘画
    val draw_entries: HomeAIDrawEntryData? = null,
    // AI视频
    val video_entries: HomeAIVideoEntryData? = null,
    // AI音乐
    val music_entries: HomeAIMusicEntryData? = null,
    // banner
    val banners: HomeBannerData? = null,
    val retails: HomeBannerData? = null,
    val models: HomeModelData? = null,
    val apps: HomeAppsData? = null
) : Parcelable
