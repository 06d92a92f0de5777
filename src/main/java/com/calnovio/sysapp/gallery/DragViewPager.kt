/*
 * Lets a gallery pager close when the current image is dragged down. onInterceptTouchEvent records
 * the down point; once a mainly vertical downward drag passes the touch slop, it sets dragging and
 * takes over the gesture. onTouchEvent then moves and shrinks the current page's image and fades
 * the black background through bgAlpha. On release, the drag either ends in animClose.closeEnd or
 * is animated back by restore. Pages reach the same closeEnd call, and the pager's long-click,
 * through iAnimClose.
 */
package com.calnovio.sysapp.gallery

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.app.base.R
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * 图片浏览的 ViewPager：当前图片向下拖动时跟随手指缩小、背景变透明，
 * 拖过屏幕高度的 [CLOSE_RATIO] 后松手即关闭，否则回弹
 */
class DragViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    /**
     * 页面上的操作：下滑关闭、长按保存第 position 张、点击图片
     */
    interface AnimCloseListener {
        fun onSwipeDismiss()

        fun onDownloadPage(position: Int)

        fun onViewTapped(view: View?)
    }

    companion object {
        /**
         * Share of the view height that a released drag must exceed to close: with a 2000 px view,
         * more than 400 px.
         */
        private const val CLOSE_RATIO = 0.2f
        /**
         * However far the image is dragged, it never shrinks below half size.
         */
        private const val MIN_SCALE = 0.5f

        /** 黑色背景，alpha 为 0..1 */
        fun calculateBackgroundColor(alpha: Float): Int =
            Color.argb((max(0f, min(1f, alpha)) * 255).toInt(), 0, 0, 0)
    }

    private var animClose: IAnimClose? = null

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var dragging = false

    /** 当前背景的不透明度 */
    var bgAlpha: Float = 1f
        private set

    /**
     * 交给每一页的监听：点击图片或下滑关闭浏览；长按交给本控件的 OnLongClickListener（通过 [getCurrentItem] 得到位置）
     */
    val iAnimClose: AnimCloseListener = object : AnimCloseListener {
        override fun onSwipeDismiss() {
            // A swipe reported by a page ends with fraction 1; a tap ends with 0.
            animClose?.closeEnd(1f)
        }

        override fun onDownloadPage(position: Int) {
            // Only the current page's long press counts, so presses from neighbouring pages that
            // the pager keeps alive are ignored.
            if (position == currentItem) {
                performLongClick()
            }
        }

        override fun onViewTapped(view: View?) {
            animClose?.closeEnd(0f)
        }
    }

    /**
     * 当前页的图片控件，没有时为 null
     */
    val currentMovieView: View?
        get() {
            val adapter = adapter ?: return null
            if (adapter.count == 0) return null
            // Takes the page object the adapter returns for currentItem. A page that isn't a
            // Fragment, or whose view isn't created, yields null.
            val page = adapter.instantiateItem(this, currentItem) as? Fragment ?: return null
            return page.view?.findViewById(R.id.galleryImage)
        }

    init {
        setBackgroundColor(calculateBackgroundColor(bgAlpha))
    }

    fun setIAnimClose(iAnimClose: IAnimClose?) {
        animClose = iAnimClose
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.rawX
                downY = ev.rawY
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                // Example: dy 40 with dx 15 starts a drag when 40 exceeds the touch slop, since 40
                // > 30; dx 25 does not, since 40 is not more than 50.
                val dx = ev.rawX - downX
                val dy = ev.rawY - downY
                // 只拦截明显向下、且竖直方向为主的拖动
                if (animClose != null && ev.pointerCount == 1 && dy > touchSlop && abs(dy) > abs(dx) * 2) {
                    dragging = true
                    animClose?.closeBegin(0f)
                    // Returning true sends the rest of the gesture to onTouchEvent, where dragging
                    // stays set until UP or CANCEL.
                    return true
                }
            }
        }
        return try {
            super.onInterceptTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            // 多指缩放图片时 ViewPager 可能收到失效的 pointer
            false
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (!dragging) {
            return try {
                super.onTouchEvent(ev)
            } catch (e: IllegalArgumentException) {
                false
            }
        }
        val target = currentMovieView
        when (ev.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.rawX - downX
                // Upward movement is clamped to 0. With a height of 2000, dy 500 gives fraction
                // 0.25, scale 0.75 and alpha 0.75; dy 1500 gives fraction 0.75, but the scale
                // stops at 0.5.
                val dy = max(0f, ev.rawY - downY)
                // Avoids dividing by a zero height before layout.
                val fraction = if (height > 0) min(1f, dy / height) else 0f
                val scale = max(MIN_SCALE, 1f - fraction)
                // Sideways movement is not clamped, so the image follows the finger both ways.
                target?.translationX = dx
                target?.translationY = dy
                target?.scaleX = scale
                target?.scaleY = scale
                updateBackground(1f - fraction)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                val dy = max(0f, ev.rawY - downY)
                val fraction = if (height > 0) min(1f, dy / height) else 0f
                // A CANCEL always springs back, even past the threshold.
                if (ev.actionMasked == MotionEvent.ACTION_UP && fraction > CLOSE_RATIO) {
                    animClose?.closeEnd(fraction)
                } else {
                    restore(target)
                }
            }
        }
        return true
    }

    private fun updateBackground(alpha: Float) {
        bgAlpha = max(0f, min(1f, alpha))
        setBackgroundColor(calculateBackgroundColor(bgAlpha))
    }

    private fun restore(target: View?) {
        // The image and the background return together over 200 ms, the background animating from
        // the alpha reached during the drag back to opaque.
        target?.animate()?.translationX(0f)?.translationY(0f)?.scaleX(1f)?.scaleY(1f)?.setDuration(200)?.start()
        val animator = ValueAnimator.ofFloat(bgAlpha, 1f)
        animator.duration = 200
        animator.addUpdateListener { updateBackground(it.animatedValue as Float) }
        animator.start()
    }
}
