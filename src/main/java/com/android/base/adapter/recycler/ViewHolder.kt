package com.android.base.adapter.recycler

import android.util.SparseArray
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView.ViewHolder that looks child views up by id and keeps each one found, so repeated
 * binds of a recycled row do not walk the view tree again.
 */
open class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val viewCache = SparseArray<View>()

    /** The child with [id] (cached), or null when the row has no such view. */
    fun findView(id: Int): View? = lookup(id)

    private fun lookup(id: Int): View? {
        val cached = viewCache.get(id)
        if (cached != null) {
            return cached
        }
        val found: View? = itemView.findViewById(id)
        if (found != null) {
            viewCache.put(id, found)
        }
        return found
    }

    @Suppress("UNCHECKED_CAST")
    @JvmName("findTypedView")
    fun <T : View> findView(id: Int): T? = lookup(id) as T?

    /** Same lookup as [findView]. */
    fun findCachedView(id: Int): View? = lookup(id)

    @Suppress("UNCHECKED_CAST")
    @JvmName("findTypedCachedView")
    fun <T : View> findCachedView(id: Int): T? = lookup(id) as T?
}
