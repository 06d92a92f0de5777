/*
 * Holds the context, the item, a fixed flag saying whether the menu was opened from a list, and
 * nine nullable actions for the more menu. The actions take no arguments, so any handler that
 * needs the item reads itemData.
 */
package com.calnovio.mainapp.aimusic.dialog

import android.content.Context
import com.calnovio.mainapp.aimusic.data.AIMusicItemData

class MoreDialogState(
    var context: Context,
    var itemData: AIMusicItemData,
    val isFromList: Boolean
) {
    var onMoreEdit: (() -> Unit)? = null
    var onMoreDownload: (() -> Unit)? = null
    var onMoreCollect: (() -> Unit)? = null
    var onMoreDelete: (() -> Unit)? = null
    var onMoreShare: (() -> Unit)? = null
    var onMoreReport: (() -> Unit)? = null
    var onMoreCopyLyric: (() -> Unit)? = null
    var onMoreRemove: (() -> Unit)? = null
    var onMoreDetail: (() -> Unit)? = null
}
