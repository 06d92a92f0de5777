/*
 * Handles the result of a permission request for the chat screen. When it is granted, the stored
 * refusal flag is cleared. A request from the send button then opens the speech chat screen with
 * the fragment's model, session and temperature, and any other request starts voice input in
 * place.
 */
package com.calnovio.mainapp.aichat.presentation

import cn.belnoro.android.l
import com.app.base.AppContext
import com.calnovio.common.permission.PermissionRequester

internal class RecordPermissionResult(
    private val fragment: AIChatFragment,
    private val isSendClick: Boolean
) : PermissionRequester.ResultCallback {
    override fun result(granted: Boolean) {
        if (granted) {
            AppContext.getStorageManager()
                .stableStorage()
                .putBoolean("isRefuseRecodePermission", false)

            if (isSendClick) {
                fragment.mainNavigator.openAiChatSpeech(fragment.modelId,fragment.modelName,fragment.sessionId,fragment.temperature)
            } else {
                fragment.startVoice()
            }
        } else {
            // On denial, and only when the view model's check reports a refusal, the first refusal
            // just sets the stored flag; a later one, with the flag already true, calls l.X0 with
            // the activity.
            if (fragment.chatViewModel.isRefuseRecodePermission(fragment.requireActivity())) {
                if (AppContext.getStorageManager()
                        .stableStorage().getBoolean("isRefuseRecodePermission", false)
                ) {
                    l.X0(fragment.requireActivity()) { }
                } else {
                    AppContext.getStorageManager()
                        .stableStorage().putBoolean("isRefuseRecodePermission", true)
                }
            }
        }
    }
}
