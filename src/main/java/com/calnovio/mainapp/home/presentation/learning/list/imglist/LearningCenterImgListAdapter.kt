/*
 * Shows a list of image addresses in a RecyclerView, one ImageView per row. Each bind hands the
 * row's image and a new ImgLoadCallback to the shared ImageLoader, and that callback resizes the
 * row once the drawable arrives.
 */
package com.calnovio.mainapp.home.presentation.learning.list.imglist

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.adapter.recycler.RecyclerAdapter
import com.android.base.imageloader.ImageLoader
import com.calnovio.mainapp.main.R
import javax.inject.Inject

class LearningCenterImgListAdapter @Inject constructor(host: Context) :
    RecyclerAdapter<Any, RecyclerView.ViewHolder>(host){

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return KtViewHolder(
            LayoutInflater.from(getContext()).inflate(
                R.layout.adapter_learning_img_list,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates KtViewHolder.
        val ktHolder = holder as KtViewHolder
        // Tags the row view with the position it was last bound to.
        holder.itemView.tag = position
        // Items must be Strings; any other item type throws ClassCastException here.
        val img = getItem(position) as String
        ImageLoader.getInstance().display(
            ktHolder.itemView.findViewById<ImageView>(R.id.ivLearningClassImgList),
            img,
            ImgLoadCallback(ktHolder)
        )
    }
}
