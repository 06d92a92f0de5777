/*
 * Renders one indicator point per item, drawn filled or empty from that item's isSelected flag;
 * for example, items that are unselected, selected and unselected show as empty, filled and empty.
 */
package com.calnovio.mainapp.home.presentation.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.adapter.recycler.RecyclerAdapter
import com.calnovio.mainapp.data.model.HomeDialogItemData
import com.calnovio.mainapp.main.R
import javax.inject.Inject

class HomeAssembleAdapter @Inject constructor(host: Context) : RecyclerAdapter<Any, RecyclerView.ViewHolder>(host) {
    /**
     * Every viewType inflates the same adapter_guide_point layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return KtViewHolder(
            LayoutInflater.from(context).inflate(R.layout.adapter_guide_point, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders come from onCreateViewHolder above, which always builds a KtViewHolder, so this
        // cast holds.
        holder as KtViewHolder
        holder.itemView.tag = position
        // Items are typed Any, but binding throws unless each item is a HomeDialogItemData.
        val bean = getItem(position) as HomeDialogItemData
        holder.itemView.findViewById<ImageView>(R.id.ivPoint).setImageResource(
            if (bean.isSelected) R.drawable.shape_point_round_true else R.drawable.shape_point_round_false
        )
    }
}
