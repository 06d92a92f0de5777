/*
 * Applies animation frames to gallery views, with `type` deciding what `context` holds. For the
 * back animation, context is a Ref.ObjectRef around a View that is made fully transparent once the
 * fraction reaches 0.95. For the entry animation, the animated Float is mapped through
 * DragViewPager.calculateBackgroundColor onto the drag pager's background.
 */
package com.calnovio.sysapp.gallery

import android.animation.ValueAnimator
import android.view.View
import com.app.base.R
import kotlin.jvm.internal.Ref

class GalleryAnimUpdateListener(val type: Int, val context: Any) : ValueAnimator.AnimatorUpdateListener {
    companion object {
        const val TYPE_BACK_ANIM_UPDATE = 0
        const val TYPE_IN_ANIM_UPDATE = 1
    }
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            TYPE_BACK_ANIM_UPDATE -> {
                if (animation.animatedFraction >= 0.95f) {
                    ((context as Ref.ObjectRef<*>).element as View).alpha = 0f
                }
            }
            TYPE_IN_ANIM_UPDATE -> {
                val newColor = DragViewPager.calculateBackgroundColor(animation.animatedValue as Float)
                (context as GalleryActivity).findViewById<DragViewPager>(R.id.dragPager).setBackgroundColor(newColor)
            }
            else -> {
                throw NullPointerException()
            }
        }
    }
}
