/*
 * Draws a vertical pill, two half-circles joined by a rectangle, and animates its height:
 * animateTo jumps to a stretched height, then eases back to the target height over 500 ms.
 */
package com.calnovio.mainapp.aichat.presentation.voice.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import cn.belnoro.android.l
import com.android.base.utils.android.views.setHeight
import com.blankj.utilcode.util.ColorUtils
import com.calnovio.mainapp.main.R
import timber.log.Timber
import kotlin.math.roundToInt

internal class StretchyCircleView(context: Context?, attrs: AttributeSet?) : View(context, attrs) {
    private var paint: Paint
    private val bounds: RectF
    private var animator: ValueAnimator? = null
    private var targetSize: Int = l.Q(16)
    private var size: Int = 0

    init {
        bounds = RectF()
        paint = Paint()
        paint.color = ColorUtils.getColor(R.color.font_f17)
        paint.isAntiAlias = true
    }

    fun animateTo(voiceSplit: Float, newSize: Int) {
        targetSize = newSize
        // The scale is voiceSplit / 10 + 1, capped at 2; for example, 3 gives 1.3, so a newSize of
        // 100 jumps to 130.
        var sizePercent = (voiceSplit / 10f) + 1
        if (sizePercent >= 2){
             sizePercent = 2f
        }
        val min = newSize * sizePercent
        try {
            size = min.roundToInt()
            setHeight(size)
            // 拉伸后再以动画回落到目标高度
            if (size != targetSize) {
                // After 20 ms, any running animator is cancelled and a new one eases the height
                // from size back to targetSize.
                postDelayed({
                    animator?.cancel()
                    val animator = ValueAnimator.ofInt(size, targetSize)
                    animator.duration = 500L
                    animator.addUpdateListener {
                        setHeight(it.animatedValue as Int)
                    }
                    animator.start()
                    this.animator = animator
                }, 20L)
            }
        } catch (ex: Exception) {
            Timber.e("error: $ex")
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The top arc uses a width-by-width square at the top, so the cap is a half-circle with
        // diameter equal to the width; the bottom arc uses the matching square at the bottom.
        bounds[0.0f, 0.0f, width.toFloat()] = width.toFloat()
        canvas.drawArc(bounds, 180.0f, 180.0f, true, paint)
        bounds[0.0f, (height - width).toFloat(), width.toFloat()] = height.toFloat()
        canvas.drawArc(bounds, 0.0f, 180.0f, true, paint)
        val middle = width / 2
        // Fills the space between the two half-circle centres, so the caps and the body form one
        // pill.
        canvas.drawRect(
            0.0f,
            middle.toFloat(),
            width.toFloat(),
            (height - middle).toFloat(),
            paint
        )
    }

    /**
     * Uses the spec sizes directly and ignores the measure mode.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(width, height)
    }
}
