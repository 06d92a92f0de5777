/*
 * Shows a list of image addresses as outline cards: onCreateViewHolder inflates one card layout
 * per row, and onBindViewHolder loads the row's item into that card's image view when the item is
 * a String.
 */
package com.calnovio.mainapp.subscription

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.adapter.recycler.RecyclerAdapter
import com.android.base.imageloader.ImageLoader
import com.calnovio.mainapp.main.R
import kotlinx.android.synthetic.main.adapter_card_ai_class_outline.*

class AIClassAdapter(context: Context) : RecyclerAdapter<Any, RecyclerView.ViewHolder>(context) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The cast holds because onCreateViewHolder only returns a KtViewHolder, which gives
        // access to ivClassOutline.
        with(holder as KtViewHolder) {
            // Items of any other type are not bound, so a recycled card keeps the image it last
            // showed.
            if (item is String) {
                ImageLoader.getInstance().display(ivClassOutline, item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return KtViewHolder(
            LayoutInflater.from(context)
                .inflate(
                    R.layout.adapter_card_ai_class_outline,
                    parent,
                    false
                )
        )
    }
}
