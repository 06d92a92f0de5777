/*
 * Stops an AnimatorSet only if it is running, so invoking it on an idle set does nothing.
 */
package com.calnovio.mainapp.aichat.presentation.voice

import android.animation.AnimatorSet

internal object CancelRunningAnimatorSet : (AnimatorSet) -> Unit {
    override fun invoke(animatorSet: AnimatorSet) {
        if (animatorSet.isRunning) {
            animatorSet.cancel()
        }
    }
}
