package com.android.base.utils.common

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Drag-down-to-close for full-screen media pages. The page passes every touch to [handleEvent].
 * A vertical drag moves and shrinks the child view and fades the parent's background; releasing
 * it further down than [maxExitY] closes the page, otherwise the child springs back.
 */
class DragCloseHelper(context: Context) {

    interface DragCloseListener {
        /** True while the page wants no drag to start (for example while zoomed in). */
        fun intercept(): Boolean

        fun onDragStart()

        /** [percent] runs from 0 (not moved) to 1 (dragged [maxExitY] or further). */
        fun onDragging(percent: Float)

        /** The drag was released too early; the views are being restored. */
        fun onDragCancel()

        /**
         * The drag was released far enough down. [isShareElementMode] tells whether the page
         * should close through its shared-element return transition (onBackPressed) rather than
         * by finishing directly.
         */
        fun onDragClose(isShareElementMode: Boolean)
    }

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    /** Drag distance in px from which a release closes the page. */
    var maxExitY = 500f

    /** The smallest scale the child shrinks to while dragged. */
    var minScale = 0.4f

    private var shareElementMode = false
    private var parentView: View? = null
    private var childView: View? = null
    private var listener: DragCloseListener? = null

    private var downX = 0f
    private var downY = 0f
    private var dragging = false
    private var pointerId = MotionEvent.INVALID_POINTER_ID

    fun setShareElementMode(shareElementMode: Boolean) {
        this.shareElementMode = shareElementMode
    }

    /** [parent] has the background that fades; [child] is the view that moves. */
    fun setDragCloseViews(parent: View?, child: View?) {
        parentView = parent
        childView = child
    }

    fun setDragCloseListener(listener: DragCloseListener?) {
        this.listener = listener
    }

    /** Returns true while a drag is in progress and the event was used for it. */
    fun handleEvent(event: MotionEvent): Boolean {
        val child = childView ?: return false
        if (listener?.intercept() == true) {
            if (dragging) reset(child)
            return false
        }
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                pointerId = event.getPointerId(0)
                downX = event.rawX
                downY = event.rawY
                dragging = false
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                // A second finger (zooming) ends any drag.
                if (dragging) reset(child)
                pointerId = MotionEvent.INVALID_POINTER_ID
            }
            MotionEvent.ACTION_MOVE -> {
                if (pointerId == MotionEvent.INVALID_POINTER_ID || event.pointerCount > 1) {
                    return dragging
                }
                val dx = event.rawX - downX
                val dy = event.rawY - downY
                if (!dragging) {
                    // Only a downward, mostly vertical move starts a drag.
                    if (dy > touchSlop && abs(dy) > abs(dx)) {
                        dragging = true
                        listener?.onDragStart()
                    } else {
                        return false
                    }
                }
                val percent = min(1f, max(0f, dy / maxExitY))
                val scale = max(minScale, 1f - percent * (1f - minScale))
                child.translationX = dx
                child.translationY = max(0f, dy)
                child.scaleX = scale
                child.scaleY = scale
                setBackgroundAlpha(1f - percent)
                listener?.onDragging(percent)
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                pointerId = MotionEvent.INVALID_POINTER_ID
                if (dragging) {
                    dragging = false
                    val dy = event.rawY - downY
                    if (event.actionMasked == MotionEvent.ACTION_UP && dy > maxExitY) {
                        listener?.onDragClose(shareElementMode)
                    } else {
                        reset(child)
                    }
                    return true
                }
            }
        }
        return false
    }

    private fun reset(child: View) {
        dragging = false
        child.animate().translationX(0f).translationY(0f).scaleX(1f).scaleY(1f)
            .setDuration(200).start()
        setBackgroundAlpha(1f)
        listener?.onDragCancel()
    }

    private fun setBackgroundAlpha(alpha: Float) {
        val background: Drawable = parentView?.background ?: return
        background.mutate().alpha = (255 * alpha).toInt()
    }
}
