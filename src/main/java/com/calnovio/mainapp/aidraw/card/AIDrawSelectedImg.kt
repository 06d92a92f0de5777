/*
 * Shows a card with a horizontal strip of selected images. onBind builds a fresh
 * AIDrawSelectedImgAdapter from the AIDrawSelectedImgCardData list. The other methods then add,
 * remove or restyle items through that adapter. The adapter and the click listener are shared
 * state. The listener reaches the adapter only when onBind creates it, so setOnClickListener must
 * be called before onBind.
 */
package com.calnovio.mainapp.aidraw.card

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.base.card.BaseCard
import com.calnovio.mainapp.aidraw.data.AIDrawSelectedImgCardData
import com.calnovio.mainapp.aidraw.data.AIDrawSelectedImgCardItemData
import com.calnovio.mainapp.main.R

class AIDrawSelectedImg @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : BaseCard(context, attrs, 0) {

    private var adapter: AIDrawSelectedImgAdapter? = null
    /**
     * Read only in onBind, so setting it later does not reach an adapter that already exists.
     */
    private var onClickListener: AIDrawSelectedImgListener? = null

    init {
        ViewGroup.inflate(context, R.layout.card_aidraw_seleted_img, this)
    }

    override fun onBind(data: Any) {
        super.onBind(data)
        // Any other data type leaves the card and its current adapter as they were.
        if (data is AIDrawSelectedImgCardData) {
            val rvSelectedImg = findViewById<RecyclerView>(R.id.rvSelectedImg)
            // A new adapter replaces the old one on every bind, so items added through
            // updateImgItem are dropped on rebind unless they are also in data.selectedList.
            adapter = AIDrawSelectedImgAdapter(rvSelectedImg.context, onClickListener)
            rvSelectedImg.layoutManager = LinearLayoutManager(
                rvSelectedImg.context,
                RecyclerView.HORIZONTAL,
                false
            )
            rvSelectedImg.adapter = adapter
            adapter?.replaceAll(data.selectedList)
        }
    }
    /**
     *  更新数据
     */
    fun updateImgItem(itemData: AIDrawSelectedImgCardItemData, isDel: Boolean = false) {
        // Deletion redraws every row because each row's click handlers keep the position it was
        // bound at. After removing index 1 of 3, the row formerly at 2 must rebind to report 1.
        if (isDel) {
            adapter?.removeItem(itemData)
            adapter?.notifyDataSetChanged()
        } else {
            adapter?.addItem(itemData)
        }
    }

    /**
     * 移除数据
     */
    fun removeImgItem(itemData: AIDrawSelectedImgCardItemData) {
        // Unlike updateImgItem with isDel set, this does not request a full redraw.
        adapter?.removeItem(itemData)
    }

    fun setOnClickListener(selectedImgOnClickListener: AIDrawSelectedImgListener): AIDrawSelectedImg {
        onClickListener = selectedImgOnClickListener
        return this
    }
    fun setAllShowQuoteContent(isShow: Boolean) {
        // Does nothing before onBind, since adapter is still null. Flags are changed in the items
        // in place, and only AIDrawSelectedImgCardItemData entries are touched.
        adapter?.getItems()?.let { items ->
            items.forEach {
                if (it is AIDrawSelectedImgCardItemData) {
                    it.showQuoteContent = isShow
                }
            }
            adapter?.notifyDataSetChanged()
        }
    }

}
