/*
 * Click handler that delegates to the fragment's speech button action without reading the clicked
 * view.
 */
package com.calnovio.mainapp.aichat.presentation.voice

import android.view.View

internal class SpeechButtonClickListener constructor(
    private val fragment: AIChatSpeechFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.onSpeechButtonClick()
    }
}
