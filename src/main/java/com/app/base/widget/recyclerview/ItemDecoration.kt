/*
 * An item decoration that gives every RecyclerView item an empty offset on all four sides.
 */
package com.app.base.widget.recyclerview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        rect: Rect,
        view: View,
        recyclerView: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(rect, view, recyclerView, state)
        // The sides are zeroed after the super call, so anything the base class set is overwritten
        // and items get no extra spacing.
        rect.left = 0
        rect.top = 0
        rect.right = 0
        rect.bottom = 0
    }
}
