/*
 * A base RecyclerView adapter that keeps its own item list and a selected index. It sends view
 * holder creation and binding to subclass hooks.
 */
package com.calnovio.mainapp.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.adapter.recycler.RecyclerAdapter

abstract class ItemBaseAdapter(context: Context) : RecyclerAdapter<Any, RecyclerView.ViewHolder>(context) {

    /**
     * This list replaces the base class storage, since getItems, getItem and getItemCount all read
     * it.
     */
    private val items = mutableListOf<Any>()
    private var selectedPosition = 0

    override fun getItemCount(): Int = items.size

    override fun getItems(): MutableList<Any> = items

    /**
     * Indexes the list directly, so a position out of range throws instead of returning null.
     */
    override fun getItem(position: Int): Any? = items[position]

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemViewHolder(parent, viewType)
    }

    abstract fun createItemViewHolder(parent: ViewGroup, viewType: Int): KtViewHolder

    /**
     * Casts to KtViewHolder and passes the call to the overload below, which subclasses override;
     * by default it does nothing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        onBindViewHolder(holder as KtViewHolder, position)
    }

    open fun onBindViewHolder(viewHolder: KtViewHolder, position: Int) {}

    /**
     * Posts no change notification, so the caller must refresh the RecyclerView after this.
     */
    fun setItems(list: List<Any>) {
        items.clear()
        items.addAll(list)
    }

    fun getSelectedPosition(): Int = selectedPosition

    /**
     * Stores the index only; no rows are rebound.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    class ItemViewHolder(containerView: View) : KtViewHolder(containerView)

}
