/*
 * RecyclerView adapter that shows each HomeCommonItemData as an inflated cell holding an icon
 * loaded from icon_url. A debounced tap on the whole cell is forwarded to the optional
 * HomeModelEntryClickListener.
 */
package com.calnovio.mainapp.home.presentation.card

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.adapter.recycler.RecyclerAdapter
import com.android.base.imageloader.ImageLoader
import com.android.base.utils.android.views.onDebouncedClick
import com.calnovio.mainapp.home.data.HomeCommonItemData
import com.calnovio.mainapp.main.R

class HomeModelEntryCardAdapter(
    context: Context,
    private val itemClickListener: HomeModelEntryClickListener?
) : RecyclerAdapter<HomeCommonItemData, KtViewHolder>(context) {

    override fun onBindViewHolder(viewHolder: KtViewHolder, position: Int) {
        // The tag is rewritten on every bind, so it follows the view as it is recycled.
        viewHolder.itemView.setTag(position)
        // A null item leaves the view untouched, keeping whatever icon and click handler its
        // previous bind set.
        val item: HomeCommonItemData? = getItem(position)
        item?.let {

            val ivMode = viewHolder.itemView.findViewById<ImageView>(R.id.ivMode)
            ImageLoader.getInstance().display(ivMode, item.icon_url)

            // The handler is replaced on each bind and captures this item, so a recycled view
            // reports the item now bound to it. With a null listener, taps do nothing.
            viewHolder.itemView.onDebouncedClick {
                itemClickListener?.onClick(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KtViewHolder {
        // attachToRoot is false, so layout params come from the parent while the RecyclerView
        // attaches the view itself.
        return KtViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_card_home_model_entry, parent, false))
    }
}
