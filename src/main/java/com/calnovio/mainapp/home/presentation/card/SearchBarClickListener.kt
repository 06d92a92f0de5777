/*
 * Declares two callbacks without arguments, one for search and one for clearing.
 */
package com.calnovio.mainapp.home.presentation.card

interface SearchBarClickListener {
    fun onSearchClick()
    fun onClearClick()
}
