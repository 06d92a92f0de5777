/*
 * Turns a card click into an AI chat. Only the failure callback acts, and only on CardData;
 * success and completion do nothing. The card's ty and title become the chat's origin, and its
 * title, thumbUrl and desc fill the assistant.
 */
package com.calnovio.mainapp.home.presentation.search

import com.app.base.AppContext
import com.calnovio.mainapp.aichat.data.AIChatBundleData
import com.calnovio.mainapp.aichat.data.AssistantData
import com.calnovio.mainapp.callback.Callback2
import com.calnovio.mainapp.data.model.CardData
import com.calnovio.mainapp.report.click.SearchClickReporter

/**
 * 卡片点击事件回调
 */
internal class AssistantCardListener(private val fragment: SearchBaseFragment) : Callback2 {
    override fun onSuccess(data: Any) {

    }

    override fun onFailure(data: Any) {
        if (data is CardData) {
            data.run {
                val config = AIChatBundleData(
                    fromTy = ty,
                    fromTitle = title,
                    assistant = AssistantData(title, thumbUrl, desc),
                )
                fragment.mainNavigator.openAiChat(config)
                fragment.mainViewModel.sendCardClick(data.ty)
                SearchClickReporter.onCardClick(0)
                // Runs after navigation and reporting. It sets "key_assistant_refresh" in stable
                // storage for readers of that key, and the report code is 0, as on the assistant
                // card path.
                AppContext.storageManager.stableStorage().putBoolean("key_assistant_refresh", true)
            }
        }
    }

    override fun onComplete() {

    }
}
