/*
 * Fills a VoiceRoleState from fragment fields. The role callback writes pendingVoiceId to the
 * fragment and to stable storage under VOICE_ID, then launches a coroutine in the fragment's
 * lifecycleScope for the delayed restart.
 */
package com.calnovio.mainapp.aichat.presentation.voice

import androidx.lifecycle.lifecycleScope
import com.app.base.AppContext
import com.calnovio.mainapp.aichat.presentation.voice.data.PlayState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Configures the voice role selection; a newly picked voice is stored and a paused recording restarts. */
internal class AIChatSpeechFragmentShowVoiceSelect1(
    private val fragment: AIChatSpeechFragment,
) : Function1<VoiceRoleState, Unit> {
  override fun invoke(it: VoiceRoleState) {
    // A pendingVoiceId of 0 stands for no pending pick, so the committed voiceId is preselected
    // instead; e.g. pending 0 with voiceId 3 gives 3.
    it.selectedIndex = if (fragment.pendingVoiceId == 0) fragment.voiceId else
        fragment.pendingVoiceId
    it.roleList = fragment.voiceRoles
    it.roleCallback = { voiceRole ->
      if (fragment.pendingVoiceId != voiceRole.voice_id) {
        fragment.pendingVoiceId = voiceRole.voice_id
        AppContext.storageManager().stableStorage().putInt("VOICE_ID", fragment.pendingVoiceId)
      }
      fragment.lifecycleScope.launch {
        delay(500L)
        if (fragment.playState.value == PlayState.PAUSE) {
          fragment.restartRecordVoice()
        }
      }
    }
  }
}
