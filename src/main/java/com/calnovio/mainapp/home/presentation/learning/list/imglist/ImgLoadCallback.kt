/*
 * Acts as the image loader's success listener for one list row. It reads the drawable's intrinsic
 * size and rewrites only the row ImageView's layout height, leaving the width to the layout.
 */
package com.calnovio.mainapp.home.presentation.learning.list.imglist

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.imageloader.ImageLoadListener
import com.calnovio.mainapp.main.R

/**
 * Resizes the item image so its height keeps the loaded drawable's aspect ratio.
 */
class ImgLoadCallback(private val holder: KtViewHolder) : ImageLoadListener<Drawable> {
    override fun onLoadSuccess(resource: Drawable) {
        val intrinsicWidth = resource.intrinsicWidth
        val intrinsicHeight = resource.intrinsicHeight
        val layoutParams = holder.itemView.findViewById<ImageView>(R.id.ivLearningClassImgList).layoutParams

        // Height is the view's current width times the drawable's height-to-width ratio,
        // truncated; for example, a 400x200 drawable in a 300 px wide view gives 200 / 400 * 300 =
        // 150.
        layoutParams.height= (intrinsicHeight.toFloat() / intrinsicWidth * holder.itemView.findViewById<ImageView>(R.id.ivLearningClassImgList).width).toInt()

        // Assigning layoutParams back makes the view request a new layout, so the new height takes
        // effect.
        holder.itemView.findViewById<ImageView>(R.id.ivLearningClassImgList).layoutParams = layoutParams

    }
}
