/*
 * Extends the chat screen with three message actions: editing a sent prompt, regenerating an
 * answer (optionally with another model), and generating and playing speech for a message. Editing
 * and regenerating both copy the adapter items from the tapped position to the end into
 * historyMessages or reCreateMessages and pass them to adapter.replaceItems. onStreamFinished
 * deletes those copied messages from the database once the new answer stream ends. While
 * historyMessages is non-empty the screen counts as being in edit mode, which blocks retry and
 * model switching. Playback goes through the shared AIChatAudioPlayer instance, whose listener
 * drives the play card, and speech URLs arriving on ChatLiveBus are played and saved into
 * editingMessage.
 */
package com.calnovio.mainapp.aichat.presentation.edit

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.android.base.utils.android.views.isVisible
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setGone
import com.android.base.utils.android.views.setVisible
import com.android.base.utils.common.withList
import com.app.base.AppContext
import com.app.base.utils.TimeUtils
import com.app.base.widget.dialog.ToastUtil
import com.blankj.utilcode.util.KeyboardUtils
import com.calnovio.mainapp.aichat.i.ChatLiveBus
import com.calnovio.mainapp.aichat.data.Message
import com.calnovio.mainapp.aichat.data.MsgAudioData
import com.calnovio.mainapp.aichat.presentation.AIChatFragment
import com.calnovio.mainapp.aichat.presentation.card.AIChatPlayCard
import com.calnovio.mainapp.aichat.presentation.play.AIChatAudioPlayer
import com.calnovio.mainapp.data.model.ConfigData
import com.calnovio.mainapp.data.model.Model
import com.calnovio.mainapp.home.presentation.dialog.showMultiModelDialog
import com.calnovio.mainapp.home.presentation.dialog.showQueueFullDialog
import com.calnovio.mainapp.main.R
import com.calnovio.mainapp.openAiDialogDefault
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import log.util.Logger

/**
 * Left open so subclasses can override these handlers further.
 */
open class AIChatEditFragment : AIChatFragment() {
    
