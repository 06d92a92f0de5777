/*
 * Calls updateThumb on the given scroll bar after every global layout pass of the observed view
 * tree.
 */
package com.app.base.widget.recyclerview

import android.view.ViewTreeObserver

internal class ScrollBarLayoutListener(private val scrollBar: RecyclerViewScrollBar) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        scrollBar.updateThumb()
    }
}
