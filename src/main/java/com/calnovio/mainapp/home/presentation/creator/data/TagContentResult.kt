package com.calnovio.mainapp.home.presentation.creator.data

/**
 * Check result of one creation form row: when verified, result is the entered or chosen value of
 * the row rowKey/label; otherwise result names the row that is missing.
 */
data class TagContentResult(
    val verified: Boolean = false,
    val rowKey: Int = 0,
    val label: String? = null,
    val result: String = "",
)
