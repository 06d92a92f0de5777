/*
 * Binds a list of CardData items into rows that show a thumbnail, a title and a hot count, and
 * forwards a row click to an optional HomeAssistantCardClickListener. onCreateViewHolder inflates
 * a row and rounds its image corners once, and onBindViewHolder then refills the same views for
 * whatever position the RecyclerView shows.
 */
package com.calnovio.mainapp.home.presentation.card

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.belnoro.android.AppContextHolder
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.adapter.recycler.RecyclerAdapter
import com.android.base.imageloader.ImageLoader
import com.android.base.utils.android.views.onDebouncedClick
import com.google.android.material.imageview.ShapeableImageView
import com.calnovio.mainapp.data.model.CardData
import com.calnovio.mainapp.main.R

class HomeAssistantCardAdapter(
    context: Context,
    itemClickListener: HomeAssistantCardClickListener?,
) : RecyclerAdapter<Any, RecyclerView.ViewHolder>(context) {

    private val clickListener: HomeAssistantCardClickListener? = itemClickListener

    /**
     * The position goes into the row's tag before the null check, so even an empty slot gets it. A
     * null item ends the bind there, and an item of another type makes the cast throw.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as KtViewHolder
        h.itemView.tag = position
        val data: CardData = getItem(position) as CardData? ?: return
        ImageLoader.getInstance().display(
            h.itemView.findViewById<ShapeableImageView>(R.id.ivHomeAssistantImg),
            data.thumbUrl,
            AppContextHolder.resolveColor(R.color.bg_1)
        )
        h.itemView.findViewById<TextView>(R.id.tvHomeAssistantTitle).text = data.title
        // The handler captures this bind's data, so a recycled row reports the item it now shows.
        h.itemView.onDebouncedClick {
            clickListener?.onCardClick(data)
        }
        h.itemView.findViewById<HotCard>(R.id.hotCard).setHotCount(data.hotCount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.adapter_home_assistant, parent, false)
        val holder = KtViewHolder(view)
        // Corners are set once per holder, at 8dp converted to pixels, and binding never changes
        // them.
        AppContextHolder.setCornerRadius(
            holder.itemView.findViewById<ShapeableImageView>(R.id.ivHomeAssistantImg),
            AppContextHolder.dpToPxFloat(8f)
        )
        return holder
    }
}
