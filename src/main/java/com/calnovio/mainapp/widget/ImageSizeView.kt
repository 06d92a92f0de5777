/*
 * A titled, two-column grid of size labels in which exactly one label is highlighted as selected.
 * setSizeData fills the grid, and the nested ItemAdapter keeps the size strings and the selected
 * index. A tap on a label moves the selection, and getSelectedSize reads the current choice back.
 * setSizeData must run before getSelectedSize, because the adapter is created only there.
 */
package com.calnovio.mainapp.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.adapter.recycler.RecyclerAdapter
import com.android.base.utils.android.views.onDebouncedClick
import com.blankj.utilcode.util.ColorUtils
import com.calnovio.mainapp.main.R
import kotlinx.android.synthetic.main.image_size_view.view.*

class ImageSizeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {

    // Set only in setSizeData, so calling getSelectedSize before that throws an
    // uninitialized-property exception.
    private lateinit var itemAdapter: ItemAdapter

    init {
        View.inflate(context, R.layout.image_size_view, this)
    }

    fun setSizeData(title: String, sizes: List<String>) {
        // An empty title falls back to a default label.
        tvTitle.text = title.ifEmpty { "图片尺寸" }
        // Each call builds a new adapter, so the selection returns to the first size.
        itemAdapter = ItemAdapter(context)

        rvImages.layoutManager = GridLayoutManager(rvImages.context, 2)
        rvImages.adapter = itemAdapter
        itemAdapter.setSizes(sizes)

        // Turn off item animations
        rvImages.itemAnimator?.apply {
            addDuration = 0
            changeDuration = 0
            removeDuration = 0
            moveDuration = 0
            (this as SimpleItemAnimator).supportsChangeAnimations = false
        }
    }

    fun getSelectedSize(): String = itemAdapter.getSelectedSize()

    class ItemAdapter(context: Context) : RecyclerAdapter<Any, RecyclerView.ViewHolder>(context) {

        private val sizes = mutableListOf<String>()
        // Starts at 0, so the first size is preselected.
        private var selectedPosition = 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(context).inflate(R.layout.item_image_size, parent, false)
            return ItemViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val vh = holder as KtViewHolder
            val size = sizes[position]
            // Selection picks both the background (blue or dark) and the text colour of the label.
            val selected = position == selectedPosition

            vh.itemView.findViewById<TextView>(R.id.tvSize).apply {
                setBackgroundResource(
                    if (selected) R.drawable.bg_common_blue_radius_8
                    else R.drawable.bg_1a1b22_radius_8
                )
                text = size
                setTextColor(ColorUtils.getColor(if (selected) R.color.main_bg_color else R.color.font_f6))

                // The listener keeps the position this view was bound with, and it is replaced on
                // every rebind.
                onDebouncedClick {
                    setSelectedPosition(position)
                }
            }
        }

        override fun getItemCount(): Int = sizes.size

        fun setSizes(list: List<String>) {
            sizes.clear()
            sizes.addAll(list)
            notifyDataSetChanged()
        }

        // Indexes the list directly, so an empty list gives an out-of-range index here.
        fun getSelectedSize(): String = sizes[selectedPosition]

        // Example: with 0 selected, tapping position 3 stores 3 and rebinds rows 0 and 3; tapping
        // the row already selected does nothing.
        fun setSelectedPosition(position: Int) {
            if (selectedPosition == position) return
            val last = selectedPosition
            selectedPosition = position
            notifyItemChanged(last)
            notifyItemChanged(position)
        }

        class ItemViewHolder(containerView: View) : KtViewHolder(containerView)
    }
}
