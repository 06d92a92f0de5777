/*
 * Binds entry items into rows, each inflated from one layout, showing an image, a label and an
 * optional leading divider. Taps go to the EntryClickListener passed at construction, if there is
 * one.
 */
package com.calnovio.mainapp.home.presentation.card

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.adapter.recycler.RecyclerAdapter
import com.android.base.imageloader.ImageLoader
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setVisibleOrGone
import com.calnovio.mainapp.data.model.EntryData
import com.calnovio.mainapp.main.R
import kotlinx.android.synthetic.main.adapter_card_home_entry.*

class HomeEntryCardAdapter(
    context: Context,
    val clickListener: EntryClickListener?
) : RecyclerAdapter<Any, RecyclerView.ViewHolder>(context) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return KtViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_card_home_entry, parent, false))
    }

    // Items that are not EntryData get no binding, so their row keeps whatever the holder last
    // showed.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val ktHolder = holder as KtViewHolder
        if (getItem(position) is EntryData) {
            val it = getItem(position) as EntryData
            ImageLoader.getInstance().display(ktHolder.ivHomeEntry, it.img_url)
            ktHolder.tvHomeEntry.text = it.text
            // Only the row at position 0 shows startLine. Every other row hides it, which also
            // clears it on recycled holders.
            ktHolder.startLine.setVisibleOrGone(position == 0)
            ktHolder.itemView.onDebouncedClick { _ -> clickListener?.onEntryClick(it) }
        }
    }
}
