package com.calnovio.mainapp.utils

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.OvershootInterpolator

/**
 * Attention animations for buttons, labels and status icons. Each looping animator is started
 * here and returned so the caller can cancel it when its view goes away.
 */
object AnimationUtils2 {

    /**
     * Pulses the view between startScale and relaiveScale, forever.
     */
    @JvmStatic
    fun startScaleAnimation(
        target: View,
        startScale: Float = 1f,
        relaiveScale: Float = 1.1f,
        duration: Long = 1_000L,
    ): AnimatorSet {
        val scaleX = ObjectAnimator.ofFloat(target, View.SCALE_X, startScale, relaiveScale, startScale)
        val scaleY = ObjectAnimator.ofFloat(target, View.SCALE_Y, startScale, relaiveScale, startScale)
        scaleX.repeatCount = ValueAnimator.INFINITE
        scaleY.repeatCount = ValueAnimator.INFINITE
        return AnimatorSet().apply {
            playTogether(scaleX, scaleY)
            this.duration = duration
            interpolator = AccelerateDecelerateInterpolator()
            start()
        }
    }

    /** Breathing pulse of a call-to-action view. */
    @JvmStatic
    fun startAnimation(target: View): AnimatorSet = startScaleAnimation(target)

    /** Breathing pulse of a buy button. */
    @JvmStatic
    fun startButtonAnimator(target: View): AnimatorSet = startScaleAnimation(target)

    /** Same pulse as [startButtonAnimator]. */
    @JvmStatic
    fun createAnimatorSet(target: View): AnimatorSet = startScaleAnimation(target)

    /** Same pulse as [startButtonAnimator]. */
    @JvmStatic
    fun startAnimatorSet(target: View): AnimatorSet = startScaleAnimation(target)

    /**
     * Bobs a small label (price cut, saving) up and down, forever.
     */
    @JvmStatic
    fun startLabelAnimator(target: View): ObjectAnimator {
        val offset = target.resources.displayMetrics.density * 3
        return ObjectAnimator.ofFloat(target, View.TRANSLATION_Y, 0f, -offset, 0f).apply {
            duration = 800L
            repeatCount = ValueAnimator.INFINITE
            interpolator = AccelerateDecelerateInterpolator()
            start()
        }
    }

    /** Same bob as [startLabelAnimator]. */
    @JvmStatic
    fun createAnimator(target: View): ObjectAnimator = startLabelAnimator(target)

    /**
     * Pops the view in once (used when a status icon switches to "complete").
     */
    @JvmStatic
    fun playCompleteAnimation(target: View): Animator {
        val scaleX = ObjectAnimator.ofFloat(target, View.SCALE_X, 0.5f, 1f)
        val scaleY = ObjectAnimator.ofFloat(target, View.SCALE_Y, 0.5f, 1f)
        return AnimatorSet().apply {
            playTogether(scaleX, scaleY)
            duration = 300L
            interpolator = OvershootInterpolator()
            start()
        }
    }
}
