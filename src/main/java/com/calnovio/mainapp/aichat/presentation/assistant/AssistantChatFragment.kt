/*
 * Chat screen for a single assistant, built on the shared chat fragment. Assistant data from the
 * arguments is copied into the view model before base setup, so the empty state can show the
 * assistant header. Setup reads the cached common config and, when recommendations are enabled,
 * fills the recommendation card. The isSent() guards make the header and card apply only until the
 * first message is sent.
 */
package com.calnovio.mainapp.aichat.presentation.assistant

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.android.base.app.fragment.tools.FragmentArgumentProperty
import com.android.base.imageloader.DisplayConfig
import com.android.base.imageloader.ImageLoader
import com.android.base.utils.android.views.setBoldStyle
import com.android.base.utils.android.views.setGone
import com.android.base.utils.android.views.setVisible
import com.android.sdk.cache.GenericType
import com.app.base.AppContext
import com.google.android.material.imageview.ShapeableImageView
import com.calnovio.mainapp.aichat.data.AIChatRecommendList
import com.calnovio.mainapp.aichat.data.AssistantData
import com.calnovio.mainapp.aichat.presentation.AIChatFragment
import com.calnovio.mainapp.aichat.presentation.card.AIChatRecommendCard
import com.calnovio.mainapp.data.model.ConfigData
import com.calnovio.mainapp.main.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AssistantChatFragment : Hilt_AssistantChatFragment() {
    override fun getPageName(): String = "assistantChatPage"

    /**
     * Null when the argument is absent; the view model then keeps whatever assistant data it
     * already had.
     */
    private var assistantConfigMsg by FragmentArgumentProperty<AssistantData>("ai_chat_data_assistant_config_msg")

    override fun onLoadEmpty() {
        if (isSent()) {
            return
        }
        // Nothing is shown when the view model has no assistant data.
        chatViewModel.assistantData?.let { data ->
            requireView().findViewById<LinearLayout>(R.id.llAssistant).setVisible()
            // A failed thumbnail load falls back to the default assistant icon.
            ImageLoader
                .getInstance()
                .display(
                    requireView().findViewById<ShapeableImageView>(R.id.ivAssistant),
                    data.thumbUrl,
                    DisplayConfig
                        .create()
                        .setErrorPlaceholder(com.app.base.R.drawable.icon_assistant_default)
                )
            requireView().findViewById<TextView>(R.id.tvAssistantTitle).apply {
                text = data.title
                setBoldStyle()
            }
            requireView().findViewById<TextView>(R.id.tvAssistantDesc).run {
                text = data.assistant
            }
        }
    }

    override fun onViewPrepared(
        view: View,
        savedInstanceState: Bundle?
    ) {
        assistantConfigMsg?.let {
            chatViewModel.assistantData = it
        }
        // Runs after the assignment, so the base setup already sees the assistant data.
        super.onViewPrepared(view, savedInstanceState)
    }

    /**
     * Subclassing gives getType() the concrete ConfigData type used to read the stored entity.
     */
    class ConfigDataTypeToken : GenericType<ConfigData>()
    public override fun onSetupViews() {
        val commonConfig =
            AppContext.getStorageManager().stableStorage().getEntity<ConfigData>(
                "common_config",
                ConfigDataTypeToken().getType()
            )
        /**
         * A missing cached config, a null recommend block or a closed flag all leave the card
         * unbound.
         */
        commonConfig?.let {
            it.chat.chatRecommend?.let { chatRecommend ->
                if (chatRecommend.isOpen) {
                    chatViewModel.chatRecommend(
                        chatRecommend.limit,
                        getFromType()
                    ) { list ->
                        dismissLoading()

                        // The callback dismisses loading first; then, on every run, a new listener
                        // is set and the fetched list is bound.
                        requireView().findViewById<AIChatRecommendCard>(R.id.chatRecommendCard)
                            .apply {
                                setListener(AssistantRecommendCardCallback(this@AssistantChatFragment))
                                bind(AIChatRecommendList(list, false))
                            }

                    }
                }
            }
        }
    }

    override fun markSending() {
        if (isSent()) {
            return
        }
        // When a message was already sent, neither the hiding nor super.markSending() runs.
        requireView().findViewById<AIChatRecommendCard>(R.id.chatRecommendCard).setGone()
        requireView().findViewById<LinearLayout>(R.id.llAssistant).setGone()
        super.markSending()
    }

}
