/*
 * Reacts to a tag tap in a CreatorContentView list. It moves the adapter's selected position to
 * the tapped item, refreshes the old and new rows, and passes the tag to the callback.
 */
package com.calnovio.mainapp.widget

import androidx.recyclerview.widget.RecyclerView
import com.calnovio.mainapp.home.presentation.creator.data.Tag
import com.calnovio.mainapp.main.R
import log.util.Logger

class TagSelectListener internal constructor(
    private val creatorView: CreatorContentView,
    private val callback: (Tag) -> Unit,
) : CreatorContentView.ItemAdapter.OnItemClickListener {

    override fun onItemClick(position: Int, tag: Tag) {
        // The selection update is posted to the RecyclerView's message queue, so callback(tag)
        // runs before the adapter changes.
        creatorView.findViewById<RecyclerView>(R.id.rvTypes).post {
            try {
                with(creatorView.adapter) {
                    val lastPosition = getSelectedPosition()
                    setSelectedPosition(position)
                    // Both the previous and the new position are notified so each row rebinds
                    // against the new selection. Tapping the selected row notifies it twice.
                    notifyItemChanged(lastPosition)
                    notifyItemChanged(position)
                }
            } catch (e: Exception) {
                Logger.e("error: $e")
            }
        }

        callback(tag)
    }
}
