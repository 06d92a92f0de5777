/*
 * Copies the item's lyric to the clipboard when a view in the detail dialog is long-pressed.
 */
package com.calnovio.mainapp.aimusic.dialog

import android.view.View
import com.calnovio.mainapp.aimusic.data.AIMusicItemData
import com.calnovio.mainapp.home.util.Util

internal class LyricLongClickListener(
    private val dialog: AIMusicDetailDialog,
    private val itemData: AIMusicItemData
) : View.OnLongClickListener {
    override fun onLongClick(view: View?): Boolean {
        Util.copyToClipboard(dialog.context, itemData.lyric)
        // Returning true consumes the long press, so no normal click follows it.
        return true
    }
}