    /**
     * Creates the shared player lazily under a class lock, creates its player for this fragment's
     * context, then installs a listener that looks up the play card on each callback. Because of
     * the view?. lookups, callbacks arriving after the view is gone do nothing.
     */
    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)

        //播放相关事件
        if (AIChatAudioPlayer.instance == null) {
            synchronized(AIChatAudioPlayer::class.java) {
                if (AIChatAudioPlayer.instance == null) {
                    AIChatAudioPlayer.instance = AIChatAudioPlayer()
                }
            }
        }
        AIChatAudioPlayer.instance!!.createPlayer(requireContext())
        if (AIChatAudioPlayer.instance == null) {
            synchronized(AIChatAudioPlayer::class.java) {
                if (AIChatAudioPlayer.instance == null) {
                    AIChatAudioPlayer.instance = AIChatAudioPlayer()
                }
            }
        }
        AIChatAudioPlayer.instance!!.setListener(object : AIChatAudioPlayer.PlaybackListener {
            override fun onStart() {
                view?.findViewById<AIChatPlayCard>(R.id.cardAIChatPlay)?.run {
                    updatePlayIcon(true)
                }
            }
            override fun onProgress(position: Long, duration: Long) {
                // A non-positive duration while nothing is loading is treated as still buffering:
                // a loading indicator is shown for 500 ms, and this tick does not update the card.
                if (duration <= 0L && !isLoading()) {
                    showLoading()
                    lifecycleScope.launch {
                        delay(500)
                        dismissLoading()
                    }
                    return
                }

                //播放更新
                val card = view?.findViewById<AIChatPlayCard>(R.id.cardAIChatPlay)
                if (card != null) {
                    card.updatePlayIcon(true)
                    val time = TimeUtils.formatDurationHms(position)
                    card.findViewById<TextView>(R.id.tvAIChatCurTime)?.text = time
                }
            }
            override fun onPause() {
                view?.findViewById<AIChatPlayCard>(R.id.cardAIChatPlay)?.run {
                    updatePlayIcon(false)
                }
            }
            override fun onCompletion(position: Long) {
                val card = view?.findViewById<AIChatPlayCard>(R.id.cardAIChatPlay)
                if (card != null) {
                    val time = TimeUtils.formatDurationHms(position)
                    card.findViewById<TextView>(R.id.tvAIChatCurTime)?.text = time
                    card.updatePlayIcon(false)
                }
            }
            // Only a positive duration reaches stopPlayback; zero or negative returns without it.
            override fun onPrepared(duration: Long) {
                if(duration <= 0L){
                    return
                }
                stopPlayback()
            }
            override fun onError() {
                // Playback errors call stopPlayback and then show a failure toast.
                stopPlayback()
                ToastUtil.show("播放失败")
            }
        })
    }

    /**
     * Ensures the shared instance exists and stops it before super.onDestroy, so playback does not
     * continue after this fragment is destroyed.
     */
    override fun onDestroy() {
        if (AIChatAudioPlayer.instance == null) {
            synchronized(AIChatAudioPlayer::class.java) {
                if (AIChatAudioPlayer.instance == null) {
                    AIChatAudioPlayer.instance = AIChatAudioPlayer()
                }
            }
        }
        AIChatAudioPlayer.instance!!.stop()
        super.onDestroy()
    }

    override fun observeAudioUpdates() {
        super.observeAudioUpdates()
        // Every payload on this channel is cast to MsgAudioData, so any other type throws here.
        // Empty URLs are ignored. The card plays only while visible, and the URL is written into
        // editingMessage only when msg_id matches, then pushed to both the adapter and the
        // database.
        ChatLiveBus.mutableLiveData<Any>("receiver_ai_chat_audio")
            .observe(this, Observer { it ->
                val data = it as MsgAudioData
                if (data.audio_url.isNotEmpty()) {
                    val card = requireView().findViewById<AIChatPlayCard>(R.id.cardAIChatPlay)
                    if (card.isVisible()) {
                        card.playAudio(data.audio_url)
                    }
                    if (editingMessage?.msg_id == data.msg_id) {
                        editingMessage?.audio?.res_url = data.audio_url
                        chatAdapter.updateItem(editingMessage!!)
                        chatViewModel.updateMessagesToDB(editingMessage!!)
                    }
                }
            })
    }

    /**
     * Enters edit mode: this does nothing when the network check fails or an answer is still
     * streaming. sendType 1 marks the next send as an edit.
     */
    override fun onItemAction(itemMsg: Message, position: Int) {
        try {
            if (!AppContext.accessor.appContext.checkNetwork(true)){
                return
            }
            if (isAnswering()) {
                ToastUtil.show("有对话正在进行中...")
                return
            }
            chatViewModel.sendType = 1
            // Fills the input with the original text and places the cursor after its last
            // character.
            view?.findViewById<EditText>(R.id.etInputMsg)?.apply {
                setText(itemMsg.content)
                setSelection(itemMsg.content.length)
            }
            view?.findViewById<ConstraintLayout>(R.id.containerInputEdit)?.setVisible()
            view?.findViewById<EditText>(R.id.etInputMsg)?.setVisible()
            view?.findViewById<EditText>(R.id.etInputMsg)?.isFocusable = true
            view?.findViewById<EditText>(R.id.etInputMsg)?.let { KeyboardUtils.showSoftInput(it) }
            view?.findViewById<TextView>(R.id.tvInputDefault)?.setGone()
            view?.findViewById<ImageView>(R.id.btnVoice)?.setGone()

            // Copies the Message items from position up to dataSize (exclusive). For example, with
            // 10 items and position 6, indexes 6 to 9 give four entries.
            historyMessages.clear()
            val adapter = chatAdapter
            if (!adapter.isEmpty()) {
                adapter.items.subList(position, chatAdapter.dataSize).forEach {
                    if (it is Message) {
                        historyMessages.add(it)
                    }
                }
                adapter.replaceItems(historyMessages)
            }
            // The padding reset runs 200 ms later on the lifecycle scope, so it runs after the
            // visibility changes above have been requested.
            lifecycleScope.launch {
                delay(200)
                resetContainerPadding(true)
            }
            // A null ref_id becomes an empty string.
            chatViewModel.lastMsgId = itemMsg.ref_id ?: ""

            // The close button leaves edit mode: it resets sendType to 0, clears the input,
            // re-adds the copied messages, and sets lastMsgId to the msg_id of the last one.
            // Clearing is delayed 300 ms because withList below reads historyMessages immediately
            // afterwards.
            view?.findViewById<ImageView>(R.id.ivChatEditClose)?.run {
                onDebouncedClick {
                    chatViewModel.sendType = 0
                    view?.findViewById<EditText>(R.id.etInputMsg)?.setText("")
                    view?.findViewById<ConstraintLayout>(R.id.containerInputEdit)?.setGone()
                    chatAdapter.addItems(historyMessages)
                    lifecycleScope.launch {
                        delay(300)
                        historyMessages.clear()
                    }
                    historyMessages.withList {
                        chatViewModel.lastMsgId = (last() as Message).msg_id
                    }
                }
            }
        } catch (ex: Exception) {
            Logger.error("error: $ex")
        }
    }

    /**
     * Once a reply stream ends, the messages copied by an edit or a regeneration are deleted from
     * the database. The lists are cleared 100 ms later, which also ends edit mode for the checks
     * in onMessageRetry and onMessageAction.
     */
    override fun onStreamFinished() {
        historyMessages.withList {
            chatViewModel.delMessageFromDB(historyMessages)
            lifecycleScope.launch {
                delay(100)
                historyMessages.clear()
            }
        }
        reCreateMessages.withList {
            chatViewModel.delMessageFromDB(reCreateMessages)
            lifecycleScope.launch {
                delay(100)
                reCreateMessages.clear()
            }
        }
    }

    /**
     * Regenerates an answer; it is refused while in edit mode.
     */
    override fun onMessageRetry(itemMsg: Message, position: Int, modelId: Int) {
        try {
            if (!AppContext.accessor.appContext.checkNetwork(true)){
                return
            }
            if (historyMessages.isNotEmpty()) {
                ToastUtil.show("当前正处于编辑消息模式")
                return
            }
            // The queue dialog appears only when the user has reached the cost limit, the chosen
            // model uses credits, and the fast switch is off. The model is modelId when positive,
            // otherwise the item's model_id, otherwise 1. For example, modelId 0 with a null
            // model_id checks model 1.
            if(AppContext.accessor.appDataSource.user().reachCost && chatViewModel.useIntegralChat(if(modelId > 0) modelId else (itemMsg.model_id?:1)) && !requireView().findViewById<Switch>(R.id.switcherChatInputTopFast).isChecked){
                hideKeyboard()
                showQueueFullDialog(
                    requireContext(), SpannableStringBuilder(""),
                ) {
                    // Confirming turns the fast switch on and stores "fast_chat" as true; both
                    // confirm and cancel still regenerate.
                    onConfirm = {
                        requireView().findViewById<Switch>(R.id.switcherChatInputTopFast).isChecked = true
                        AppContext.accessor.storageManager.stableStorage().putBoolean("fast_chat",true)
                        sendReCreateMessage(itemMsg,position, modelId)
                    }
                    onCancel = {
                        sendReCreateMessage(itemMsg, position, modelId)
                    }
                }
            }else{
                sendReCreateMessage(itemMsg, position, modelId)
            }
        } catch (ex: Exception) {
            Logger.error("error: $ex")
        }
    }

    /**
     * sendType 2 marks a regeneration. It copies the items from position onward, appends the
     * loading placeholder, and resends the prompt.
     */
    private fun sendReCreateMessage(itemMsg: Message, position: Int, modelId: Int) {
        chatViewModel.sendType = 2
        reCreateMessages.clear()
        val adapter = chatAdapter
        if (!adapter.isEmpty()) {
            adapter.items.subList(position, chatAdapter.dataSize).forEach {
                if (it is Message) {
                    reCreateMessages.add(it)
                }
            }
            adapter.replaceItems(reCreateMessages)
        }
        addMessage(chatViewModel.loadingContentMessage)
        lifecycleScope.launch {
            delay(200)
            resetContainerPadding(true)
            updateInputState()
        }
        updateSendingState(true)
        // The prompt is expected directly above the answer, at position - 1. For example,
        // regenerating the answer at 5 resends the content of item 4, linked to the answer's
        // ref_id or else the prompt's msg_id.
        val message = chatAdapter.getItem(position - 1) as Message
        sendMessage(message.content, itemMsg.ref_id ?: message.msg_id, modelId)
        // Leaves only the stop-receive button visible while the answer streams.
        view?.findViewById<ImageView>(R.id.btnVoice)?.setGone()
        view?.findViewById<ImageView>(R.id.ivSpeech)?.setGone()
        view?.findViewById<ImageView>(R.id.ivStopReceive)?.setVisible()
        view?.findViewById<ImageView>(R.id.ivSendMsg)?.setGone()
    }

    /**
     * Opens the model picker for regeneration; it is refused while in edit mode.
     */
    override fun onMessageAction(itemMsg: Message, position: Int) {
        try {
            if (historyMessages.isNotEmpty()) {
                ToastUtil.show("当前正处于编辑消息模式")
                return
            }
            val msg = chatAdapter.getItem(position - 1) as Message
            val items = arrayListOf<Model>()
            // The prompt's content type filters the models: "image_url" keeps those with canPic,
            // "file_url" keeps those with canFile, and any other type leaves the list empty.
            when (msg.content_type) {
                "image_url" -> {
                    AppContext.accessor.storageManager.stableStorage().get<ConfigData>("common_config", ModelConfigType().getType())?.let {
                        it.models.text.forEach { m ->
                            if (m.canPic) {
                                items.add(m)
                            }
                        }
                    }
                }
                "file_url" -> {
                    AppContext.accessor.storageManager.stableStorage().get<ConfigData>("common_config", FileModelConfigType().getType())?.let {
                        it.models.text.forEach { m ->
                            if (m.canFile) {
                                items.add(m)
                            }
                        }
                    }
                }
            }
            // The dialog stays open on selection, and each pick regenerates with the chosen
            // model's id. The preselection falls back to 1 when the message has no model_id.
            showMultiModelDialog(requireContext()) {
                selectedIndex = if(itemMsg.model_id != null)  itemMsg.model_id!! else 1
                dismissOnSelect = false
                onSelect = {
                    onMessageRetry(itemMsg, position, it.modelId)
                }
                models = items
            }
        } catch (ex: Exception) {
            Logger.error("error: $ex")
        }
    }

    /**
     * Set when the speech request callback runs; the audio bus observer attaches the incoming URL
     * to it.
     */
    private var editingMessage: Message? = null
    /**
     * Generates or shows speech for a message. The card is cleared first, and a new request is
     * made only when no audio URL exists yet, using the stored "VOICE_ID" or a fixed default.
     */
    override fun onMessageEdit(itemMsg: Message, position: Int) {
        requireView().findViewById<AIChatPlayCard>(R.id.cardAIChatPlay).bind("")
        if (itemMsg.audio?.res_url.isNullOrEmpty()) {
            chatViewModel.chatPlay(
                itemMsg.msg_id,
                AppContext.accessor.storageManager.stableStorage().getInt( "VOICE_ID", 507)
            ) {
                stopPlayback()
                editingMessage = itemMsg
                // Success only refreshes the balance, because the URL itself arrives later through
                // the audio bus.
                if (it.succeed) {
                    refreshLingliBalance()
                } else {
                    // Any positive error code hides the card. Code 2017 opens the profile's
                    // purchase URL from the stored config; other errors show errorMsg as a toast.
                    if (it.errorCode > 0) {
                        requireView().findViewById<AIChatPlayCard>(R.id.cardAIChatPlay).setGone()
                    }
                    if (it.errorCode == 2017) {
                        AppContext.accessor.storageManager.stableStorage().get<ConfigData>(
                            "common_config",
                            ModelConfigType().getType()
                        )?.let { data ->
                            mainNavigator.openAiDialogDefault(
                                data.profile.buyLingilUrl,
                                false,
                                "text_audio",
                                ""
                            )
                        }
                    } else {
                        ToastUtil.show(it.errorMsg)
                    }
                }
            }
        } else {
            // An existing audio URL binds the card directly without a new request.
            requireView().findViewById<AIChatPlayCard>(R.id.cardAIChatPlay).bind(itemMsg.audio?:"")
        }
    }

}
