/*
 * Wraps a ViewPager and steers whether its parent may take over touch gestures. The pager keeps
 * horizontal drags between its pages, while the parent gets vertical drags and drags past the
 * first or last page. onFinishInflate must find the pager among the direct children first.
 * onInterceptTouchEvent then records the down point and, on each move, compares the distance on
 * both axes together with the current page.
 */
package com.app.base.widget.viewpager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.RelativeLayout
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs

/**
 * <p>
 * 一个容器，用于解决ViewPager的嵌套滑动问题
 * <p>
 */
class ViewPagerContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs, 0) {
    private var viewPager: ViewPager? = null
    private var interceptEnabled = true
    private var downX = 0
    private var downY = 0
    override fun onFinishInflate() {
        super.onFinishInflate()
        val childCount = childCount
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is ViewPager) {
                viewPager = child
                break
            }
        }
        // Only direct children are searched, so inflating without a ViewPager among them fails
        // here.
        if (null == viewPager) {
            throw IllegalStateException("The root child of ViewPager2Container must contains a ViewPager2")
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // With an adapter of one page or none there is nothing to page through, so the parent is
        // not steered.
        if (viewPager?.adapter != null && viewPager?.adapter!!.count <= 1) {
            return super.onInterceptTouchEvent(ev)
        }
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x.toInt()
                downY = ev.y.toInt()
                // While interceptEnabled is true this passes false, so the parent stays free to
                // intercept until a move decides otherwise.
                parent.requestDisallowInterceptTouchEvent(!interceptEnabled)
            }
            MotionEvent.ACTION_MOVE -> {
                val moveX = ev.x.toInt() // 新的点
                val moveY = ev.y.toInt()
                val disX = abs(moveX - downX)
                val disY = abs(moveY - downY)
                if (viewPager?.adapter != null) {
                    // When both distances are equal neither branch runs, and the previous request
                    // stays in force.
                    if (disX > disY) {
                        // 水平方向的滑动
                        val page = viewPager?.currentItem
                        val count = viewPager?.adapter!!.count
                        if (page == 0 && moveX - downX > 0) {
                            parent.requestDisallowInterceptTouchEvent(false)
                        } else {
                            // Releases the drag only on the last page when moving left: with 3
                            // pages, page 2 and a drag of -20, both tests are false and the parent
                            // may intercept, while on page 1 the pager keeps it.
                            parent.requestDisallowInterceptTouchEvent(page != count - 1 || moveX - downX >= 0)
                        }
                    } else if (disY > disX) {
                        // 垂直方向上的滑动
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
            // Every gesture ends by handing interception back to the parent.
            MotionEvent.ACTION_UP -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }
            MotionEvent.ACTION_CANCEL -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        // The method only steers the parent; the container's own decision is left to
        // RelativeLayout.
        return super.onInterceptTouchEvent(ev)
    }
}
