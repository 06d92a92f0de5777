/*
 * Shows the home page AI video entries as a two-column grid inside a card. Each onBind makes the
 * card visible and builds a new HomeAIVideoEntryCardAdapter that captures the current
 * clickListener, so setOnHomeAIVideoEntryCardClickListener has to be called before binding for
 * taps to reach it.
 */
package com.calnovio.mainapp.home.presentation.card

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.android.base.utils.android.views.visible
import com.app.base.card.BaseCard
import com.bilibili.boxing_impl.view.HackyGridLayoutManager
import com.calnovio.mainapp.home.data.HomeDataNew
import com.calnovio.mainapp.main.R

/**
 * 首页AI视频入口卡片
 */
class HomeAIVideoEntryCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : BaseCard(context, attrs, 0) {

    private var entryAdapter: HomeAIVideoEntryCardAdapter? = null
    private var clickListener: HomeAIVideoEntryClickListener? = null

    init {
        inflate(context, R.layout.card_home_ai_video_entry, this)
    }

    override fun onBind(data: Any) {
        super.onBind(data)
        if (data is HomeDataNew) {
            visible()
            val rv = findViewById<RecyclerView>(R.id.rvHomeAIVideoEntry)
            entryAdapter = HomeAIVideoEntryCardAdapter(rv.context, clickListener)
            rv.layoutManager = HackyGridLayoutManager(rv.context, 2)
            rv.adapter = entryAdapter
            // If video_entries is null, the new adapter is left empty rather than keeping the
            // previous items.
            data.video_entries?.let { entryAdapter?.replaceAll(it.items) }
        }
    }

    fun setOnHomeAIVideoEntryCardClickListener(listener: HomeAIVideoEntryClickListener): HomeAIVideoEntryCard {
        clickListener = listener
        return this
    }
}
