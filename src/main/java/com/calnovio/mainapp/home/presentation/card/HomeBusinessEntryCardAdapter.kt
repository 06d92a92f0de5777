/*
 * Renders BusinessEntryData items as an image plus a text label and sends a debounced click to an
 * optional BusinessEntryClickListener. Views are looked up on each bind rather than cached, and
 * the holder only wraps the inflated row.
 */
package com.calnovio.mainapp.home.presentation.card

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.adapter.recycler.RecyclerAdapter
import com.android.base.imageloader.ImageLoader
import com.android.base.utils.android.views.onDebouncedClick
import com.calnovio.mainapp.data.model.BusinessEntryData
import com.calnovio.mainapp.main.R

class HomeBusinessEntryCardAdapter(
    context: Context,
    itemClickListener: BusinessEntryClickListener?,
) : RecyclerAdapter<Any, RecyclerView.ViewHolder>(context) {

    private val clickListener: BusinessEntryClickListener? = itemClickListener

    /**
     * The position goes into the row's tag first. A null item ends the bind after that and leaves
     * the image and text untouched, while an item that is not BusinessEntryData throws on the
     * cast.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as KtViewHolder
        h.itemView.tag = position
        val data: BusinessEntryData = getItem(position) as BusinessEntryData? ?: return
        ImageLoader.getInstance().display(
            h.itemView.findViewById<ImageView>(R.id.ivHomeBusinessEntryImg),
            data.img_url
        )
        h.itemView.findViewById<TextView>(R.id.tvHomeBusinessEntryTitle).text = data.text
        h.itemView.onDebouncedClick {
            clickListener?.onClick(data)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.adapter_home_business_entry, parent, false)
        return KtViewHolder(view)
    }
}
