/*
 * Turns a long press on an item view into a call to the adapter listener's onItemClick with the
 * stored position and works, and returns true so the press is consumed.
 */
package com.calnovio.mainapp.aidraw.presentation.history.list

import android.view.View
import com.android.base.adapter.recycler.KtViewHolder
import com.calnovio.mainapp.aidraw.data.AIDrawWorks
import kotlin.jvm.internal.Ref

internal class AIDrawFavoriteLongClickListener(
    holder1: KtViewHolder,
    private val adapter: AIDrawFavoriteAdapter,
    private val works: AIDrawWorks,
    itemHeight: Ref.IntRef,
    private val position: Int
) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        adapter.listener?.onItemClick(position, works)
        return true
    }
}
