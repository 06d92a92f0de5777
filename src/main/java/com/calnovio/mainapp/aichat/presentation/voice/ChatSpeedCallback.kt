/*
 * Handles the response to a speed-up request. It always dismisses the loading indicator first. On
 * success it swaps the speed prompt for the speeding label, checks the fast-voice switch and
 * refreshes the balance. On failure only error 2017 acts, reading the cached common config to open
 * the purchase dialog. Any other error, or a missing config, leaves the screen unchanged.
 */
package com.calnovio.mainapp.aichat.presentation.voice

import android.widget.Switch
import android.widget.TextView
import com.android.base.utils.android.views.setGone
import com.android.base.utils.android.views.setVisible
import com.app.base.AppContext
import com.app.base.data.api.SimpleResponse
import com.calnovio.mainapp.data.model.ConfigData
import com.calnovio.mainapp.main.R

internal class ChatSpeedCallback(
    private val fragment: AIChatSpeechFragment
) : (SimpleResponse) -> Unit {
    override fun invoke(simpleResponse: SimpleResponse) {
        fragment.dismissLoading()
        if (simpleResponse.succeed) {
            val tvSpeechSpeed: TextView = fragment.requireView().findViewById(R.id.tvSpeechSpeed)
            tvSpeechSpeed.setGone()
            val tvSpeechSpeeding: TextView = fragment.requireView().findViewById(R.id.tvSpeechSpeeding)
            tvSpeechSpeeding.setVisible()
            val switcherVoiceFast: Switch = fragment.requireView().findViewById(R.id.switcherVoiceFast)
            switcherVoiceFast.setChecked(true)
            fragment.refreshLingliBalance()
        } else {
            val errorCode = simpleResponse.errorCode
            // Error 2017 leads the user to the purchase page
            if (errorCode == 2017) {
                // The config is read from stable storage under the key common_config. If nothing
                // is stored there, no dialog is opened.
                val configData = AppContext.appAccessor.getStorageManager().stableStorage()
                    .getEntity<ConfigData>("common_config", VoiceConfigCache().type)
                if (configData != null) {
                    val voice = configData.models.voice
                    // A null or empty voice model list falls back to a fixed default key.
                    // Otherwise the key of the first entry is used.
                    val modelKey = if (voice == null || voice.isEmpty()) {
                        "azure"
                    } else {
                        voice[0].modelKey
                    }
                    val model =
                        configData.models.text.firstOrNull { it.modelId == fragment.modelId }
                    // If no text model matches the fragment's modelId, an empty display name is
                    // passed to the dialog.
                    val modelDisplayName = model?.modelKey ?: ""
                    fragment.mMainNavigator.openAiDialog(
                        configData.profile.buyLingilUrl,
                        false,
                        modelDisplayName,
                        "text",
                        false,
                        false,
                        modelKey
                    )
                }
            }
        }
    }
}
