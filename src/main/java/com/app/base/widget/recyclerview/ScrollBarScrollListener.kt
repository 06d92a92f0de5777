/*
 * Keeps a RecyclerViewScrollBar in step with its list by calling updateThumb on every scroll-state
 * change and every scroll step.
 */
package com.app.base.widget.recyclerview

import androidx.recyclerview.widget.RecyclerView

class ScrollBarScrollListener(private val scrollBar: RecyclerViewScrollBar) :
    RecyclerView.OnScrollListener() {


    /**
     * A state change can arrive without a following onScrolled call, so the thumb is refreshed
     * here as well.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        scrollBar.updateThumb()
    }

    override fun onScrolled(
        recyclerView: RecyclerView,
        dx: Int,
        dy: Int
    ) {
        super.onScrolled(recyclerView, dx, dy)
        scrollBar.apply {
            updateThumb()
            postInvalidate()
        }
    }
}
