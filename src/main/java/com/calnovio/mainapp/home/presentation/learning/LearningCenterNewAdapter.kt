/*
 * Binds LearningEntryItemData rows as banner images. Each row is inflated from
 * adapter_learning_entry_list, banner_url is loaded into its image view, and a debounced tap on
 * that image goes to the listener set by setOnItemClickListener.
 */
package com.calnovio.mainapp.home.presentation.learning

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.adapter.recycler.RecyclerAdapter
import com.android.base.imageloader.ImageLoader
import com.android.base.utils.android.views.onDebouncedClick
import com.calnovio.mainapp.home.presentation.learning.data.LearningEntryItemData
import com.calnovio.mainapp.main.R
import kotlinx.android.synthetic.main.adapter_learning_entry_list.*
import javax.inject.Inject

/**
 * 学习中心
 */
class LearningCenterNewAdapter @Inject constructor(host: Context) :
    RecyclerAdapter<LearningEntryItemData, KtViewHolder>(host) {
    private var onClickListener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KtViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.adapter_learning_entry_list, parent, false)
        return KtViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: KtViewHolder, position: Int) {
        val itemView = viewHolder.itemView
        // Each row view is tagged with its adapter position, which is reset on every bind.
        itemView.tag = position
        val data = getItem(position) as LearningEntryItemData
        ImageLoader.getInstance().display(viewHolder.ivLearningEntryImg, data.banner_url)

        // The listener is read when the tap happens, so a listener set after binding still gets
        // it. With no listener, taps are ignored.
        viewHolder.ivLearningEntryImg.onDebouncedClick {
            onClickListener?.onItemClick(data)
        }
    }

    fun setOnItemClickListener(onClick: OnItemClickListener) {
        // Only one listener is held; a new call replaces the previous one.
        onClickListener = onClick
    }

    interface OnItemClickListener {
        fun onItemClick(data: LearningEntryItemData)
    }
}
