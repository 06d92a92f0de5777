/*
 * Declares four callbacks that take no arguments and one that receives an expanded flag.
 */
package com.calnovio.mainapp.home.presentation.card

interface MainEntryClickListener {
    fun onChatClick()
    fun onDrawClick()
    fun onVideoClick()
    fun onMusicClick()
    fun onExpandChange(isExpand:Boolean)
}
