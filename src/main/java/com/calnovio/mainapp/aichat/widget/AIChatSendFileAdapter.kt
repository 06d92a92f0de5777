/*
 * Binds string entries into item_file rows, and the adapter-wide fileType picks either an image
 * preview or a file-name row. Every row uses the same layout, so each bind switches the visibility
 * of the image views and the file container to match the mode, so a recycled row doesn't keep the
 * other mode's views. In image mode the entry is loaded as a URL and a tap reports the position to
 * the ItemClickListener. Otherwise the part after the last slash is shown as the title.
 */
package com.calnovio.mainapp.aichat.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.log.Logger
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.adapter.recycler.RecyclerAdapter
import com.android.base.imageloader.ImageLoader
import com.android.base.imageloader.ImageRequest
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setGone
import com.android.base.utils.android.views.setVisible
import com.google.android.material.imageview.ShapeableImageView
import com.calnovio.mainapp.main.R
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout

class AIChatSendFileAdapter(
    context: Context,
    val itemClickListener: ItemClickListener?,
    private val fileType: String?
) : RecyclerAdapter<Any, RecyclerView.ViewHolder>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_file, parent, false)
        return KtViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as KtViewHolder
        val item = getItem(position)

        // Non-string entries return early without touching the row; the cast on the next line
        // relies on this check.
        item !is String && return
        item as String


        // The mode applies to every item, not per item: only the exact value "image_url" selects
        // image previews, and null or any other value gives the file row.
        if (fileType == "image_url") {
            viewHolder.itemView.findViewById<ShapeableImageView>(R.id.ivImageHolder).setVisible()
            viewHolder.itemView.findViewById<ShapeableImageView>(R.id.ivImage).setVisible()
            viewHolder.itemView.findViewById<QMUIRoundLinearLayout>(R.id.llFile).setGone()

            ImageLoader.getInstance().display(viewHolder.itemView.findViewById<ShapeableImageView>(R.id.ivImage), ImageRequest.ofUrl(item))

            // The lambda captures the position from this bind and passes that index to the
            // listener.
            viewHolder.itemView.findViewById<ShapeableImageView>(R.id.ivImage).onDebouncedClick {
                itemClickListener?.onItemClick(position)
            }
        } else {
            viewHolder.itemView.findViewById<QMUIRoundLinearLayout>(R.id.llFile).setVisible()
            viewHolder.itemView.findViewById<ShapeableImageView>(R.id.ivImage).setGone()
            viewHolder.itemView.findViewById<ShapeableImageView>(R.id.ivImageHolder).setGone()
            ImageLoader.getInstance().display(viewHolder.itemView.findViewById<ShapeableImageView>(R.id.ivImage), ImageRequest.ofResource(R.drawable.icon_chat_file))

            try {
                // Takes the text after the last slash, e.g. "docs/a/report.pdf" gives
                // "report.pdf"; with no slash lastIndexOf returns -1, so the start is 0 and the
                // whole string is shown.
                val fileName = item.subSequence(item.lastIndexOf("/") + 1, item.length)
                viewHolder.itemView.findViewById<TextView>(R.id.tvTitle).text = fileName
            } catch (e: Exception) {
                Logger.error("error: $e")
            }
        }
    }
}
