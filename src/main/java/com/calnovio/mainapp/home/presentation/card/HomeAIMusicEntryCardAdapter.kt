/*
 * Fills each grid cell of the music entry card from a HomeAIEntryItemData. It loads the image,
 * sets the title and description, wires a debounced tap that forwards the item to the listener,
 * and sets divider visibility from the cell's position and the list size. Cells are inflated from
 * adapter_card_home_ai_music_entry. The divider rule assumes the two-span grid set up by
 * HomeAIMusicEntryCard.
 */
package com.calnovio.mainapp.home.presentation.card

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.adapter.recycler.RecyclerAdapter
import com.android.base.imageloader.ImageLoader
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.visibleOrGone
import com.calnovio.mainapp.home.data.HomeAIEntryItemData
import com.calnovio.mainapp.main.R
import kotlinx.android.synthetic.main.adapter_card_home_ai_music_entry.*

class HomeAIMusicEntryCardAdapter(
    context: Context,
    private val clickListener: HomeAIMusicEntryCardClickListener?
) : RecyclerAdapter<HomeAIEntryItemData, KtViewHolder>(context) {
    override fun onBindViewHolder(viewHolder: KtViewHolder, position: Int) {
        viewHolder.run {
            // The tag is written before the lookup, so it is set even when getItem returns null.
            itemView.tag = position
            getItem(position)?.let { item ->
                ImageLoader.getInstance().display(tvHomeAIMusicEntryIcon, item.img_url)
                tvHomeAIMusicEntryName.run {
                    text = item.text
                }
                tvHomeAIMusicEntryDesc.run {
                    text = item.desc
                }
                this.itemView.onDebouncedClick {
                    // A null listener makes the tap a no-op.
                    clickListener?.onClick(item)
                }
            }
            // Dividers: no bottom line on the last row, right line only on the left column
            val column = if (getDataSize() % 2 == 0) 2 else 1
            // The divider steps run even without an item. Worked example: 2 items gives column 2,
            // so neither position shows a bottom line. 7 items gives column 1, so positions 0 to 5
            // show it and position 6 hides it.
            bottomLine.visibleOrGone(position < getDataSize() - column)
            rightLine.visibleOrGone(position % 2 == 0)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KtViewHolder {
        val view = LayoutInflater.from(this.context).inflate(R.layout.adapter_card_home_ai_music_entry, parent, false)
        return KtViewHolder(view)
    }
}
