/*
 * Supplies the rows of the top card's list. Each row inflates one layout. For a
 * ClassEntryGroupData item, the row loads group_icon2 into the image, shows group_name and
 * forwards a debounced tap to the listener as onGroupClick. Items of other types get a row whose
 * views are not updated.
 */
package com.calnovio.mainapp.home.presentation.learning.card

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.adapter.recycler.RecyclerAdapter
import com.android.base.imageloader.ImageLoader
import com.android.base.utils.android.views.onDebouncedClick
import com.calnovio.mainapp.home.presentation.learning.data.ClassEntryGroupData
import com.calnovio.mainapp.main.R
import kotlinx.android.synthetic.main.adapter_card_learning_home.*

class LearningHomeTopCardAdapter(
    context: Context,
    val onClickListener: LearningHomeTopCardListener?,
) : RecyclerAdapter<Any, RecyclerView.ViewHolder>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return KtViewHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.adapter_card_learning_home, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder only ever returns a KtViewHolder.
        val holder = holder as KtViewHolder
        if (getItem(position) is ClassEntryGroupData) {
            val data = getItem(position) as ClassEntryGroupData
            ImageLoader.getInstance()
                .display(holder.ivLearningHomeTopImg, data.group_icon2)
            holder.ivLearningHomeTopDesc.text = data.group_name
            // Each bind sets a new click handler, so a recycled row reports the group it shows
            // now, not one it showed before.
            holder.itemView.onDebouncedClick {
                // With a null listener, the tap is ignored.
                onClickListener?.onGroupClick(data)
            }
        }
    }

}
