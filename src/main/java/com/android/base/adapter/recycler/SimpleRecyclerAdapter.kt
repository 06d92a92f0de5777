package com.android.base.adapter.recycler

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * A single-row-type adapter: [provideLayout] gives the row (a layout id or a ready View) and
 * [bindItem] fills it for one item.
 */
abstract class SimpleRecyclerAdapter<T>(context: Context, data: List<T>? = null) :
    RecyclerAdapter<T, KtViewHolder>(context, data) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KtViewHolder {
        val layout = provideLayout(parent, viewType)
        val itemView = if (layout is View) {
            layout
        } else {
            LayoutInflater.from(parent.context).inflate(layout as Int, parent, false)
        }
        return KtViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: KtViewHolder, position: Int) {
        @Suppress("UNCHECKED_CAST")
        bindItem(holder, getItem(position) as T)
    }

    /** The row for viewType: a layout resource id (Int) or a View. */
    abstract fun provideLayout(parent: ViewGroup, viewType: Int): Any

    abstract fun bindItem(viewHolder: KtViewHolder, item: T)
}
