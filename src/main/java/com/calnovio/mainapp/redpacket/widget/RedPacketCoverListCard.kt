/*
 * Card that shows red packet covers in a two-column grid. onBind only reacts to RedPacketData: it
 * builds a new RedPacketListAdapter with the current click listener, attaches a two-span grid
 * layout manager and fills the adapter with data.items. Any other data type leaves the list
 * unchanged. pauseVideos and playVideos forward to the adapter and do nothing before the first
 * RedPacketData bind.
 */
package com.calnovio.mainapp.redpacket.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.app.base.card.BaseCard
import com.bilibili.boxing_impl.view.HackyGridLayoutManager
import com.calnovio.mainapp.main.R
import com.calnovio.mainapp.redpacket.data.RedPacketData

/**
 * 封面列表
 */
class RedPacketCoverListCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseCard(context, attrs, 0) {

    private var itemClickListener: CoverClickListener? = null

    init {
        inflate(context, R.layout.card_red_packet_cover, this)
    }

    override fun onBind(data: Any) {
        super.onBind(data)
        if (data is RedPacketData) {
            val rv = findViewById<RecyclerView>(R.id.rvRedPacketCover)
            adapter = RedPacketListAdapter(rv.context, itemClickListener)
            rv.layoutManager = HackyGridLayoutManager(rv.context, 2)
            rv.adapter = adapter
            adapter?.replaceAll(data.items)
        }
    }

    // 暂停播放
    fun pauseVideos() {
        adapter?.pauseVideos()
    }

    fun playVideos() {
        adapter?.playVideos()
    }

    private var adapter: RedPacketListAdapter? = null
    /**
     * Only adapters built by later onBind calls get the listener, so set it before binding. The
     * method returns this so calls can be chained.
     */
    fun setItemClickListener(itemClickListener: CoverClickListener): RedPacketCoverListCard {
        this.itemClickListener = itemClickListener
        return this
    }

}
