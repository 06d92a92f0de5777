/*
 * RecyclerView adapter for draw type buttons that highlights one row by its index.
 * selectedPosition starts from the constructor and changes only through setSelectedPosition. A row
 * click calls setSelectedPosition first, then passes that row's ButtonData to the listener.
 */
package com.calnovio.mainapp.aidraw.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.adapter.recycler.RecyclerAdapter
import com.android.base.utils.android.views.onDebouncedClick
import com.blankj.utilcode.util.ColorUtils
import com.calnovio.mainapp.aidraw.data.ButtonData
import com.calnovio.mainapp.main.R
import kotlinx.android.synthetic.main.adapter_ai_draw_type.*

class AIDrawTypeItemAdapter(
    private var selectedPosition: Int,
    context: Context
) : RecyclerAdapter<ButtonData, KtViewHolder>(context) {

    // Must be set before any row is clicked, because reading an unset lateinit field throws.
    private lateinit var onItemClickListener: OnItemClickListener

    interface OnItemClickListener {
        fun onItemClick(data: ButtonData)
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    // Rebinds only the old and new rows; for example, moving from 0 to 3 refreshes rows 0 and 3,
    // and picking the current row does nothing.
    fun setSelectedPosition(position: Int) {
        if (selectedPosition == position) return
        val oldSelectedPosition = selectedPosition
        selectedPosition = position
        notifyItemChanged(oldSelectedPosition)
        notifyItemChanged(position)
    }

    override fun onBindViewHolder(viewHolder: KtViewHolder, position: Int) {
        with(getItem(position)!!) {
            // Selection decides both the text colour (app_main or font_f17) and the background
            // drawable.
            val seleted = selectedPosition == position
            viewHolder.tvDrawTypeName?.apply {
                text = button_name
                setTextColor(
                    if (seleted)
                        ColorUtils.getColor(R.color.app_main)
                    else
                        ColorUtils.getColor(R.color.font_f17)
                )
            }
            viewHolder.containerItem?.setBackgroundResource(
                if (seleted)
                    R.drawable.bg_model_item_selected
                else
                    R.drawable.bg_model_item
            )
            // The click uses the position captured at bind time, and the highlight changes before
            // the listener runs.
            viewHolder.itemView.onDebouncedClick {
                setSelectedPosition(position)
                onItemClickListener.onItemClick(this)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KtViewHolder {
        // Inflated with attachToRoot set to false because RecyclerView attaches item views itself;
        // the adapter has a single view type.
        return ItemViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.adapter_ai_draw_type,
                parent,
                false
            )
        )
    }

    class ItemViewHolder(
        containerView: View
    ) : KtViewHolder(containerView)
}
