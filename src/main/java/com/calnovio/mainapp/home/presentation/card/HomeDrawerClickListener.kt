package com.calnovio.mainapp.home.presentation.card

/**
 * Taps on the drawer card's history entries.
 */
interface HomeDrawerClickListener {
    fun onMusicHistoryClick()
    fun onVideoHistoryClick()
}
