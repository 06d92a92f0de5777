package com.calnovio.mainapp.home.presentation.creator.data

/** One key word chip of the AI-draw keyword and parameter rows. */
data class KeyWord(
    val word: String,
)
