/*
 * Holds a mutable list, an expanded flag and an optional item-selected handler for the extend list
 * dialog.
 */
package com.calnovio.mainapp.aimusic.dialog

import android.content.Context
import com.calnovio.mainapp.aimusic.data.AIMusicItemData
import com.calnovio.mainapp.aimusic.data.AIMusicListData

class ExtendListState (
    val context: Context,
    var listData: AIMusicListData,
    var isExpanded: Boolean,
) {
    var onItemSelected: ((AIMusicItemData) -> Unit)? = null
}
