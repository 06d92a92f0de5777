/*
 * A NestedScrollView that tells its parent whether it may take the touch stream, based on the
 * gesture's direction. Each ACTION_DOWN resets the direction. A move whose vertical delta is
 * larger than its horizontal one marks the gesture vertical, and it stays so until the next down.
 * Its own interception is still left to NestedScrollView.
 */
package com.app.base.scrollview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView
import kotlin.jvm.JvmOverloads
import kotlin.math.abs

/**
 * 自定义滑动布局
 */
class CustomScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    NestedScrollView(context, attrs, 0) {

    private var isVerticalScroll = false // 是否为垂直的滑动

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        when (e.action) {
            MotionEvent.ACTION_DOWN -> // 手指落地记录是否为竖直滑动
                isVerticalScroll = false
            MotionEvent.ACTION_MOVE -> {
                val dx: Float = e.x - e.rawX
                val dy: Float = e.y - e.rawY
                // Once set, the flag stays set for the rest of the gesture, even if later moves
                // are more horizontal.
                if (abs(dx) < abs(dy)) isVerticalScroll = true
            }
        }
        // 为true时，表示进行了垂直滑动
        if (isVerticalScroll) {
            parent.requestDisallowInterceptTouchEvent(false)
        } else {
            // 如果是水平，父容器不进行拦截
            parent.requestDisallowInterceptTouchEvent(true)
        }
        return super.onInterceptTouchEvent(e)
    }
}
