package com.android.base.app.fragment.anim

import android.content.Context
import android.view.animation.Animation
import androidx.fragment.app.FragmentTransaction
import com.android.base.app.fragment.animator.FragmentAnimator

/**
 * Picks the animation of a fragment transition from its transit and direction.
 */
class FragmentAnimatorDelegate(
    private val context: Context,
    private var fragmentAnimator: FragmentAnimator
) {

    fun setFragmentAnimator(fragmentAnimator: FragmentAnimator) {
        this.fragmentAnimator = fragmentAnimator
    }

    /** The animation for transit (FragmentTransaction.TRANSIT_*); null when there is no transit. */
    fun onCreateAnimation(transit: Int, enter: Boolean): Animation? {
        return when (transit) {
            FragmentTransaction.TRANSIT_FRAGMENT_OPEN ->
                if (enter) fragmentAnimator.scaleDownFadeIn() else fragmentAnimator.fadeOut()
            FragmentTransaction.TRANSIT_FRAGMENT_CLOSE ->
                if (enter) fragmentAnimator.fadeIn() else fragmentAnimator.scaleUpFadeOut()
            FragmentTransaction.TRANSIT_FRAGMENT_FADE ->
                if (enter) fragmentAnimator.fadeIn() else fragmentAnimator.fadeOut()
            else -> null
        }
    }
}
