/*
 * Binds each ImgUrlData to a row that loads its url into the image and shows its quote-type icons.
 * There are no click handlers. onCreateViewHolder prepares the image view once per holder, and
 * onBindViewHolder resets the quote visibility on every bind.
 */
package com.calnovio.mainapp.aidraw.card

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import cn.belnoro.android.l
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.adapter.recycler.RecyclerAdapter
import com.android.base.imageloader.ImageLoader
import com.android.base.utils.android.views.setVisibleOrGone
import com.google.android.material.imageview.ShapeableImageView
import com.calnovio.mainapp.aidraw.data.ImgUrlData
import com.calnovio.mainapp.main.R

class AIDrawSendImgAdapter(
    context: Context
) : RecyclerAdapter<Any, RecyclerView.ViewHolder>(context) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because every holder comes from onCreateViewHolder below.
        val viewHolder = holder as KtViewHolder
        // Items of any other type are skipped, and their row's views are left untouched.
        if (getItem(position) is ImgUrlData) {
            val data = getItem(position) as ImgUrlData
            ImageLoader.getInstance().display(
                viewHolder.findView<ImageView>(R.id.ivAIDrawSendImg) as ShapeableImageView?,
                data.url
            )

            // The whole quote block is hidden only when quoteContent is empty. Any non-empty value
            // shows it, even one with no known type.
            viewHolder.findView<LinearLayout>(R.id.containerImgQuote)?.setVisibleOrGone(data.quoteContent.isNotEmpty())
            // The plain and marked icon of each type are toggled as a pair by substring match. For
            // example, "style" shows the marked style icon and the plain role and all icons.
            viewHolder.findView<ImageView>(R.id.ivQuoteRole)?.setVisibleOrGone(!data.quoteContent.contains("role"))
            viewHolder.findView<ImageView>(R.id.ivQuoteRoleTrue)?.setVisibleOrGone(data.quoteContent.contains("role"))
            viewHolder.findView<ImageView>(R.id.ivQuoteStyle)?.setVisibleOrGone(!data.quoteContent.contains("style"))
            viewHolder.findView<ImageView>(R.id.ivQuoteStyleTrue)?.setVisibleOrGone(data.quoteContent.contains("style"))
            viewHolder.findView<ImageView>(R.id.ivQuoteAll)?.setVisibleOrGone(!data.quoteContent.contains("all"))
            viewHolder.findView<ImageView>(R.id.ivQuoteAllTrue)?.setVisibleOrGone(data.quoteContent.contains("all"))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = KtViewHolder(
            LayoutInflater.from(getContext()).inflate(
                R.layout.adapter_card_aidraw_send_img,
                parent,
                false
            )
        )
        // Runs once per created holder, not on each bind. The !! throws if the layout lacks
        // ivAIDrawSendImg.
        l.H0(holder.findView<ShapeableImageView>(R.id.ivAIDrawSendImg)!!, l.P(8f))
        return holder
    }
}
