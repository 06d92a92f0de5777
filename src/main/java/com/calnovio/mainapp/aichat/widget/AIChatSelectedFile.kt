/*
 * A card that shows the chat's selected images and files as a horizontal list, with each item
 * drawn by AIChatSelectedFileAdapter. Each bind with AIChatSelectedFileCardData builds a new
 * adapter from the listener stored at that moment, then fills it with data.selectedList. The
 * update methods act on that adapter. So setSelectedImgOnClickListener must be called before
 * onBind to reach the adapter, and updateItem, removeItem and clearItems do nothing until a bind
 * has happened.
 */
package com.calnovio.mainapp.aichat.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.base.card.BaseCard
import com.calnovio.mainapp.aichat.data.AIChatSelectedFileCardData
import com.calnovio.mainapp.aichat.data.AIChatSelectedFileCardItemData
import com.calnovio.mainapp.main.R

class AIChatSelectedFile @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : BaseCard(context, attrs, 0) {
    /**
     * Read only when onBind creates the adapter, so changing it later does not affect the current
     * adapter.
     */
    private var selectedImgOnClickListener: AIChatSelectedFileListener? = null
    private var adapter: AIChatSelectedFileAdapter? = null

    init {
        inflate(context, R.layout.card_ai_chat_seleted_file, this)
    }
    
    override fun onBind(data: Any) {
        super.onBind(data)
        // Data of any other type leaves the list and the adapter as they were.
        if (data is AIChatSelectedFileCardData) {
            // The non-null assertion throws if the inflated layout has no rvSelectedFile.
            findViewById<RecyclerView>(R.id.rvSelectedFile)!!.let {
                adapter = AIChatSelectedFileAdapter(
                    it.context,
                    selectedImgOnClickListener
                )
                it.layoutManager = LinearLayoutManager(it.context, RecyclerView.HORIZONTAL, false)
                it.adapter = adapter

                adapter?.replaceAll(data.selectedList)
            }
        }
    }

    /**
     * 更新某一项
     */
    fun updateItem(itemData: AIChatSelectedFileCardItemData, isDel: Boolean) {
        if (isDel) { // 删除某一项
            adapter?.removeItem(itemData)
            // The full refresh rebinds every row, so the positions captured by each row's click
            // handlers match the list after the removal.
            adapter?.notifyDataSetChanged()
        } else { // 添加一项数据
            // Only a deletion triggers the full refresh here.
            adapter?.addItem(itemData)
        }
    }

    /**
     * 移除某一项
     */
    fun removeItem(itemData: AIChatSelectedFileCardItemData) {
        // Unlike updateItem with isDel true, no notifyDataSetChanged follows here.
        adapter?.removeItem(itemData)
    }

    /**
     * 清空所有数据
     */
    fun clearItems() {
        adapter?.clear()
    }

    /**
     * Returns this, so the call can be chained with creating the card.
     */
    fun setSelectedImgOnClickListener(selectedImgOnClickListener: AIChatSelectedFileListener): AIChatSelectedFile {
        this.selectedImgOnClickListener = selectedImgOnClickListener
        return this
    }
}
