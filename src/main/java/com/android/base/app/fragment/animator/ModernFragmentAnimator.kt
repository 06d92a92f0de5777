package com.android.base.app.fragment.animator

import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation

/**
 * Horizontal slide transitions (Android 10 style): an opened fragment slides in from the right
 * over the current one, which moves a little to the left; closing reverses both.
 */
class ModernFragmentAnimator : FragmentAnimator {

    override fun scaleUpFadeOut(): Animation = slide(0f, 1f, 1f, 1f)

    override fun fadeIn(): Animation = slide(-0.25f, 0f, 0.8f, 1f)

    override fun scaleDownFadeIn(): Animation = slide(1f, 0f, 1f, 1f)

    override fun fadeOut(): Animation = slide(0f, -0.25f, 1f, 0.8f)

    private fun slide(fromX: Float, toX: Float, fromAlpha: Float, toAlpha: Float): Animation {
        val set = AnimationSet(true)
        set.interpolator = DecelerateInterpolator(2f)
        set.duration = DURATION
        set.addAnimation(
            TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, fromX, Animation.RELATIVE_TO_PARENT, toX,
                Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f
            )
        )
        set.addAnimation(AlphaAnimation(fromAlpha, toAlpha))
        return set
    }

    private companion object {
        const val DURATION = 300L
    }
}
