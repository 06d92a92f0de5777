/*
 * Holds the context, the non-null item and the view model for a detail dialog. It also holds nine
 * nullable handlers, all unset at first and assigned by the caller: eight act on a single item and
 * one reports list changes.
 */
package com.calnovio.mainapp.aimusic.dialog

import android.content.Context
import com.calnovio.mainapp.aimusic.AIMusicViewModel
import com.calnovio.mainapp.aimusic.data.AIMusicItemData
import com.calnovio.mainapp.aimusic.data.AIMusicListData

class DetailDialogState (
    val context: Context,
    var itemData: AIMusicItemData,
    val viewModel: AIMusicViewModel
) {
    var onPlayClick: ((AIMusicItemData) -> Unit)? = null
    var onDownloadClick: ((AIMusicItemData) -> Unit)? = null
    var onEditClick: ((AIMusicItemData) -> Unit)? = null
    var onDeleteClick: ((AIMusicItemData) -> Unit)? = null
    var onShareClick: ((AIMusicItemData) -> Unit)? = null
    var onReportClick: ((AIMusicItemData) -> Unit)? = null
    /**
     * This is the only handler that receives an AIMusicListData instead of one item.
     */
    var onListChanged: ((AIMusicListData) -> Unit)? = null
    var onCollectClick: ((AIMusicItemData) -> Unit)? = null
    var onRemoveClick: ((AIMusicItemData) -> Unit)? = null
}
