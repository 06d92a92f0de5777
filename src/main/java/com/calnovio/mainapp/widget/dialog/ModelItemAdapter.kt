/*
 * Shows Model entries as selectable cards with one highlighted position. setModels replaces the
 * list and redraws every row. Each bind compares its position with selectedPosition to pick
 * colours, and a click moves the highlight through setSelectedPosition before passing the model to
 * the listener. setOnItemClickListener has to be called before the first click, because the
 * lateinit listener field is read inside the click handler.
 */
package com.calnovio.mainapp.widget.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.adapter.recycler.RecyclerAdapter
import com.android.base.utils.android.views.onDebouncedClick
import com.blankj.utilcode.util.ColorUtils
import com.calnovio.mainapp.data.model.Model
import com.calnovio.mainapp.main.R
import kotlinx.android.synthetic.main.adapter_model_item.*

class ModelItemAdapter(private var selectedPosition: Int, context: Context) : RecyclerAdapter<Any, RecyclerView.ViewHolder>(context) {
    // Filled only by setModels, which copies the elements, so later changes to the caller's list
    // do not reach the adapter.
    private val models = mutableListOf<Model>()

    override fun getItemCount(): Int = models.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as KtViewHolder) {
            val model = models[position]
            // With selectedPosition 1, row 1 gets app_main text and the selected background, and
            // every other row gets font_f17 and the plain background.
            val isSelected = selectedPosition == position
            tvModelName.text = model.modelName
            tvModelDesc.text = model.modelDesc
            tvModelName.setTextColor(ColorUtils.getColor(if (isSelected) R.color.app_main else R.color.font_f17))
            container.setBackgroundResource(if (isSelected) R.drawable.bg_model_item_selected else R.drawable.bg_model_item)

            // The position is captured when the row is bound, and that index is what becomes the
            // new selection.
            clItemRoot.onDebouncedClick {
                setSelectedPosition(position)
                onItemClickListener?.onItemClick(model)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_model_item, parent, false))

    class ItemViewHolder(containerView: View) : KtViewHolder(containerView)

    fun setModels(list: MutableList<Model>) {
        models.clear()
        models.addAll(list)
        // selectedPosition is left unchanged, so it keeps pointing at the same index in the new
        // list.
        notifyDataSetChanged()
    }

    private lateinit var onItemClickListener: OnItemClickListener

    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClickListener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(model: Model)
    }

    fun setSelectedPosition(position: Int) {
        // Reselecting the current row returns early and skips redundant redraws. Moving from 0 to
        // 3 notifies only rows 0 and 3.
        if (selectedPosition == position) return
        val oldSelectedPosition = selectedPosition
        selectedPosition = position
        notifyItemChanged(oldSelectedPosition)
        notifyItemChanged(position)
    }

}
