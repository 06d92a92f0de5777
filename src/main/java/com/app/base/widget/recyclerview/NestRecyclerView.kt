/*
 * Settles touch conflicts between this RecyclerView and the nearest ViewPager2 above it. On each
 * intercept call it finds the pager and records where the press began. On each move it compares
 * the drag with the pager's axis and tells its ancestors, through
 * requestDisallowInterceptTouchEvent on its direct parent, whether they may take the gesture. If
 * there is no pager, or this list cannot scroll either way along the pager's axis, it simply
 * defers to RecyclerView.
 */
package com.app.base.widget.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.sign

/**
 * 解决RecyclerView嵌套在ViewPager2中时的滑动冲突
 */
class NestRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {
    private var lastTouchX = 0f
    private var lastTouchY = 0f

    private fun canScroll(target: View?, orientation: Int, delta: Float): Boolean {
        // The direction is the opposite sign of delta. A finger moving right (delta > 0) asks
        // whether the content can scroll toward the start (-1). A delta of 0 gives 0.
        val direction = -sign(delta).toInt()
        return when (orientation) {
            ViewPager2.ORIENTATION_HORIZONTAL -> target?.canScrollHorizontally(direction) ?: false
            ViewPager2.ORIENTATION_VERTICAL -> target?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * Walks up the parent chain and stops at the first ViewPager2. It returns null if the chain
     * reaches a parent that is not a View.
     */
    private fun findViewPager(): ViewPager2? {
        var currentParent: View? = parent as? View
        while (currentParent != null && currentParent !is ViewPager2) {
            currentParent = currentParent.parent as? View
        }
        return currentParent as? ViewPager2
    }

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        val ownerViewPager = findViewPager() ?: return super.onInterceptTouchEvent(event);
        val orientation = ownerViewPager.orientation
        // Probing both directions means a list that is already at one end still handles the
        // gesture, as long as it can move the other way.
        if (canScroll(this, orientation, -1f) || canScroll(this, orientation, 1f)) {
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    lastTouchX = event!!.x
                    lastTouchY = event.y
                    // On a press, ancestors are blocked from intercepting so that the list sees
                    // the first moves.
                    parent.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_MOVE -> {
                    // lastTouchX and lastTouchY are set only on ACTION_DOWN, so dx and dy measure
                    // the whole drag from the press, not from the previous move.
                    val dx = event!!.x - lastTouchX
                    val dy = event.y - lastTouchY
                    val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL
                    val scaledDx = dx
                    val scaledDy = dy

                    // This is true when the drag runs mostly across the pager's axis. For a
                    // horizontal pager with dx=3 and dy=10 it reads true == true, so ancestors may
                    // intercept. For a vertical pager with dx=10 and dy=3 it reads false == false,
                    // with the same result.
                    if (isVpHorizontal == abs(scaledDy) > abs(scaledDx)) {
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        // For a drag along the axis, the list keeps the gesture while it can still
                        // move in that direction.
                        if (canScroll(this, orientation, if (isVpHorizontal) scaledDx else scaledDy)) {
                            parent.requestDisallowInterceptTouchEvent(true)
                        } else {
                            // Once the list is at its end, the pager gets the gesture only if the
                            // pager itself can move that way. Otherwise interception stays
                            // blocked.
                            if (canScroll(
                                    findViewPager(),
                                    orientation,
                                    if (isVpHorizontal) scaledDx else scaledDy
                                )
                            ) {
                                parent.requestDisallowInterceptTouchEvent(false)
                            } else {
                                parent.requestDisallowInterceptTouchEvent(true)
                            }
                        }
                    }
                }
            }
        }
        // The decisions above only set the disallow flag. The return value is always
        // RecyclerView's own.
        return super.onInterceptTouchEvent(event)
    }
}
