/*
 * RecyclerView adapter for the AI class card. Every row uses one layout and shows its divider only
 * at position 0. For ClassConfig items it loads overviewImg into the image and sends the item's
 * outline to the callback on a debounced click.
 */
package com.calnovio.mainapp.subscription.card

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.adapter.recycler.RecyclerAdapter
import com.android.base.imageloader.ImageLoader
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setVisibleOrGone
import com.google.android.material.imageview.ShapeableImageView
import com.calnovio.mainapp.data.model.ClassConfig
import com.calnovio.mainapp.main.R

class AIClassesAdapter (
    context: Context, private val callback: (List<String>) -> Unit,
) : RecyclerAdapter<Any, RecyclerView.ViewHolder>(context) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates KtViewHolder.
        val baseHolder = holder as KtViewHolder
        val divider = baseHolder.itemView.findViewById<View>(R.id.divider)

        divider.setVisibleOrGone(position == 0)

        if (getItem(position) is ClassConfig) {
            val config = getItem(position) as ClassConfig
            ImageLoader.getInstance().display(
                baseHolder.itemView.findViewById<ShapeableImageView>(R.id.ivClass),
                config.overviewImg
            )

            // The listener is set again on every bind, so a recycled row reports the outline of
            // the item now bound; null or empty outlines are not sent.
            baseHolder.itemView.findViewById<ShapeableImageView>(R.id.ivClass).onDebouncedClick {
                if (!config.outline.isNullOrEmpty()) callback.invoke(config.outline)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is ignored. attachToRoot is false because RecyclerView adds the row itself.
        return KtViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.adapter_card_ai_class, parent, false))
    }

}
