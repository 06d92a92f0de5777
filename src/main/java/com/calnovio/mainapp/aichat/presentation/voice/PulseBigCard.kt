/*
 * Pulses the fragment's bigBoll JumpingBigCard with the volume truncated to Int; without a view or
 * card it does nothing.
 */
package com.calnovio.mainapp.aichat.presentation.voice

import com.calnovio.mainapp.aichat.presentation.voice.widget.JumpingBigCard
import com.calnovio.mainapp.main.R

internal fun pulseBigCard(
    fragment: AIChatSpeechFragment,
    v: Float
) {
    val card = fragment.view
        ?.findViewById<JumpingBigCard?>(R.id.bigBoll)
    card?.pulse(v.toInt())
}
