/*
 * RecyclerView adapter that inflates one tip item per entry and fills it only when the entry is
 * TipData. A tap on the text reports that tip's content and the tapped view to the
 * PromptActionListener given at construction.
 */
package com.calnovio.mainapp.aidraw.card.prompt

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.adapter.recycler.RecyclerAdapter
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setVisibleOrGone
import com.calnovio.mainapp.aidraw.data.TipData
import com.calnovio.mainapp.main.R

class AIDrawPromptTipAdapter(
    context: Context,
    onClick: PromptActionListener
) :
    RecyclerAdapter<Any, RecyclerView.ViewHolder>(context) {
    /**
     * Receives onPromptClick calls from every bound item.
     */
    val listener: PromptActionListener
    init {
        this.listener = onClick
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return KtViewHolder(
            LayoutInflater.from(context).inflate(R.layout.card_adapter_prompt_tip, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as KtViewHolder).itemView.apply {
            // Records the adapter position on the item view.
            tag = position
            // Only position 0 shows the spacer, so the leading gap appears once, before the first
            // tip.
            findViewById<View>(R.id.leftMargin).setVisibleOrGone(position == 0)
            // Entries of other types get only the tag and spacer set here.
            if (getItem(position) is TipData) {
                val tipData = getItem(position) as TipData
                // A null content becomes an empty string, so both the label and the click report
                // "".
                val content = tipData.content ?: ""
                findViewById<TextView>(R.id.tvContent).apply {
                    text = content
                    // The debounced handler passes the same content string that is displayed,
                    // along with the clicked view.
                    onDebouncedClick { listener.onPromptClick(content, it) }
                }
            }
        }
    }
}
