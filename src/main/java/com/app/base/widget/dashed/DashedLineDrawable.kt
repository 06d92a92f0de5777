/*
 * Draws one horizontal dashed line along the bottom edge of the caller's bounds with a single
 * preconfigured stroke paint; alpha and color filter changes go to that paint and show on the next
 * draw.
 */
package com.app.base.widget.dashed

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import cn.belnoro.android.l

class DashedLineDrawable(
    private val color: Int,
    private val dashLength: Float,
    private val dashGap: Float
) : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = l.P(1f).toFloat()
        // Intervals alternate on then off, so dashLength 4 and dashGap 2 give 4 px dashes and 2 px
        // gaps, starting with a dash.
        pathEffect = DashPathEffect(floatArrayOf(dashLength, dashGap), 0f)
        // Qualified because inside apply a bare color would mean the paint's own property.
        color = this@DashedLineDrawable.color
    }

    override fun draw(canvas: Canvas) {
        val path = Path()
        path.moveTo(bounds.left.toFloat(), bounds.bottom.toFloat())
        path.lineTo(bounds.right.toFloat(), bounds.bottom.toFloat())
        canvas.drawPath(path, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }
}
