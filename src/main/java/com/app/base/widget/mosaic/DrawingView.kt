package com.app.base.widget.mosaic

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * A view the user paints a mask on with a finger, over the picture that is shown below it.
 *
 * While editing, each stroke is drawn half transparent in the brush colour so the picture stays
 * visible. [prepareSave] switches to mask rendering: the area of the source picture becomes black
 * and every stroke is drawn opaque in the brush colour, so a capture of this view is the inpaint
 * mask. Strokes can be taken back one at a time with [undo]; [reset] drops all of them.
 */
class DrawingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /** Told the number of strokes after every change (new stroke, undo, reset). */
    interface OnStrokeCountChangeListener {
        fun onStrokeCountChanged(strokeCount: Int)
    }

    private class Stroke(val path: Path, val color: Int, val size: Float)

    private val strokes = ArrayList<Stroke>()
    private var currentPath: Path? = null
    private var lastX = 0f
    private var lastY = 0f

    private var brushColor = Color.WHITE
    private var brushSize = 80f
    private var sourceBitmap: Bitmap? = null
    private var maskMode = false
    private var strokeCountListener: OnStrokeCountChangeListener? = null

    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }
    private val maskBgPaint = Paint().apply { color = Color.BLACK }

    fun setBrushColor(color: Int) {
        brushColor = color
    }

    fun setBrushSize(size: Float) {
        brushSize = size
    }

    /** The picture being masked; its fitted bounds limit the mask area. */
    fun setSourceBitmap(bitmap: Bitmap?) {
        sourceBitmap = bitmap
        invalidate()
    }

    fun setOnStrokeCountChangeListener(listener: OnStrokeCountChangeListener?) {
        strokeCountListener = listener
        listener?.onStrokeCountChanged(strokes.size)
    }

    fun getStrokeCount(): Int = strokes.size

    /** Removes the last stroke, if any. */
    fun undo() {
        if (strokes.isEmpty()) return
        strokes.removeAt(strokes.size - 1)
        invalidate()
        strokeCountListener?.onStrokeCountChanged(strokes.size)
    }

    /** Drops every stroke and leaves mask rendering. */
    fun reset() {
        strokes.clear()
        currentPath = null
        maskMode = false
        invalidate()
        strokeCountListener?.onStrokeCountChanged(0)
    }

    /** Switches to mask rendering (black picture area, opaque strokes) before the view is captured. */
    fun prepareSave() {
        currentPath = null
        maskMode = true
        invalidate()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (maskMode) return false
        val x = event.x
        val y = event.y
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                parent?.requestDisallowInterceptTouchEvent(true)
                val path = Path().apply { moveTo(x, y) }
                currentPath = path
                strokes.add(Stroke(path, brushColor, brushSize))
                lastX = x
                lastY = y
                invalidate()
            }
            MotionEvent.ACTION_MOVE -> {
                currentPath?.quadTo(lastX, lastY, (x + lastX) / 2f, (y + lastY) / 2f)
                lastX = x
                lastY = y
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                currentPath?.lineTo(x, y)
                currentPath = null
                parent?.requestDisallowInterceptTouchEvent(false)
                invalidate()
                strokeCountListener?.onStrokeCountChanged(strokes.size)
            }
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (maskMode) {
            canvas.drawRect(pictureBounds(), maskBgPaint)
        }
        for (stroke in strokes) {
            strokePaint.color = stroke.color
            strokePaint.strokeWidth = stroke.size
            strokePaint.alpha = if (maskMode) 255 else 128
            canvas.drawPath(stroke.path, strokePaint)
        }
    }

    /** Where the source picture sits when fitted (centre inside) into this view. */
    private fun pictureBounds(): RectF {
        val bitmap = sourceBitmap
        if (bitmap == null || bitmap.width == 0 || bitmap.height == 0 || width == 0 || height == 0) {
            return RectF(0f, 0f, width.toFloat(), height.toFloat())
        }
        val scale = minOf(width.toFloat() / bitmap.width, height.toFloat() / bitmap.height)
        val w = bitmap.width * scale
        val h = bitmap.height * scale
        val left = (width - w) / 2f
        val top = (height - h) / 2f
        return RectF(left, top, left + w, top + h)
    }
}
