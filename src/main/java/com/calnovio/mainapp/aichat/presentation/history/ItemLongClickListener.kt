/*
 * Long-press handler that sends the position and item captured at bind time, with the pressed
 * view, to the adapter's current item action listener.
 */
package com.calnovio.mainapp.aichat.presentation.history

import android.view.View
import com.android.base.adapter.recycler.KtViewHolder
import com.calnovio.mainapp.aichat.data.AIChatHistory

@Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE", "UNUSED_ANONYMOUS_PARAMETER")
class ItemLongClickListener(holder: KtViewHolder, private val adapter: AIChatHistoryAdapter, private val position: Int, private val item: AIChatHistory) : View.OnLongClickListener {

    override  fun onLongClick(v: View): Boolean {
        adapter.itemActionListener?.onItemLongClick(position, item, v)
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
