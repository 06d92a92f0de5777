/*
 * Text view that draws a dashed underline over the padded width at its bottom edge, after the
 * normal text, each time it draws.
 */
package com.app.base.widget.dashed

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import cn.belnoro.android.l

class DashedUnderlineTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : AppCompatTextView(context, attrs, 0) {

    private var dashLength = l.P(2f).toFloat()
    private var dashGap = l.P(2f).toFloat()
    private var lineColor = Color.parseColor("#333333")

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.let {
            val underline = DashedLineDrawable(lineColor, dashLength, dashGap)
            // The drawable strokes its bottom bound, so with height 100 and paddingBottom 10 the
            // bounds span y 90 to 100 and the line lies at y 100.
            underline.setBounds(
                paddingLeft,
                height - paddingBottom,
                width - paddingRight,
                height
            )
            underline.draw(canvas)
        }
    }

}
