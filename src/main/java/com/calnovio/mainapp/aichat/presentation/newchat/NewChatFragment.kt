/*
 * Sets up a new-chat screen on a Hilt-generated base fragment, reading the cached "common_config"
 * entry several times to choose a default model, a temperature, recommendations and an entry
 * action. onViewPrepared sets the origin value, lets the base class prepare the view, then applies
 * config defaults. It then branches on the chat-type argument to open the image picker, enable
 * network search, show a thinking-model dialog or start voice recording. loadDefaultGuide and
 * loadRecommend fill their cards through chatViewModel callbacks, and each calls itself again on
 * refresh or close. markSending hides the recommendation card before delegating, unless a message
 * was already sent.
 */
package com.calnovio.mainapp.aichat.presentation.newchat

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.base.app.fragment.tools.FragmentArgumentProperty
import com.android.base.utils.android.views.setGone
import com.android.base.utils.android.views.setVisible
import com.android.base.utils.android.views.setVisibleOrGone
import com.android.sdk.cache.TypeToken
import com.app.base.AppContext
import com.calnovio.mainapp.aichat.AIChatActivity
import com.calnovio.mainapp.aichat.data.AIChatRecommend
import com.calnovio.mainapp.aichat.data.AIChatRecommendList
import com.calnovio.mainapp.aichat.presentation.card.AIChatGuideCard
import com.calnovio.mainapp.aichat.presentation.card.AIChatRecommendCard
import com.calnovio.mainapp.aichat.presentation.card.AIChatRecommendListener
import com.calnovio.mainapp.aichat.presentation.card.GuideCardClickListener
import com.calnovio.mainapp.data.model.ConfigData
import com.calnovio.mainapp.data.model.Model
import com.calnovio.mainapp.home.data.HomeData
import com.calnovio.mainapp.main.R
import com.calnovio.mainapp.utils.NavigationGuard
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NewChatFragment : Hilt_NewChatFragment() {
    /**
     * Entry argument that picks the startup action below; a null or unknown value matches no
     * branch.
     */
    private val chatType: String? by FragmentArgumentProperty("ai_chat_data_chat_type")


    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        // Runs before the base preparation, so anything there that reads this value already sees
        // 1.
        setFromTy(1)
        super.onViewPrepared(view, savedInstanceState)
        val configData =
            (AppContext.accessor.storageMgr.stableStorage().getEntity("common_config", object : TypeToken<ConfigData>() {}.type) as ConfigData?)
        if (configData != null) {
            // Only a modelId of 1 or less is replaced. For example, modelId 0 with a default model
            // of id 5 becomes 5, and with no default model it falls back to 1 and an empty name.
            if (modelId <= 1) {
                val modelTextIterator = modelTextIterator(configData)
                // Collects the whole iterator and takes the first model whose isDefault is exactly
                // true; a null flag counts as not default.
                val model = modelTextIterator.asSequence().toList().find { it.isDefault == true }
                modelId = model?.modelId ?: 1; modelName = model?.modelName ?: ""

            }
            // Temperature keeps its earlier value when chatCreative is absent.
            configData.chat.chatCreative?.let {
                temperature = it.defaultValue
            }
        }

        when (chatType) {
            "ChatImg", "ChatFile" -> {
                onAddImageClick()
            }

            "ChatNet" -> {
                val configData =
                    (AppContext.accessor.storageMgr.stableStorage().getEntity("common_config", ChatNetConfigType().type) as ConfigData?)
                val connectNetwork = configData?.chat?.connectNetwork
                if (connectNetwork != null) {
                    // Shown only when the view model allows network for the current model and
                    // either the config switch is open or no user is logged in; a null from
                    // canConnectNetwork counts as not allowed.
                    val canVisible = chatViewModel.canConnectNetwork(this.modelId) == true &&
                            (connectNetwork.is_open || !AppContext.accessor.appDataSource.userLogined())
                    // The container is hidden when search is not allowed, and network search is
                    // switched on only when it is shown.
                    requireView().findViewById<ConstraintLayout>(R.id.containerLeft).setVisibleOrGone(canVisible)
                    if (canVisible) {
                        setNetworkSearch(true, connectNetwork)
                    }
                }
            }

            "ChatThink" -> {
                // The type check also rules out null, so the cast to AIChatActivity below cannot
                // fail.
                if (activity != null && activity is AIChatActivity) {
                    val models = mutableListOf<Model>()
                    val configData =
                        (AppContext.accessor.storageMgr.stableStorage().getEntity("common_config", ChatThinkConfigType().type) as ConfigData?)
                    configData?.let {
                        val modelTextIterator = modelTextIterator(it)
                        while (modelTextIterator.hasNext()) {
                            val model = modelTextIterator.next()
                            // Keeps only models with canThink true; if the config is missing, the
                            // dialog still opens with an empty list.
                            if (model.canThink == true) {
                                models.add(model)
                            }
                        }

                    }
                    (activity as AIChatActivity).showMultiModelDlg(ArrayList(models))
                }

            }

            "ChatVoice" -> {
                // Voice recording starts only when NavigationGuard allows navigation for
                // mainNavigator.
                if (NavigationGuard.canNavigate(mainNavigator)) {
                    startVoiceRecord(true)
                }
            }
        }
    }

    override fun loadDefaultGuide() {
        // The card is bound inside the callback; a refresh requests the guide again through this
        // same method, which sets a new listener each time.
        chatViewModel.chatDefaultGuide { guide ->
            val cardDefaultGuide = requireView().findViewById<AIChatGuideCard>(R.id.cardDefaultGuide)
            cardDefaultGuide.setGuideCardClickListener(object : GuideCardClickListener {
                override fun onRefresh() {
                    loadDefaultGuide()
                }
            })
            cardDefaultGuide.bind(HomeData(guide.items))
        }
    }

    override fun loadRecommend() {
        // Local subclass supplies the ConfigData type for the cache lookup, in the same way as the
        // anonymous object in onViewPrepared.
        class RecommendConfigType : TypeToken<ConfigData>()
        val configData = (AppContext.accessor.storageMgr.stableStorage().getEntity("common_config", RecommendConfigType().type) as ConfigData?)
        val chatRecommendData = configData?.chat?.chatRecommend
        // Nothing is requested or shown when the recommend entry is missing or isOpen is false.
        if (chatRecommendData != null && chatRecommendData.isOpen) {
            chatViewModel.chatRecommend(chatRecommendData.limit,0) { recommends ->
                resetChatMessages()
                val chatRecommendCard = requireView().findViewById<AIChatRecommendCard>(R.id.chatRecommendCard)
                chatRecommendCard.setListener(object : AIChatRecommendListener {
                    override fun onClose() {
                        //刷新接口
                        if (!AppContext.accessor.appContext.checkNetwork(true)) return
                        reloadChatData()
                        loadRecommend()
                    }

                    override fun onItemSelected(data: AIChatRecommend) {
                        // Shows the input, fills it with the chosen text, places the cursor at its
                        // end and hides the placeholder label.
                        requireView().findViewById<EditText>(R.id.etInputMsg)?.setVisible()
                        requireView().findViewById<EditText>(R.id.etInputMsg)?.setText(data.content)
                        requireView().findViewById<EditText>(R.id.etInputMsg)?.setSelection(data.content.length)
                        requireView().findViewById<TextView>(R.id.tvInputDefault)?.setGone()
                    }
                })
                chatRecommendCard.bind(AIChatRecommendList(recommends, true))
            }
        }
    }

    override fun markSending() {
        // Once a message is sent this returns early, so neither the card hiding nor the base
        // markSending runs again.
        if (this.isSent()) return
        val chatRecommendCard = requireView().findViewById<AIChatRecommendCard>(R.id.chatRecommendCard)
        chatRecommendCard.setGone()
        super.markSending()
    }

    /**
     * Fixed page name for this screen, returned on every call.
     */
    override fun getPageName(): String {
        return "chatPage"
    }
}
