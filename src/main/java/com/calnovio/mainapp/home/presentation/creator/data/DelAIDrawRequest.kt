package com.calnovio.mainapp.home.presentation.creator.data

/** Body of aimoss/resource/del: the ids of the drawings to delete. */
data class DelAIDrawRequest(
    val ids: List<String>,
)
