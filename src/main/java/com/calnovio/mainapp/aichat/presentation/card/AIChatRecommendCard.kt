/*
 * Shows a horizontal row of recommendations and forwards taps to an AIChatRecommendListener.
 * onBind accepts only an AIChatRecommendList. It points the RecyclerView at the card's single
 * ItemAdapter, sets the adapter's isChat mode and items, and registers a click handler that calls
 * listener.onItemSelected. The nested ItemAdapter uses isChat to pick one of two row layouts for
 * the whole list and writes each recommendation's content into that layout's text view. tvRefresh
 * is shown only when there are recommendations, and tapping it calls listener.onClose.
 */
package com.calnovio.mainapp.aichat.presentation.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setGone
import com.android.base.utils.android.views.setVisible
import com.app.base.card.BaseCard
import com.calnovio.mainapp.aichat.data.AIChatRecommend
import com.calnovio.mainapp.aichat.data.AIChatRecommendList
import com.calnovio.mainapp.main.R
import com.calnovio.mainapp.widget.ItemBaseAdapter

class AIChatRecommendCard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : BaseCard(context, attrs, 0) {

    /**
     * A single adapter instance lives for the card's lifetime and is reused by every bind.
     */
    private var adapter = ItemAdapter(context)

    init {
        inflate(context, R.layout.card_ai_chat_recommend, this)
    }

    /**
     * Read at tap time, so a listener set after onBind still gets callbacks; while it is null,
     * taps do nothing.
     */
    internal var listener: AIChatRecommendListener? = null

    override fun onBind(data: Any) {
        super.onBind(data)
        // Any other data type leaves the card's views as they were.
        if (data !is AIChatRecommendList) {
            return
        }
        findViewById<RecyclerView>(R.id.rvRecommend).also {
            // The layout manager and adapter are reassigned on every bind.
            it.layoutManager = LinearLayoutManager(it.context, RecyclerView.HORIZONTAL, false)
            it.adapter = adapter
        }.apply {
            this@AIChatRecommendCard.adapter.isChat = data.isChat
            this@AIChatRecommendCard.adapter.setItems(data.recommends)
            this@AIChatRecommendCard.adapter.setOnItemClickListener(object : ItemAdapter.OnItemClickListener {
                override fun onItemClick(recommend: AIChatRecommend) {
                    listener?.onItemSelected(recommend)
                }
            })
        }

        if (data.recommends.isNotEmpty()) {
            findViewById<View>(R.id.tvRefresh).setVisible()
            findViewById<TextView>(R.id.tvRefresh).onDebouncedClick {
                listener?.onClose()
            }
        } else {
            findViewById<View>(R.id.tvRefresh).setGone()
        }
    }

    /**
     * Returns the card so the call can be chained after construction.
     */
    fun setListener(listener: AIChatRecommendListener?): AIChatRecommendCard {
        this.listener = listener
        return this
    }

    class ItemAdapter(context: Context) : ItemBaseAdapter(context) {

        /**
         * Shared by all rows. True gives every item view type 1, which uses item_chat_recommend
         * with tvDescription; false gives type 2, which uses item_assistant_recommend with
         * tvAssistant.
         */
        var isChat = true

        override fun getItemViewType(position: Int): Int = if (isChat) 1 else 2

        override fun createItemViewHolder(parent: ViewGroup, viewType: Int): KtViewHolder {
            val view =
                when (viewType) {
                    1 -> LayoutInflater.from(context).inflate(R.layout.item_chat_recommend, parent, false)
                    else -> LayoutInflater.from(context).inflate(R.layout.item_assistant_recommend, parent, false)
                }
            return ItemViewHolder(view)
        }

        override fun onBindViewHolder(viewHolder: KtViewHolder, position: Int) {
            // Every item must be an AIChatRecommend; any other type makes this cast throw
            // ClassCastException.
            val recommend = getItem(position) as AIChatRecommend
            viewHolder.itemView.tag = position
            if (isChat) {
                viewHolder.itemView.findViewById<TextView>(R.id.tvDescription).text = recommend.content
            } else {
                viewHolder.itemView.findViewById<TextView>(R.id.tvAssistant).text = recommend.content
            }
            // The lambda captures this row's recommendation, so the callback reports the item
            // bound at this position.
            viewHolder.itemView.onDebouncedClick {
                onItemClickListener.onItemClick(recommend)
            }
        }

        /**
         * Must be set before any row is tapped, because reading it earlier throws
         * UninitializedPropertyAccessException. The card sets it on every bind.
         */
        private lateinit var onItemClickListener: OnItemClickListener

        fun setOnItemClickListener(listener: OnItemClickListener) {
            this.onItemClickListener = listener
        }

        class ItemViewHolder(containerView: View) : KtViewHolder(containerView)

        interface OnItemClickListener {
            fun onItemClick(recommend: AIChatRecommend)
        }
    }


}
