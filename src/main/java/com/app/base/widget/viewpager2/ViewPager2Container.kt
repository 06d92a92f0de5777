package com.app.base.widget.viewpager2

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.RelativeLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * <p>
 * 一个容器，用于解决ViewPager2的嵌套滑动问题（同 ViewPagerContainer，面向 ViewPager2）
 * <p>
 * The first direct ViewPager2 child is the pager whose paging this container protects: a
 * horizontal drag keeps the gesture in the pager until it reaches the first or last page, and a
 * vertical drag gives it back to the parent (for example a bottom sheet).
 */
class ViewPager2Container @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs, 0) {

    private var viewPager: ViewPager2? = null
    private var downX = 0
    private var downY = 0

    override fun onFinishInflate() {
        super.onFinishInflate()
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is ViewPager2) {
                viewPager = child
                break
            }
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val pager = viewPager ?: return super.onInterceptTouchEvent(ev)
        val count = pager.adapter?.itemCount ?: 0
        // With zero or one page there is nothing to page through, so the parent keeps the gesture.
        if (count <= 1) {
            return super.onInterceptTouchEvent(ev)
        }
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x.toInt()
                downY = ev.y.toInt()
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val moveX = ev.x.toInt()
                val moveY = ev.y.toInt()
                val disX = abs(moveX - downX)
                val disY = abs(moveY - downY)
                if (disX > disY) {
                    // 水平方向的滑动
                    val page = pager.currentItem
                    if (page == 0 && moveX - downX > 0) {
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        parent.requestDisallowInterceptTouchEvent(page != count - 1 || moveX - downX >= 0)
                    }
                } else if (disY > disX) {
                    // 垂直方向上的滑动
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
