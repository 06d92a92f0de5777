/*
 * Shows tip rows in a recycler list. Each row is inflated from the simple-tip layout and, when its
 * item is a TipData, shows that tip's content. A debounced tap passes the same content and the
 * tapped view to the item action listener. Items of any other type get an inflated row that is
 * left unbound.
 */
package com.calnovio.mainapp.aimusic.card

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.adapter.recycler.RecyclerAdapter
import com.android.base.utils.android.views.onDebouncedClick
import com.calnovio.mainapp.aidraw.data.TipData
import com.calnovio.mainapp.main.R

class AIMusicCreateSimpleGuideTipAdapter protected constructor() : RecyclerAdapter<Any?, KtViewHolder>(null, null) {

    /**
     * Must be assigned before any bound row is tapped, because the click lambda reads it.
     */
    private lateinit var listener : OnItemActionListener

    fun getListener(): OnItemActionListener = listener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KtViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.adapter_card_aimusic_create_simple_tip, parent, false)
        return KtViewHolder(view)
    }

    override fun onBindViewHolder(holder: KtViewHolder, position: Int) {
        // Rows are recycled, so the tag is rewritten with the current position on every bind.
        holder.itemView.tag = position
        if (getItem(position) is TipData) {
            val tipData = getItem(position) as TipData?
            val content = tipData?.content?:""
            holder.itemView.findViewById<TextView>(R.id.tvMusicCreateSimpleTipContent).apply {
                text = content
                this.onDebouncedClick {
                    listener.onItemAction(content, it)
                }
            }
        }
    }


}
