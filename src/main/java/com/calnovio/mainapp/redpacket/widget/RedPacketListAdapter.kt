/*
 * Adapter for the two-column cover grid. getItemViewType returns 2 for covers whose isVideo is
 * true and 1 otherwise. onCreateViewHolder builds a CoverImageViewHolder for type 1 and a
 * RedPacketCoverHolder for any other type, both from the same item layout. Each bind adds video
 * holders to videoHolders so that pauseVideos and playVideos can reach them. It also sets the
 * bottom strip's margin and background by column and attaches a debounced click that goes to the
 * listener.
 */
package com.calnovio.mainapp.redpacket.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import cn.belnoro.android.l
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.adapter.recycler.RecyclerAdapter
import com.android.base.utils.android.views.onDebouncedClick
import com.calnovio.mainapp.main.R
import com.calnovio.mainapp.redpacket.data.RedPacketCover

class RedPacketListAdapter(context: Context, private val itemClickListener: CoverClickListener?) :
    RecyclerAdapter<Any, RecyclerView.ViewHolder>(context) {

    /**
     * Video holders collected by onBindViewHolder; pauseVideos calls pause and playVideos calls
     * resume on every entry.
     */
    private val videoHolders = mutableListOf<RedPacketCoverHolder>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> CoverImageViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_red_packet_cover,
                    parent,
                    false
                )
            )
            else -> RedPacketCoverHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_red_packet_cover,
                    parent,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as KtViewHolder
        // 记录位置
        holder.itemView.tag = position
        // If the item is null, everything below is skipped, including the margins and the click
        // handler.
        val item = getItem(position) as RedPacketCover?
        item?.let { cover ->
            when (holder) {
                is CoverImageViewHolder -> holder.bindCover(cover)
                is RedPacketCoverHolder -> {
                    holder.bind(cover)
                    videoHolders.add(holder)
                }
            }

            // 针对左右设置不同的偏移量
            val params =
                holder.itemView.findViewById<ConstraintLayout>(R.id.clBottomCover)
                    .layoutParams as ConstraintLayout.LayoutParams
            // Both margins are reset because a view can move between columns. For example,
            // position 4 (even, left column) gets start margin l.Q(4) and the left background,
            // while position 5 (odd, right column) gets end margin l.Q(4) and the right
            // background.
            params.marginStart = 0
            params.marginEnd = 0
            if (position % 2 == 0) {
                params.marginStart = l.Q(4)
                params.marginEnd = 0
                holder.itemView.findViewById<ConstraintLayout>(R.id.clBottomCover)
                    .setBackgroundResource(R.drawable.bg_red_packet_bottom_left)
            } else {
                params.marginStart = 0
                params.marginEnd = l.Q(4)
                holder.itemView.findViewById<ConstraintLayout>(R.id.clBottomCover)
                    .setBackgroundResource(R.drawable.bg_red_packet_bottom_right)
            }

            // With a null listener, taps do nothing; the cover captured here is the item bound at
            // this position.
            holder.itemView.onDebouncedClick {
                itemClickListener?.onCoverClick(cover)
            }
        }
    }

    /**
     * A null item, or an isVideo that is false, gives type 1, so such a cell uses the image
     * holder.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position) as RedPacketCover?
        return if (item?.isVideo == true) {
            2
        } else {
            1
        }
    }

    // 暂停播放
    fun pauseVideos() {
        videoHolders.forEach {
            it.pause()
        }
    }

    fun playVideos() {
        videoHolders.forEach {
            it.resume()
        }
    }
}
