package com.calnovio.mainapp.home.presentation.creator.data

/**
 * Check result of a free-text creation field: when verified, result is the text; otherwise it is
 * the field's title, to name the missing field.
 */
data class CreatorContentResult(
    val verified: Boolean = false,
    val result: String = "",
)
