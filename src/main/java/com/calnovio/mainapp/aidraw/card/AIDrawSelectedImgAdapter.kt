/*
 * Binds each AIDrawSelectedImgCardItemData to a row showing its image, a delete control, an
 * upload-failure overlay and quote-type icons. Taps go to the optional AIDrawSelectedImgListener
 * with the item and its bind-time position. onCreateViewHolder inflates the row and prepares the
 * image view once per holder. onBindViewHolder sets every visibility and handler each time a row
 * is shown, so a recycled row takes its state from the new item's fields.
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
import com.android.base.imageloader.ImageRequest
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setVisibleOrGone
import com.google.android.material.imageview.ShapeableImageView
import com.calnovio.mainapp.aidraw.data.AIDrawSelectedImgCardItemData
import com.calnovio.mainapp.main.R
import com.qmuiteam.qmui.layout.QMUIFrameLayout

class AIDrawSelectedImgAdapter(
    context: Context,
    val onClick: AIDrawSelectedImgListener?
) : RecyclerAdapter<Any, RecyclerView.ViewHolder>(context) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because every holder comes from onCreateViewHolder below.
        val viewHolder = holder as KtViewHolder
        // Items of any other type are skipped, and their row's views are left untouched.
        if (getItem(position) is AIDrawSelectedImgCardItemData) {
            val data = getItem(position) as AIDrawSelectedImgCardItemData
            ImageLoader.getInstance().display(
                viewHolder.findView<ImageView>(R.id.ivAIDrawSelectedImg) as ShapeableImageView?,
                ImageRequest.ofUri(data.imgUri)
            )
            // lineStart shows only on index 0 and lineEnd only on index 4, the fifth row. Every
            // other row hides both, so a recycled row does not keep a line from its previous
            // position.
            viewHolder.findView(R.id.lineStart)?.setVisibleOrGone(position == 0)
            viewHolder.findView(R.id.lineEnd)?.setVisibleOrGone(position + 1 == 5)
            viewHolder.findView<ImageView>(R.id.ivDelSelectedImg)?.onDebouncedClick {
                // The position is captured when the row is bound and stays as it was until the row
                // is bound again.
                onClick?.onItemRemove(data, position)
            }
            // The overlay is visible only when isUploadFail is true, and tapping it reports
            // onItemSelect rather than onItemClick.
            viewHolder.findView<QMUIFrameLayout>(R.id.containerUploadFail)?.setVisibleOrGone(data.isUploadFail)
            viewHolder.findView<QMUIFrameLayout>(R.id.containerUploadFail)?.onDebouncedClick {
                onClick?.onItemSelect(data, position)
            }
            viewHolder.findView<ShapeableImageView>(R.id.ivAIDrawSelectedImg)?.onDebouncedClick {
                onClick?.onItemClick(data, position)
            }
            viewHolder.findView<LinearLayout>(R.id.containerImgQuote)?.setVisibleOrGone(data.showQuoteContent)
            // Each quote type has a plain and a marked icon, and exactly one of the pair is
            // visible. quoteContent is matched by substring, so "role,all" shows the marked role
            // and all icons and the plain style icon.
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
                R.layout.adapter_card_aidraw_selected_img,
                parent,
                false
            )
        )
        // Runs once per created holder, not on each bind. The !! throws if the layout lacks
        // ivAIDrawSelectedImg.
        l.H0(holder.findView<ShapeableImageView>(R.id.ivAIDrawSelectedImg)!!, l.P(8f))
        return holder
    }
}
