/*
 * Binds each CardData into an app cell. The cell holds a thumbnail loaded through ImageLoader, a
 * bold title, a description and a hot-count badge, and a debounced tap passes the item to
 * onCardClick.
 */
package com.calnovio.mainapp.home.presentation.card

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.adapter.recycler.RecyclerAdapter
import com.android.base.imageloader.ImageLoader
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setBoldStyle
import com.google.android.material.imageview.ShapeableImageView
import com.calnovio.mainapp.data.model.CardData
import com.calnovio.mainapp.main.R

/**
 * 首页全部应用卡片内容
 */
class HomeApplyCardAdapter(context: Context,private val clickListener: HomeApplyCardClickListener?) :
    RecyclerAdapter<CardData, KtViewHolder>(context) {

    override fun onBindViewHolder(
        holder: KtViewHolder,
        position: Int
    ) {
        holder.itemView.tag = position
        // A null item returns early, so the cell keeps whatever image, texts, click handler and
        // hot count it last showed; only the tag is updated.
        val item = getItem(position) ?: return

        ImageLoader.getInstance().display(holder.itemView.findViewById<ShapeableImageView>(R.id.ivHomeApplyImg),
            item.thumbUrl, cn.belnoro.android.l.T(R.color.bg_1))
        holder.itemView.findViewById<TextView>(R.id.tvHomeApplyTitle).apply { text = item.title }.setBoldStyle()
        holder.itemView.findViewById<TextView>(R.id.tvHomeApplyDesc).apply { text = item.desc }

        // The listener may be null, in which case the tap does nothing.
        holder.itemView.onDebouncedClick { clickListener?.onCardClick(item) }

        // The hot count is passed unchanged to the HotCard in the cell layout.
        holder.itemView.findViewById<HotCard>(R.id.hotCard).setHotCount(item.hotCount)
    }
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): KtViewHolder {
        return KtViewHolder(
            LayoutInflater.from(getContext())
                .inflate(R.layout.adapter_home_apply, parent, false)
        )
    }
}
