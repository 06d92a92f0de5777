/*
 * Shows a card with a horizontal, read-only strip of images from a ContentData. Each onBind
 * creates a new AIDrawSendImgAdapter and fills it from data.urls. No listener is involved.
 */
package com.calnovio.mainapp.aidraw.card

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.base.card.BaseCard
import com.calnovio.mainapp.aidraw.data.ContentData
import com.calnovio.mainapp.main.R

class AIDrawSendImg @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : BaseCard(context, attrs, 0) {

    private var adapter: AIDrawSendImgAdapter? = null

    init {
        ViewGroup.inflate(context, R.layout.card_aidraw_send_img, this)
    }

    override fun onBind(data: Any) {
        super.onBind(data)
        // Any other data type leaves the card as it was.
        if (data is ContentData) {
            val rvSendImg = findViewById<RecyclerView>(R.id.rvSendImg)
            // A new adapter is built per bind, so nothing from an earlier bind carries over.
            adapter = AIDrawSendImgAdapter(rvSendImg.context)
            rvSendImg.layoutManager = LinearLayoutManager(
                rvSendImg.context,
                RecyclerView.HORIZONTAL,
                false
            )
            rvSendImg.adapter = adapter
            adapter?.replaceAll(data.urls)
        }
    }

}
