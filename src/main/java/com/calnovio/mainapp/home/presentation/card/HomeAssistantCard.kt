/*
 * Home page AI assistant card. onBind shows the card and fills a three-column grid from
 * HomeData.assistants through a newly built HomeAssistantCardAdapter. That adapter receives
 * whatever click listener is set at that moment, so setOnHomeAssistantCardClickListener must come
 * before binding. afterBind wires the more button to onMoreClick.
 */
package com.calnovio.mainapp.home.presentation.card

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.visible
import com.android.base.utils.android.views.setVisibleOrGone
import com.app.base.card.BaseCard
import com.bilibili.boxing_impl.view.HackyGridLayoutManager
import com.calnovio.mainapp.home.data.HomeData
import com.calnovio.mainapp.main.R

/**
 * 首页AI助手卡片
 */
class HomeAssistantCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : BaseCard(context, attrs, 0) {

    private var assistantAdapter: HomeAssistantCardAdapter? = null
    private var clickListener: HomeAssistantCardClickListener? = null

    init {
        inflate(context, R.layout.card_home_assistant, this)
    }

    /**
     * Runs after binding; the ?. call skips wiring when the view is missing from the layout.
     */
    override fun afterBind(data: Any) {
        findViewById<TextView>(R.id.ivAssistantMore)?.onDebouncedClick {
            clickListener?.onMoreClick()
        }
    }

    override fun onBind(data: Any) {
        super.onBind(data)
        if (data is HomeData) {
            visible()
            val rv = findViewById<RecyclerView>(R.id.rvHomeAssistant)
            assistantAdapter = HomeAssistantCardAdapter(rv.context, clickListener)
            // Three spans per row, unlike the two-column cards.
            rv.layoutManager = HackyGridLayoutManager(rv.context, 3)
            rv.adapter = assistantAdapter
            assistantAdapter?.replaceAll(data.assistants)

            // The more button is set to gone on every bind, whatever the data.
            findViewById<TextView>(R.id.ivAssistantMore).setVisibleOrGone(false)
        }
    }

    fun setOnHomeAssistantCardClickListener(listener: HomeAssistantCardClickListener): HomeAssistantCard {
        clickListener = listener
        return this
    }
}
