package com.android.base.adapter.recycler

import android.content.Context

/**
 * A MultiType adapter (item type → registered binder) that owns its item list: each change method
 * updates the list and sends the matching notify call.
 */
class MultiTypeAdapter(val context: Context) : com.drakeet.multitype.MultiTypeAdapter() {

    private val data = ArrayList<Any>()

    init {
        items = data
    }

    fun isEmpty(): Boolean = data.isEmpty()

    /** Appends newItems at the end. */
    fun addItems(newItems: List<Any>) {
        if (newItems.isEmpty()) return
        val start = data.size
        data.addAll(newItems)
        notifyItemRangeInserted(start, newItems.size)
    }

    /** Replaces all items with newItems. */
    fun replaceAll(newItems: List<Any>) {
        data.clear()
        data.addAll(newItems)
        notifyDataSetChanged()
    }

    fun clearItems() {
        data.clear()
        notifyDataSetChanged()
    }

    /** Removes the first item equal to item; nothing happens when it is absent. */
    fun removeItem(item: Any) {
        val index = data.indexOf(item)
        if (index >= 0) {
            data.removeAt(index)
            notifyItemRemoved(index)
        }
    }
}
