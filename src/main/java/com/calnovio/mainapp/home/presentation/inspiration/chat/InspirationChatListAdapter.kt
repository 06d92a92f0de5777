/*
 * Adapts a RecyclerView list of chat entries. Items are stored as Any and cast to
 * InspirationChatItemData when bound. Each row shows the title, an avatar loaded through
 * ImageLoader, the author name and the page-view count. A tap on the row's content area reports
 * the position and item to the listener registered with setClickListener. Exceptions raised while
 * filling the views are logged instead of thrown.
 */
package com.calnovio.mainapp.home.presentation.inspiration.chat

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.log.Logger
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.adapter.recycler.RecyclerAdapter
import com.android.base.imageloader.ImageLoader
import com.android.base.utils.android.views.onDebouncedClick
import com.calnovio.mainapp.home.presentation.inspiration.data.InspirationChatItemData
import com.calnovio.mainapp.main.R
import de.hdodenhof.circleimageview.CircleImageView

class InspirationChatListAdapter(context: Context) : RecyclerAdapter<Any, RecyclerView.ViewHolder>(context) {

    /**
     * Null until setClickListener is called; taps before then do nothing.
     */
    private var onItemClickListener: OnItemClickListener? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as KtViewHolder).apply {
            itemView.apply {
                // The root view is tagged with the position it was last bound to.
                tag = position
            }
            val chatData = getItem(position) as InspirationChatItemData
            try {
                itemView.findViewById<TextView>(R.id.tvTitle).text = chatData.title
                itemView.findViewById<CircleImageView>(R.id.ivPhoto).apply {
                    ImageLoader.getInstance().display(this, chatData.user_img)
                }
                itemView.findViewById<TextView>(R.id.tvName).text = chatData.user_name
                // The numeric count is shown as decimal text, for example 42 becomes "42".
                itemView.findViewById<TextView>(R.id.tvPreviewNum).text = chatData.page_views_num.toString()
                itemView.findViewById<ConstraintLayout>(R.id.containerContent).apply {
                    // Debounced, so rapid repeat taps are collapsed. The position reported is the
                    // one captured at bind time.
                    onDebouncedClick {
                        onItemClickListener?.onItemClick(position, chatData)
                    }
                }
            } catch (e: Exception) {
                Logger.e("error: $e")
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view is inflated without attaching it to parent, because RecyclerView adds the row
        // itself.
        val view = LayoutInflater.from(context).inflate(R.layout.adapter_inspriation_chat_list, parent, false)
        return KtViewHolder(view)
    }

    /**
     * Receives the bound position and the item of the row whose content area was tapped.
     */
    interface OnItemClickListener {
        fun onItemClick(position: Int, data: InspirationChatItemData)
    }

    fun setClickListener(onClick: OnItemClickListener) {
        this.onItemClickListener = onClick
    }

}
