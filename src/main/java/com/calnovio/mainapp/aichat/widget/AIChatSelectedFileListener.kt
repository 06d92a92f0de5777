/*
 * Callback contract for a list of selected-file cards: deletion is reported by position, and
 * clicks and selections carry the item too.
 */
package com.calnovio.mainapp.aichat.widget

import com.calnovio.mainapp.aichat.data.AIChatSelectedFileCardItemData

interface AIChatSelectedFileListener {
    fun onItemDelete(position: Int)

    fun onItemClick(item: AIChatSelectedFileCardItemData, position: Int)

    fun onItemSelected(item: AIChatSelectedFileCardItemData, position: Int)

}
