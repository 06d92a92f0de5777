package com.android.base.app.fragment.animator

import android.view.animation.Animation

/**
 * The four animations of fragment transitions: open (enter, exit) and close (enter, exit).
 */
interface FragmentAnimator {
    /** Exit of the fragment being closed. */
    fun scaleUpFadeOut(): Animation

    /** Enter of the fragment shown again on close. */
    fun fadeIn(): Animation

    /** Enter of the fragment being opened. */
    fun scaleDownFadeIn(): Animation

    /** Exit of the fragment covered by an opened one. */
    fun fadeOut(): Animation
}
