/*
 * Renders customer-service chat messages in a RecyclerView, choosing one of two row layouts per
 * message. getItemViewType returns 2 when a message's u is 2 and 0 otherwise. onCreateViewHolder
 * inflates the send layout for type 2 and the receive layout for any other type, and
 * onBindViewHolder fills the matching views, so all three must agree on that value. Row clicks go
 * to the listener set through setOnMessageClickListener.
 */
package com.calnovio.mainapp.setting.customerservice

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.adapter.recycler.RecyclerAdapter
import com.android.base.imageloader.ImageLoader
import com.android.base.utils.android.views.onDebouncedClick
import com.app.base.AppContext
import com.google.android.material.imageview.ShapeableImageView
import com.calnovio.mainapp.main.R
import com.calnovio.mainapp.setting.customerservice.data.CSMessage
import javax.inject.Inject

class CustomerServiceAdapter @Inject constructor(
    host: Fragment
) : RecyclerAdapter<Any, RecyclerView.ViewHolder>(host.requireContext()) {

    /**
     * Every item is cast to CSMessage, so an item of any other type throws here. For example, u =
     * 2 gives type 2, and u = 1 gives 0.
     */
    override fun getItemViewType(position: Int): Int {
        //自己发的消息样式不一样（u 为 2 表示自己发送）
        return if((getItem(position) as CSMessage).u == 2){
            2
        }else{
            0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder  as KtViewHolder
        if (getItem(position) !== null ) {
            viewHolder.itemView.tag = position
            val csMessage = getItem(position) as CSMessage
            // This branches on u directly rather than on the holder's view type, so the ids looked
            // up below must exist in the layout that onCreateViewHolder picked for the same u.
            if(csMessage.u == 2){
                val tvSendContent: TextView = viewHolder.itemView.findViewById<TextView>(R.id.tvSendTextMsg)
                tvSendContent.text = csMessage.txt
                //加载用户头像
                val ivHead = viewHolder.itemView.findViewById<ShapeableImageView>(R.id.ivSendHead)
                // Send rows always show the current user's avatar URL from the app data source,
                // not a value carried by the message.
                ImageLoader.getInstance().display(ivHead, AppContext.appDataSource.user().hurl)
            }else{
                val tvReceivedTextMsg: TextView = viewHolder.itemView.findViewById<TextView>(R.id.tvReceiveTextMsg)
                tvReceivedTextMsg.text = csMessage.txt
            }
            // The handler is reattached on every bind and reads messageClickListener only when
            // clicked, so a listener set after binding still takes effect.
            viewHolder.itemView.onDebouncedClick {
                //item点击
                messageClickListener?.onMessageClick()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than 2 falls back to the receive layout.
        val viewHolder : KtViewHolder = if(viewType != 2) {
            val receiveItemView = LayoutInflater.from(context).inflate(R.layout.adapter_cs_chat_receive, parent, false)
            KtViewHolder(receiveItemView)
        } else {
            val sendItemView = LayoutInflater.from(context).inflate(R.layout.adapter_cs_chat_send, parent, false)
            KtViewHolder(sendItemView)
        }
        return viewHolder
    }

    interface OnMessageClickListener {
        fun onMessageClick()
    }

    /**
     * Stays null until setOnMessageClickListener is called, and row clicks do nothing until then.
     */
    private var messageClickListener: OnMessageClickListener? = null

    fun setOnMessageClickListener(onClick: OnMessageClickListener) {
        messageClickListener = onClick
    }
}
