/*
 * Click handler that forwards any click to the fragment's interrupt action, ignoring the clicked
 * view.
 */
package com.calnovio.mainapp.aichat.presentation.voice

import android.view.View

internal class InterruptClickListener constructor(
    private val fragment: AIChatSpeechFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.onInterrupt()
    }
}
