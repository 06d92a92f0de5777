/*
 * Handles the record permission result for HomeFragment: a grant opens AI chat with the ChatVoice
 * type, while a denial that aiChatViewModel reports as refused is tracked in stable storage.
 */
package com.calnovio.mainapp.home.presentation.home

import com.app.base.AppContext
import com.calnovio.common.permission.PermissionRequester
import com.calnovio.mainapp.aichat.data.AIChatBundleData

class RecordPermissionCallback(private val fragment: HomeFragment) : PermissionRequester.ResultCallback {

    override fun result(success: Boolean) {
        if (success) {
            fragment.mainNavigator.openAiChat(AIChatBundleData(fromTy = 1, chatType = "ChatVoice"))
        } else {
            val isRefuseRecodePermission = fragment.aiChatViewModel.isRefuseRecodePermission(fragment.requireActivity())
            if (isRefuseRecodePermission) {
                // The flag defaults to false and nothing here clears it, so the first refusal only
                // stores true and every later refusal calls X0.
                val isRefused = AppContext.storageManager.stableStorage().getBoolean("isRefuseRecodePermission", false)
                if (isRefused) {
                    // the permission was already refused once before
                    cn.belnoro.android.l.X0(fragment.requireActivity()) { }
                } else {
                    AppContext.storageManager.stableStorage().putBoolean("isRefuseRecodePermission", true)
                }
            }
        }
    }

}
