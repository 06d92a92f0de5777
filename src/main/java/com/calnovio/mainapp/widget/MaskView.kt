/*
 * A ConstraintLayout that overrides touch interception and touch handling.
 */
package com.calnovio.mainapp.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout

class MaskView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {
    /**
     * Both overrides only return what super returns, so touches behave exactly as in a plain
     * ConstraintLayout.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return  super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return super.onTouchEvent(event)
    }
}
