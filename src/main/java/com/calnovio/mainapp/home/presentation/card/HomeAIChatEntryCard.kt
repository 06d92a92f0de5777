/*
 * Shows a home-screen card with a two-column grid of chat entry items taken from
 * HomeDataNew.chat_entries. The layout is inflated into the card at construction. Each onBind with
 * HomeDataNew builds a fresh HomeAIChatEntryCardAdapter that keeps the click listener held at that
 * moment. So setOnHomeAIChatEntryCardClickListener must be called before binding for taps to reach
 * it.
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

class HomeAIChatEntryCard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : BaseCard(context, attrs, 0) {
    init {
        inflate(context, R.layout.card_home_ai_chat_entry, this)
    }

    private var adapter: HomeAIChatEntryCardAdapter? = null
    private var clickListener: HomeAIChatEntryCardClickListener? = null

    override fun onBind(data: Any) {
        super.onBind(data)
        // Data of any other type leaves the card's visibility and list exactly as they were.
        if (data is HomeDataNew) {
            this.visible()
            findViewById<RecyclerView>(R.id.rvHomeAIChatEntry).run {
                // A new adapter is created on every bind, so items from an earlier bind are not
                // carried over.
                this@HomeAIChatEntryCard.adapter = HomeAIChatEntryCardAdapter(context, clickListener)
                layoutManager = HackyGridLayoutManager(context, 2)
                this.adapter = this@HomeAIChatEntryCard.adapter
                // When chat_entries is null the new adapter keeps no items and the grid shows
                // empty.
                data.chat_entries?.let { chatEntries ->
                    this@HomeAIChatEntryCard.adapter?.replaceAll(chatEntries.items)
                }
            }
        }
    }

    fun setOnHomeAIChatEntryCardClickListener(listener: HomeAIChatEntryCardClickListener): HomeAIChatEntryCard {
        // Returns the card itself so the setter can be chained right after construction.
        this.clickListener = listener
        return this
    }
}
