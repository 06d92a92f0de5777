/*
 * A card that lists a sent message's URLs horizontally, with each item drawn by
 * AIChatSendFileAdapter. Each bind with AIChatSendFileData builds a new adapter from the current
 * listener and the data's contentType, then fills it with data.urls. setOnItemClickListener must
 * therefore come before onBind to take effect. Data of other types is ignored.
 */
package com.calnovio.mainapp.aichat.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.base.card.BaseCard
import com.calnovio.mainapp.aichat.data.AIChatSendFileData
import com.calnovio.mainapp.main.R

/**
 * 发送的图片
 */
class AIChatSendFile @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : BaseCard(context, attrs, 0) {
    private var onItemClickListener: ItemClickListener? = null
    private var adapter: AIChatSendFileAdapter? = null

    init {
        inflate(context, R.layout.card_ai_chat_send_file, this)
    }

    override fun onBind(data: Any) {
        super.onBind(data)
        if (data is AIChatSendFileData) {
            findViewById<RecyclerView>(R.id.rvSendFile)!!.let {
                // A new adapter is built on each bind, so the contentType always comes from the
                // data being bound.
                adapter = AIChatSendFileAdapter(it.context, onItemClickListener, data.contentType)
                it.layoutManager = LinearLayoutManager(it.context, RecyclerView.HORIZONTAL, false)
                it.adapter = adapter

                adapter?.replaceAll(data.urls)
            }
        }
    }

    /**
     * Returns this, so the call can be chained with creating the card.
     */
    fun setOnItemClickListener(onItemClickListener: ItemClickListener): AIChatSendFile {
        this.onItemClickListener = onItemClickListener
        return this
    }
}
