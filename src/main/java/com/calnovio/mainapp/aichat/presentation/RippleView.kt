/*
 * Custom view that draws an opaque blue filled circle of radius 100 at its center. The center is
 * recomputed from width and height on each draw, so it follows resizes; touches go to View's
 * default handling.
 */
package com.calnovio.mainapp.aichat.presentation

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

class RippleView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var centerX = 0f
    private var centerY = 0f
    private var radius = 100f

    init {
        paint.color = Color.BLUE
        paint.style = Paint.Style.FILL
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Update the center point of the view.
        centerX = (width / 2).toFloat()
        // Integer division happens before the float conversion, so odd sizes round down; for
        // example, height 201 gives centerY 100.
        centerY = (height / 2).toFloat()

        // Keep the circle fully opaque.
        paint.alpha = 255


        // Draw a circle in the center.
        canvas?.drawCircle(centerX, centerY, radius, paint)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return super.onTouchEvent(event)
    }
}
