/*
 * Shows each row of the hot-recommendation card as a title row with its own nested vertical list
 * of tracks taken from an AIMusicHomeHotItemData. Every bind builds a new
 * AIMusicHomeHotCardItemAdapter and gives it this row's position and the shared listener, so inner
 * clicks can report both the row index and the item index. A separator line at the top is drawn
 * only on the first row.
 */
package com.calnovio.mainapp.aimusic.card

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.adapter.recycler.RecyclerAdapter
import com.android.base.utils.android.views.setVisibleOrGone
import com.calnovio.mainapp.aimusic.data.AIMusicHomeHotItemData
import com.calnovio.mainapp.main.R

/**
 * 描述：卡面列表热门推荐
 */
class AIMusicHomeHotCardAdapter(
    context: Context, private val clickListener: AIMusicItemActionListener?
) : RecyclerAdapter<Any, RecyclerView.ViewHolder>(context) {
    /**
     * Holds only the inner adapter made by the most recent bind; each bind overwrites it, so it
     * does not point to any particular row's list.
     */
    private var itemAdapter: AIMusicHomeHotCardItemAdapter? = null
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is KtViewHolder) {
            holder.itemView.tag = position
            (getItem(position) as AIMusicHomeHotItemData?)?.let {
                holder.itemView.findViewById<RecyclerView>(R.id.rvMusicCardHotItemList).run {
                    // A fresh inner adapter on every bind, carrying this row's position so the
                    // listener can tell which row an inner click came from.
                    itemAdapter = AIMusicHomeHotCardItemAdapter(context, position, clickListener)
                    (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                    layoutManager = LinearLayoutManager(context)
                    adapter = itemAdapter
                    itemAdapter?.replaceAll(it.hotItems)
                }

                // Row 0 shows the start line, and rows 1, 2 and later hide it as gone.
                holder.itemView.findViewById<View>(R.id.lineMusicHomeHotStart)
                    .setVisibleOrGone(position == 0)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return KtViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_card_music_home_hot, parent, false))
    }
}
