/*
 * Computes screen rectangles used as the start and end frames of a shared-element transition. One
 * comes from a laid-out view; the other is a fixed square in the middle of the screen.
 */
package com.calnovio.sysapp.gallery.sharetrans

import android.content.res.Resources
import android.graphics.RectF
import android.view.View

/**
 * 共享元素动画用到的屏幕区域
 */
object TransitionRects {

    /** 一个控件在屏幕上的区域（含缩放） */
    class TransitionRect(val rect: RectF)

    fun forView(view: View): TransitionRect {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        /**
         * Size includes scaleX and scaleY, so a 200px-wide view at scale 0.5 yields a rect 100px
         * wide.
         */
        val width = view.width * view.scaleX
        val height = view.height * view.scaleY
        return TransitionRect(
            RectF(
                location[0].toFloat(),
                location[1].toFloat(),
                location[0] + width,
                location[1] + height
            )
        )
    }

    /**
     * 第 position 张图片退出时的目标区域：没有列表位置可对应时为屏幕中心一块边长为屏幕宽度 1/4 的正方形
     */
    fun forPosition(position: Int): RectF {
        // Uses the system display metrics. For example, a 1080x1920 screen gives size 270 and the
        // rect (405, 825, 675, 1095).
        val metrics = Resources.getSystem().displayMetrics
        val size = metrics.widthPixels / 4f
        val centerX = metrics.widthPixels / 2f
        val centerY = metrics.heightPixels / 2f
        return RectF(centerX - size / 2, centerY - size / 2, centerX + size / 2, centerY + size / 2)
    }
}
