/*
 * Handles selection callbacks from the drawing list adapter. A call with isSelected true only
 * refreshes the select-all label. Any other call opens the gallery on the item's media.
 */
package com.calnovio.mainapp.home.presentation.creator.creatorcontent

import android.widget.TextView
import com.app.base.data.api.MixMedia
import com.calnovio.mainapp.home.presentation.creator.data.AIDrawImageData
import com.calnovio.mainapp.home.presentation.creator.data.toMixMedia
import com.calnovio.mainapp.main.R
import com.calnovio.sysapp.gallery.GalleryActivity

/** AIDraw item select adapter. */
class AIDrawItemClickListener internal constructor(
    private val fragment: AIDrawListFragment,
) : AIDrawListAdapter.SelectionCallback {
    override fun onItemSelected(item: AIDrawImageData, position: Int, isSelected: Boolean) {
        if (isSelected) {
            val isAllSelected = fragment.adapter.isAllSelected()
            // When every item is selected, the label offers 取消全选; otherwise it offers 全选.
            fragment.requireView().findViewById<TextView>(R.id.tvAll).text = if (isAllSelected) "取消全选" else "全选"
            return
        }

        // Each res_rel entry is converted in order, so an item with 3 results gives a 3-entry
        // gallery list that opens at the given position.
        val mixMedia = item.res_rel.mapTo(ArrayList<MixMedia>()) { it.toMixMedia() }
        GalleryActivity.GalleryBuilder().apply {
            setMediaList(mixMedia)
            setPosition(position)
            setAppName(fragment.resources.getString(R.string.app_name))
            setCanDownload(true)
        }.start(fragment.requireActivity())
    }
}
