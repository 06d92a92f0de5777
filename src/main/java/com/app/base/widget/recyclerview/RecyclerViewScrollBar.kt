/*
 * Draws a horizontal scroll bar for a RecyclerView: a track drawable across the whole view, and a
 * thumb drawable whose width is progress/maxProgress of the view. The thumb's left edge follows
 * the list's horizontal scroll offset. setRecyclerView attaches listeners that call updateThumb,
 * which copies the list's scroll extent, range and offset into fields and schedules a redraw.
 * onDraw builds the thumb from those fields and from the size saved in onMeasure.
 */
package com.app.base.widget.recyclerview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.app.base.R

/**
 * 自定义一个跟随RecyclerView水平滑动的滚动条
 */
class RecyclerViewScrollBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    private val trackDrawable: Drawable?
    private val thumbDrawable: Drawable?
    private val trackBounds = Rect()
    private val thumbBounds = Rect()
    private var recyclerView: RecyclerView? = null
    private val scrollListener: RecyclerView.OnScrollListener = ScrollBarScrollListener(this)
    /**
     * These private fields shadow View's width and height inside this class. They hold the size
     * taken in onMeasure.
     */
    private var width = 0
    private var height = 0
    private var scrollRange = 0f
    private var scrollOffset = 0f
    private var scrollExtent = 0f
    /**
     * With the defaults of 1 and 5, the thumb spans one fifth of the bar.
     */
    private var progress: Int = 1
    private var maxProgress: Int = 5 //当前下标/总数量=占坐标轴总宽度的比例

    /**
     * EXACTLY and AT_MOST both give the spec size. UNSPECIFIED leaves 0, so the bar measures 0 in
     * that dimension.
     */
    private fun resolveMeasure(measureSpec: Int): Int {
        var result = 0
        val size = MeasureSpec.getSize(measureSpec)
        when (MeasureSpec.getMode(measureSpec)) {
            MeasureSpec.EXACTLY -> result = size
            MeasureSpec.AT_MOST -> result = Math.max(0, size)
        }
        return result
    }

    init {
        val attributes = context.obtainStyledAttributes(
            attrs,
            R.styleable.RecyclerViewScrollBar
        )
        // Either drawable may be absent from the attributes. A null drawable is skipped in onDraw,
        // so that layer is simply not drawn.
        trackDrawable = attributes.getDrawable(R.styleable.RecyclerViewScrollBar_scrollbar_track_horizontal)
        thumbDrawable = attributes.getDrawable(R.styleable.RecyclerViewScrollBar_scrollbar_thumb_horizontal)

    }

    /**
     * Each call registers another scroll listener and layout listener on the given list. None are
     * removed here.
     */
    fun setRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        this.recyclerView?.let{
            it.addOnScrollListener(scrollListener)
            it.viewTreeObserver?.addOnGlobalLayoutListener(ScrollBarLayoutListener(this))
        }

        // Reads the list's current scroll state right away, so the bar is correct before the first
        // scroll or layout event.
        updateThumb()
    }

    fun updateThumb() {
        val recyclerView =
            recyclerView ?: return

        scrollExtent =
            recyclerView.computeHorizontalScrollExtent().toFloat()
        scrollRange = recyclerView.computeHorizontalScrollRange().toFloat()
        scrollOffset =
            recyclerView.computeHorizontalScrollOffset().toFloat()
        // postInvalidate schedules onDraw, which is where the new values are turned into the
        // thumb's bounds.
        postInvalidate()
    }

    /**
     * 设置下标
     */
    fun setProgress(defaultProgress: Int, allProgress: Int) {
        this.progress = defaultProgress
        this.maxProgress = allProgress
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        trackDrawable?.let {
            trackBounds.set(0, 0, width , height)
            it.bounds = trackBounds
            it.draw(canvas)
        }
        //滑块宽度按下标比例计算
        val baseProgress= progress * width / maxProgress
        // Maps scrollOffset from the range 0..(range - extent) onto 0..(width - thumb width). With
        // width 500, progress 1 and maxProgress 5, the thumb is 100 wide. With range 2000, extent
        // 500 and offset 750, the result is 750 * 400 / 1500 = 200.
        val offsetProgress= ((scrollOffset * (width - baseProgress) / (scrollRange - scrollExtent)).toInt())

        // The left and right edges of the thumb. In the example above, the thumb spans 200..300.
        val pair= offsetProgress to offsetProgress + baseProgress
        thumbDrawable?.let {
            thumbBounds.set(
                pair.first,
                0,
                pair.second,
                height
            )
            it.bounds = thumbBounds
            it.draw(canvas)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        width = resolveMeasure(widthMeasureSpec)
        height = resolveMeasure(heightMeasureSpec)
        setMeasuredDimension(width, height)
    }
}
