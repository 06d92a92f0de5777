/*
 * Adapter for the AI video entry grid. Each cell shows an icon, name and description from
 * HomeAIEntryItemData, sends debounced taps to the optional listener, and sets its divider lines
 * from its place in a two-column layout.
 */
package com.calnovio.mainapp.home.presentation.card

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.adapter.recycler.RecyclerAdapter
import com.android.base.imageloader.ImageLoader
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setVisibleOrGone
import com.calnovio.mainapp.home.data.HomeAIEntryItemData
import com.calnovio.mainapp.main.R

/**
 * 首页AI视频入口内层Adapter
 */
class HomeAIVideoEntryCardAdapter(context: Context,private val clickListener: HomeAIVideoEntryClickListener?) : RecyclerAdapter<HomeAIEntryItemData, KtViewHolder>(context) {

override fun onBindViewHolder(
    holder: KtViewHolder,
    position: Int
) {
    holder.itemView.tag = position
    val item = getItem(position)
    // For a null item only the tag and the dividers are updated; the image, texts and click
    // handler stay as they were.
    if (item != null) {
        ImageLoader.getInstance().display(holder.itemView.findViewById<ImageView>(R.id.tvHomeAIVideoEntryIcon), item.img_url)
        holder.itemView.findViewById<TextView>(R.id.tvHomeAIVideoEntryName).text = item.text
        holder.itemView.findViewById<TextView>(R.id.tvHomeAIVideoEntryDesc).text = item.desc

        holder.itemView.onDebouncedClick { clickListener?.onClick(item) }
    }

    // 末行隐藏底部分割线，左列显示右侧分割线
    val lastLineStart = if (getDataSize() % 2 == 0) getDataSize() - 2 else getDataSize() - 1
    holder.itemView.findViewById<View>(R.id.bottomLine).setVisibleOrGone(position < lastLineStart)
    // Even positions form the left column, so only they draw the right divider.
    holder.itemView.findViewById<View>(R.id.rightLine).setVisibleOrGone(position % 2 == 0)
}

override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
): KtViewHolder {
    return KtViewHolder(
        LayoutInflater.from(getContext())
            .inflate(R.layout.adapter_card_home_ai_video_entry, parent, false)
    )
}
}
