/*
 * Stops ancestor views from intercepting any touch gesture that reaches this RecyclerView, so its
 * own scrolling wins.
 */
package com.app.base.widget.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

/**
 * 分发触摸事件时始终请求父容器不要拦截，由RecyclerView优先处理滑动
 */
class CustomRecycleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs, 0) {

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Renewed on each event before super, since a parent can reset the request when a new
        // gesture starts.
        parent.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(ev)
    }
}
