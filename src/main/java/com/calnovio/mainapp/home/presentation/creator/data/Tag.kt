package com.calnovio.mainapp.home.presentation.creator.data

/**
 * One choosable option of a creation form row; selected is its state in the option grid.
 */
data class Tag(
    val tag: String,
    var selected: Boolean = false,
)
