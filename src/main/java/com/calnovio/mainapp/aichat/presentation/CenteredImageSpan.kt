/*
 * Draws the span's drawable centred on the middle of the text line rather than sitting on the
 * baseline.
 */
package com.calnovio.mainapp.aichat.presentation

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

internal class CenteredImageSpan(private val drawable: Drawable) : ImageSpan(drawable) {
    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val b: Drawable = getDrawable()
        // With y=100, ascent=-40, descent=10 and bounds.bottom=30, the line middle is 85 and
        // transY is 70, so the image covers 70 to 100.
        val fm = paint.getFontMetricsInt()
        // Centre the drawable vertically on the middle of the text line
        val transY: Int = (y + fm.descent + y + fm.ascent) / 2 - b.getBounds().bottom / 2
        // Saving and restoring the canvas keeps this translation from shifting anything drawn
        // after the span.
        canvas.save()
        canvas.translate(x, transY.toFloat())
        b.draw(canvas)
        canvas.restore()
    }

    override fun getDrawable(): Drawable {
        return drawable
    }
}
