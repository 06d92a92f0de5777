/*
 * Binds selected items into one row layout and uses the item type to switch between the image view
 * and the file box. Type 4 is the add tile, type 1 is an image loaded from its URI, and any other
 * type is a file shown with a generic icon and the last path segment of its URL. Taps go to the
 * listener: the add tile sends onItemDelete(-1), an image or file tile sends
 * onItemDelete(position), the delete icon sends onItemClick and the upload-fail overlay sends
 * onItemSelected. Rows are recycled, so each branch sets the visibility of both views again.
 */
package com.calnovio.mainapp.aichat.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.belnoro.android.l
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.adapter.recycler.RecyclerAdapter
import com.android.base.imageloader.ImageLoader
import com.android.base.imageloader.ImageRequest
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setGone
import com.android.base.utils.android.views.setVisible
import com.android.base.utils.android.views.setVisibleOrGone
import com.google.android.material.imageview.ShapeableImageView
import com.calnovio.mainapp.aichat.data.AIChatSelectedFileCardItemData
import com.calnovio.mainapp.main.R
import com.qmuiteam.qmui.layout.QMUIFrameLayout
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout
import log.util.Logger

/**
 * 已选择的图片和文件
 */
class AIChatSelectedFileAdapter(
    context: Context,
    onItemClickListener: AIChatSelectedFileListener?
) : RecyclerAdapter<AIChatSelectedFileCardItemData, RecyclerView.ViewHolder>(context) {

    /**
     * May be null; each call goes through ?., so taps are ignored without a listener.
     */
    val onClickListener = onItemClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater
            .from(getContext())
            .inflate(R.layout.adapter_item_chat_selected_file, parent, false)
        return KtViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder: KtViewHolder = holder as KtViewHolder
        val item = getItem(position)
        if (item is AIChatSelectedFileCardItemData) {
            viewHolder.itemView.findViewById<ShapeableImageView>(R.id.ivAIChatImage)?.let {
                l.H0(it, l.P(8f))
            }
            val fileType:Int = item.type
            val ivDelFile = viewHolder.itemView.findViewById<ImageView>(R.id.ivDelFile)!!
            // The delete icon is hidden only on the add tile.
            ivDelFile.setVisibleOrGone(fileType != 4)
            if (fileType == 4){ //添加文件
                viewHolder.itemView.findViewById<QMUIRoundLinearLayout>(R.id.llFile)!!.setGone()
                viewHolder.itemView.findViewById<ShapeableImageView>(R.id.ivAIChatImage)!!.setVisible()
                //增加文件
                ImageLoader.getInstance().display(
                    viewHolder.itemView.findViewById<ShapeableImageView>(R.id.ivAIChatImage),
                    ImageRequest.ofResource(R.drawable.ic_add_file)
                )
                viewHolder.itemView.findViewById<ShapeableImageView>(R.id.ivAIChatImage)!!
                    .onDebouncedClick {
                        // -1 is not a valid list index, so it marks the add tile apart from real
                        // items.
                        onClickListener?.onItemDelete(-1)
                    }
            }else{
                // Any type other than 1 and 4 falls through to the file layout.
                if (fileType == 1){//图片
                    viewHolder.itemView.findViewById<ShapeableImageView>(R.id.ivAIChatImage)!!.setVisible()
                    viewHolder.itemView.findViewById<QMUIRoundLinearLayout>(R.id.llFile)!!.setGone()
                    ImageLoader.getInstance().display(
                        viewHolder.itemView.findViewById<ShapeableImageView>(R.id.ivAIChatImage),
                        ImageRequest.ofUri(item.fileUri)
                    )
                }else{//文件
                    viewHolder.itemView.findViewById<QMUIRoundLinearLayout>(R.id.llFile)!!.setVisible()
                    viewHolder.itemView.findViewById<ShapeableImageView>(R.id.ivAIChatImage)!!.setGone()
                    ImageLoader.getInstance().display(
                        viewHolder.itemView.findViewById<ShapeableImageView>(R.id.ivAIChatImage),
                        ImageRequest.ofResource(R.drawable.icon_chat_file)
                    )
                    try {
                        // For "a/b/report.pdf", lastIndexOf gives 3, and the text from index 4 is
                        // "report.pdf". A URL with no slash gives -1, so the whole string is
                        // shown.
                        val indexOf = item.fileUrl.lastIndexOf("/")
                        val substring = item.fileUrl.subSequence(indexOf + 1, item.fileUrl.length)
                        viewHolder.itemView.findViewById<TextView>(R.id.tvTitle)!!.text = substring
                    } catch (e:Exception) {
                        Logger.error("error: $e")
                    }
                }
                // The position is captured at bind time, so it is correct only until items shift
                // without a rebind.
                viewHolder.itemView.findViewById<ShapeableImageView>(R.id.ivAIChatImage)!!.onDebouncedClick {
                    onClickListener?.onItemDelete(position)
                }
                viewHolder.itemView.findViewById<QMUIRoundLinearLayout>(R.id.llFile)!!.onDebouncedClick {
                    //不做任何操作
                }
                ivDelFile.onDebouncedClick {
                    onClickListener?.onItemClick(item, position)
                }
            }
            // The upload-failure overlay is set for every item, including the add tile. Tapping it
            // reports through onItemSelected.
            viewHolder.itemView.findViewById<QMUIFrameLayout>(R.id.containerUploadFail)!!
                .setVisibleOrGone(item.isUploadFail)
            // The listener is attached even when the overlay is hidden; it can only fire while the
            // overlay is visible.
            viewHolder.itemView.findViewById<QMUIFrameLayout>(R.id.containerUploadFail)!!
                .onDebouncedClick {
                    onClickListener?.onItemSelected(item, position)
                }
        }
    }

}
