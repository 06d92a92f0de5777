/*
 * Shows InspirationDrawItemData entries as image rows. onCreateViewHolder inflates one item layout
 * per row. onBindViewHolder then sizes the image view from the item's ratio, shows a placeholder
 * color, starts the image load and wires a debounced click to the listener. Clicks reach a caller
 * only after setOnItemClickListener has stored a listener.
 */
package com.calnovio.mainapp.home.presentation.inspiration.draw

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import cn.belnoro.android.l
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.adapter.recycler.RecyclerAdapter
import com.android.base.imageloader.ImageLoader
import com.android.base.utils.android.views.onDebouncedClick
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.material.imageview.ShapeableImageView
import com.calnovio.mainapp.home.presentation.inspiration.data.InspirationDrawItemData
import com.calnovio.mainapp.main.R
import logging.util.Logger

class InspirationDrawListAdapter(context: Context) : RecyclerAdapter<Any, KtViewHolder>(context) {

    /**
     * Evaluated once per adapter instance as half the screen width less l.Q(7); for example, a
     * 1080-pixel-wide screen gives 540 minus that amount.
     */
    private val itemImageWidth = ScreenUtils.getScreenWidth() / 2 - l.Q(7)

    interface OnItemClickListener {
        fun onItemClick(position: Int, item: InspirationDrawItemData)
    }

    /**
     * Null until setOnItemClickListener runs; the bind code calls it through ?. so clicks before
     * then are dropped.
     */
    private var onItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(onClick: OnItemClickListener) {
        onItemClickListener = onClick
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): KtViewHolder {
        return KtViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.adapter_inspriation_draw_list, parent, false
            )
        )
    }

    @SuppressLint("ResourceAsColor")
    override fun onBindViewHolder(
        viewHolder: KtViewHolder,
        position: Int
    ) {
        val itemView = viewHolder.itemView
        itemView.tag = position
        // Every item is assumed to be InspirationDrawItemData although the adapter is typed Any;
        // this cast sits outside the try block, so any other type throws here.
        val item = getItem(position) as InspirationDrawItemData
        try {
            viewHolder.itemView.findViewById<ShapeableImageView>(R.id.ivImage).apply {
                layoutParams = layoutParams.apply {
                    // With valid image data the height follows the ratio, e.g. width 500 and
                    // whRate 1.5 give 750; otherwise the image box is square.
                    this.height = if (item.isImgValid()) {
                        (itemImageWidth * item.whRate()).toInt()
                    } else {
                        itemImageWidth
                    }
                }
                scaleType = ImageView.ScaleType.CENTER
                // The placeholder color is set before display() so a recycled view does not keep
                // the previous row's picture while head_pic loads.
                setImageResource(R.color.bg_13)
                ImageLoader.getInstance().display(this, item.head_pic)
                // The position captured here is the one current at bind time.
                onDebouncedClick {
                    onItemClickListener?.onItemClick(position, item)
                }
            }
        } catch (e: Exception) {
            // A failure while finding or configuring the image view is only logged, and the row
            // keeps whatever state it had.
            Logger.error("error: $e")
        }

    }

}
