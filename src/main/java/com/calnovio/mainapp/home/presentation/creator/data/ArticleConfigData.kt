package com.calnovio.mainapp.home.presentation.creator.data

import com.google.gson.annotations.SerializedName

/**
 * 美文
 */
data class ArticleConfigData(
    @SerializedName("tip")
    val tips: TagTips? = null,
    val lines: List<TagData> = emptyList(),
)
