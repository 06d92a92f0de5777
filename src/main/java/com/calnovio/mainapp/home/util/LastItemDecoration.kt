package com.calnovio.mainapp.home.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Gap after each item of a linear list, in the list's direction: spacing after every item except
 * the last lastCount items, which get edge instead (0 by default, so the list ends flush).
 */
class LastItemDecoration(
    private val edge: Int = 0,
    private val spacing: Int = 0,
    private val lastCount: Int = 1,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val itemCount = parent.adapter?.itemCount ?: 0
        val gap = if (position >= itemCount - lastCount) edge else spacing
        val horizontal = (parent.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL
        if (horizontal) outRect.right = gap else outRect.bottom = gap
    }
}
