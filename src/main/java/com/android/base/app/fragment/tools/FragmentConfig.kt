/*
 * Holds one process-wide FragmentAnimator: it starts as a ModernFragmentAnimator, and
 * setDefaultFragmentAnimator swaps it so every later defaultFragmentAnimator call returns the new
 * one.
 */
package com.android.base.app.fragment.tools

import com.android.base.app.fragment.animator.FragmentAnimator
import com.android.base.app.fragment.animator.ModernFragmentAnimator

/**
 * App-wide fragment settings.
 */
object FragmentConfig {

    private var defaultAnimator: FragmentAnimator = ModernFragmentAnimator()

    /** The animator BaseFragment uses for its transitions. */
    @JvmStatic
    fun defaultFragmentAnimator(): FragmentAnimator = defaultAnimator

    @JvmStatic
    fun setDefaultFragmentAnimator(animator: FragmentAnimator) {
        defaultAnimator = animator
    }
}
