/*
 * A RecyclerView adapter that shows each Model as a card with a name, a description and a lock
 * icon. The card's look follows the model's isEnable flag. For each position, onBindViewHolder
 * reads the item from the base RecyclerAdapter, casts it to Model, and sets the text, the
 * background and the colours from that one flag. Item storage and the item count are left to
 * RecyclerAdapter.
 */
package com.calnovio.mainapp.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.adapter.recycler.RecyclerAdapter
import com.android.base.utils.android.views.setBoldStyle
import com.android.base.utils.android.views.setVisibleOrGone
import com.blankj.utilcode.util.ColorUtils
import com.calnovio.mainapp.data.model.Model
import com.calnovio.mainapp.main.R

class FeatureAdapter protected constructor() :
    RecyclerAdapter<Any, RecyclerView.ViewHolder>(null, null) {

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.item_plan_model, parent, false)
        return KtViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, position: Int
    ) {
        val vh = holder as KtViewHolder
        // The item is cast to a nullable Model, and when it is null every view setting below is
        // skipped.
        val item = getItem(position) as Model?
        if (item != null) {
            val availableDrawableId = R.drawable.bg_model_available_v2
            val unavailableDrawableId = R.drawable.bg_model_unavailable
            val modelName = item.modelName
            vh.itemView.findViewById<TextView>(R.id.tvModel)
                .setBoldStyle()
            vh.itemView.findViewById<TextView>(R.id.tvModel).text = modelName;
            val desc = item.modelDesc
            vh.itemView.findViewById<TextView>(R.id.tvModelDesc).text = desc
            // This one flag decides the lock icon, the card background and both text colours, so
            // unlocked and locked cards differ only through it.
            val isUnlock = item.isEnable
            vh.itemView.findViewById<ImageView>(R.id.ivLocked)
                .setVisibleOrGone(!isUnlock)
            val drawableId = if (isUnlock) {
                availableDrawableId
            } else {
                unavailableDrawableId
            }
            vh.itemView.findViewById<ConstraintLayout>(R.id.clModelRoot)
                .setBackgroundResource(drawableId)
            // Unlocked cards use font_f6 for the name and font_f8 for the description, while
            // locked cards use font_f7 for both.
            vh.itemView.findViewById<TextView>(R.id.tvModel).setTextColor(
                ColorUtils.getColor(if (isUnlock) R.color.font_f6 else R.color.font_f7)
            )
            vh.itemView.findViewById<TextView>(R.id.tvModelDesc).setTextColor(
                ColorUtils.getColor(if (isUnlock) R.color.font_f8 else R.color.font_f7)
            )
        }
    }
}
