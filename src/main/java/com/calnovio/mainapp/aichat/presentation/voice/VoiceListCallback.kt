/*
 * Receives the voice role list and stores the toNonNullList result on the fragment. It shows the
 * voice switch icon only when that list is not empty, then lets the fragment check its default
 * voice.
 */
package com.calnovio.mainapp.aichat.presentation.voice

import android.widget.ImageView
import com.android.base.utils.android.views.setVisibleOrGone
import com.android.base.utils.common.toNonNullList
import com.calnovio.mainapp.main.R

internal class VoiceListCallback(
    private val fragment: AIChatSpeechFragment
) : (List<Any>) -> Unit {
    override fun invoke(list: List<Any>) {
        fragment.dismissLoading()
        fragment.voiceRoles = toNonNullList(list)
        val ivVoiceSwitch: ImageView = fragment.requireView().findViewById(R.id.ivVoiceSwitch)
        ivVoiceSwitch.setVisibleOrGone(fragment.voiceRoles.isNotEmpty())
        fragment.checkDefaultVoice()
    }
}
