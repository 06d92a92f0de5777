/*
 * Shows plan feature lines as text rows, each with an arrow icon driven by one shared selected
 * flag. The adapter keeps its own list of strings and overrides getItemCount and getItem to read
 * from it. updateItems replaces the rows and the flag together, then redraws everything.
 */
package com.calnovio.mainapp.subscription

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.adapter.recycler.RecyclerAdapter
import com.blankj.utilcode.util.ColorUtils
import com.calnovio.mainapp.main.R
import kotlinx.android.synthetic.main.price_desc_view.*

/**
 * 定义一个适配器 FeatureItemAdapter，它继承自 RecyclerAdapter。
 * 这个适配器的主要功能是将数据列表转换为列表中的项，并将这些项显示在界面上。
 */
class FeatureItemAdapter(context: Context) : RecyclerAdapter<Any, RecyclerView.ViewHolder>(context) {
    // Backs every row shown by this adapter, and is read by both getItemCount and
    // onBindViewHolder.
    private val items = mutableListOf<String>()
    // Applies to all rows at once rather than per item: when true, every row draws the selected
    // arrow.
    private var selected = false

    // 获取列表中的元素数量。
    override fun getItemCount(): Int {
        return items.size
    }

    // 获取列表中特定位置的元素。
    override fun getItem(position: Int): Any? {
        return items.get(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as KtViewHolder) {
            ivIcon.setImageResource(if (selected) R.drawable.ic_item_selected_arrow else R.drawable.ic_item_unselected_arrow)
            // The text colour is set on every bind, so recycled rows never keep a different
            // colour.
            tvFinalPrice.text = items[position]
            tvFinalPrice.setTextColor(ColorUtils.getColor(R.color.font_f5))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemViewHolder(
            LayoutInflater.from(context).inflate(R.layout.price_desc_view, parent, false)
        )
    }


    // Copies into the internal list, so later changes to the caller's list do not show. Clearing
    // first means rows from earlier calls never pile up, and an empty list leaves no rows.
    fun updateItems(items: List<String>, selected: Boolean) {
        this.items.clear()
        this.items.addAll(items)
        this.selected = selected
        // A full refresh is needed because the flag changes the icon of every row.
        notifyDataSetChanged()
    }

    // Adds nothing to KtViewHolder; the cast in onBindViewHolder relies on it being a subclass.
    class ItemViewHolder(
        containerView: View,
    ) : KtViewHolder(containerView)
}
