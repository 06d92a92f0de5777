/*
 * Runs a chat screen around one session. It loads messages from the local database or the server,
 * sends a prompt as a streamed request, and types the reply out chunk by chunk before storing it.
 * Shared state lives in fields. answering blocks new sends, so later prompts wait in
 * _pendingMessages. streamingText and thinkText hold the text shown so far, uploadedUris and
 * uploadedTypes queue the chunks, and streamData keeps the final line until the typing-out catches
 * up. handleStreamResult then stores the answer, clears the stream state through resetReply and
 * sends the next queued prompt.
 */
package com.calnovio.mainapp.aichat.presentation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.base.app.fragment.BaseFragment
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setGone
import com.android.base.utils.android.views.setVisible
import com.android.base.utils.android.views.setVisibleOrGone
import com.android.sdk.cache.TypeToken
import com.app.base.AppContext
import com.app.base.widget.dialog.ToastUtil
import com.blankj.utilcode.util.KeyboardUtils
import com.calnovio.mainapp.AppNavigator
import com.calnovio.mainapp.aichat.AIChatActivity
import com.calnovio.mainapp.aichat.data.AIChatSelectedFileCardData
import com.calnovio.mainapp.aichat.data.AIChatSelectedFileCardItemData
import com.calnovio.mainapp.aichat.data.Message
import com.calnovio.mainapp.aichat.data.MessageData
import com.calnovio.mainapp.aichat.data.MsgStreamData
import com.calnovio.mainapp.aichat.data.SearchState
import com.calnovio.mainapp.aichat.db.AIChatDbManager
import com.calnovio.mainapp.aichat.i.ChatLiveBus
import com.calnovio.mainapp.aichat.j.ChatStatistics
import com.calnovio.mainapp.aichat.presentation.card.AIChatGuideCard
import com.calnovio.mainapp.aichat.presentation.card.AIChatInputZoomCard
import com.calnovio.mainapp.aichat.presentation.card.AIChatVoiceCard
import com.calnovio.mainapp.aichat.widget.AIChatFileCallbackHolder
import com.calnovio.mainapp.aichat.widget.AIChatFileTypeSelectDialog
import com.calnovio.mainapp.aichat.widget.AIChatSelectedFile
import com.calnovio.mainapp.data.model.ChatCat
import com.calnovio.mainapp.data.model.ConfigData
import com.calnovio.mainapp.data.model.ConnectNetwork
import com.calnovio.mainapp.data.model.Model
import com.calnovio.mainapp.home.presentation.dialog.showQueueFullDialog
import com.calnovio.mainapp.subscription.data.SubscribeBundleData
import com.calnovio.mainapp.main.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import okhttp3.Call

/**
 * Base chat screen: message list, input bar (text, voice input, file attach, zoom input), the
 * streamed reply and the local typing-out of it. NewChat/Assistant/Creator/History/Bxt screens
 * extend it through AIChatEditFragment and hook into onSetupViews, loadDefaultGuide,
 * loadRecommend, onLoadEmpty, markSending and the message menu callbacks.
 */
open class AIChatFragment : BaseFragment(), AIChatAdapter.ChatItemListener {

    /**
     * Set by Hilt before the view exists; the login, subscription and speech screens are opened
     * through it.
     */
    @Inject
    lateinit var mainNavigator: AppNavigator

    val chatViewModel: AIChatViewModel by viewModels()

    val chatAdapter: AIChatAdapter by lazy { AIChatAdapter(this) }

    /** Stream lines are applied one at a time under this lock. */
    val mutex = Mutex()

    /**
     * Empty means a new chat: loadData then goes to onLoadEmpty, and setupDefaultConfig adds
     * template cards instead of history being loaded.
     */
    var sessionId: String = ""
    /**
     * Used by sendMessage whenever it is given a non-positive modelId; replaced when a
     * model-change event arrives on the bus.
     */
    var modelId: Int = 1
    var modelName: String = ""
    var temperature: Float = 0f
    private var fromTy: Int = 1
    private var chatType: Int = 0
    private var argPrompt: String = ""

    /** One-shot flag: the next sendPrompt skips the queue-full dialog. */
    var skipQueueCheck = false

    /** Answer text typed out so far, and the reasoning text typed out so far. */
    var streamingText: String = ""
    var thinkText: String = ""

    /** The final stream line ("stop"/"cancel"), kept until the typing-out has caught up. */
    var streamData: MsgStreamData? = null
    var streamCall: Call? = null

    /** The loading reply bubble while an answer is running. */
    var sendingMessage: Message? = null

    /** Prompts typed while an answer was running; sent one by one after it ends. */
    val _pendingMessages = mutableListOf<String>()

    /** Queue of received content chunks and their content types, typed out in order. */
    val uploadedUris = mutableListOf<String>()
    val uploadedTypes = mutableListOf<String>()

    val searchStates = mutableListOf<SearchState>()
    var isStreamingLocalFlag = false

    /** Text recognised by voice input. */
    var pendingPrompt: String = ""

    /** Baseline height of the root view, used to tell whether the keyboard is shown. */
    var pendingIndex = 0
    var inputZoomRatio = 0f
    var bottomSheetBehavior: BottomSheetBehavior<View>? = null

    val timeoutMillis: Long = 10_000L

    val historyMessages = ArrayList<Message>()
    val reCreateMessages = ArrayList<Message>()
    /**
     * Session messages in time order, as stored; addMessage keeps loading bubbles out of this
     * list.
     */
    val messages = ArrayList<Message>()

    var isRecordingVoice = false

    /**
     * Set from sendMessage until resetReply or updateSendingState(false). While it is true, typed
     * prompts are queued, and voice input and resend are refused.
     */
    private var answering = false
    private var sent = false
    private var hasSearchResult = false
    private var networkSearchOn = false
    /**
     * Paging cursor passed to loadMsg; set through setCursorMsgId and reset to empty by
     * checkLocalDataAction.
     */
    private var cursorMsgId = ""
    /**
     * Kept so that a new send, the final result or view destruction can cancel the running send
     * job and the typing-out.
     */
    private var sendJob: Job? = null
    private var typingJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each argument keeps the field's default when it is absent; a null string leaves
        // modelName and sessionId unchanged.
        arguments?.let {
            fromTy = it.getInt("ai_chat_data_from_ty", fromTy)
            modelId = it.getInt("ai_chat_data_model_id", modelId)
            modelName = it.getString("ai_chat_data_model_name") ?: modelName
            temperature = it.getFloat("ai_chat_data_temperature", temperature)
            sessionId = it.getString("ai_chat_data_session_id") ?: sessionId
            argPrompt = it.getString("ai_chat_data_prompt") ?: ""
        }
    }

    override fun provideLayout(): Any? = R.layout.fragment_ai_chat

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        chatViewModel.fromTyValue = fromTy
        chatViewModel.initConfigData()
        // Messages are kept in a per-user database file, so it can open only once a user is known.
        val dataSource = AppContext.accessor.appDataSource
        if (dataSource.userLogined()) {
            AIChatDbManager.getInstance().initDatabase(requireContext(), dataSource.user().mid.toString())
        }

        val rvChat = view.findViewById<RecyclerView>(R.id.rvChat)
        rvChat.layoutManager = LinearLayoutManager(requireContext())
        chatAdapter.setListener(this)
        chatAdapter.setCoroutineScope(lifecycleScope)
        chatAdapter.setLifecycleOwner(viewLifecycleOwner)
        rvChat.adapter = chatAdapter
        rvChat.addOnScrollListener(AIChatScrollListener(this))

        val etInput = view.findViewById<EditText>(R.id.etInputMsg)
        etInput.addTextChangedListener(AIChatFragmentSetInputTextWatcher(this))
        // A prompt passed in the arguments is only pre-filled, not sent. The placeholder view is
        // hidden so that the edit field shows the prompt.
        if (argPrompt.isNotEmpty()) {
            etInput.setVisible()
            etInput.setText(argPrompt)
            view.findViewById<TextView>(R.id.tvInputDefault)?.setGone()
        }
        view.addOnLayoutChangeListener(AIChatFragmentSetInputLayoutListener(this))
        view.findViewById<TextView>(R.id.tvInputDefault).onDebouncedClick(AIChatFragmentSetInputClick(this))
        view.findViewById<ImageView>(R.id.ivSendMsg).onDebouncedClick(AIChatFragmentSendMsgClick(this))
        view.findViewById<ImageView>(R.id.ivStopReceive).onDebouncedClick(AIChatFragmentStopReceiveClick(this))
        view.findViewById<ImageView>(R.id.btnVoice).onDebouncedClick(AIChatFragmentVoiceClick(this))
        view.findViewById<ImageView>(R.id.ivSpeech).onDebouncedClick(SetEventLambda3(this))
        view.findViewById<ImageView>(R.id.ivScrollBottom).onDebouncedClick(SetEventLambda1(this))
        view.findViewById<ImageView>(R.id.ivZoomInput).onDebouncedClick(SetEventLambda2(this))
        view.findViewById<ImageView>(R.id.ivAddImage)?.onDebouncedClick { onAddImageClick() }

        view.findViewById<Switch>(R.id.switcherChatInputTopFast).apply {
            // Fast mode starts from the stored fast_chat flag. sendPrompt and sendMessage read the
            // switch itself each time rather than a copy of it.
            isChecked = AppContext.accessor.storageManager.stableStorage().getBoolean("fast_chat", false)
            setOnCheckedChangeListener(FastChatToggleListener)
        }
        view.findViewById<AIChatSelectedFile>(R.id.fileSelected)
            .setSelectedImgOnClickListener(SelectedFileListener(this))
            .bind(AIChatSelectedFileCardData())
        view.findViewById<AIChatInputZoomCard>(R.id.cardInputZoom)
            .setInputZoomCardClickListener(InputCardListener(this))
        // The zoom card slides up as a bottom sheet when the layout gives it a BottomSheetBehavior.
        val zoomCard = view.findViewById<View>(R.id.cardInputZoom)
        ((zoomCard?.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior as? BottomSheetBehavior<View>)?.let {
            bottomSheetBehavior = it.apply {
                // Starts hidden until the zoom button opens it.
                state = BottomSheetBehavior.STATE_HIDDEN
                addBottomSheetCallback(InputSheetCallback(this@AIChatFragment))
            }
        }
        // Shows the network-search button only when both the model and the config allow it.
        initNetworkSearch()

        // Bus events from other screens: a model switch re-checks network search, and a creativity
        // change sets the temperature sent with the next request. Each cast throws if a sender
        // posts a value of another type.
        ChatLiveBus.mutableLiveData<Any>("receiver_ai_chat_model_change").observe(viewLifecycleOwner, Observer { onModelChanged(it as Model) })
        ChatLiveBus.mutableLiveData<Any>("receiver_ai_chat_creative_changed").observe(viewLifecycleOwner, Observer { temperature = it as Float })
        ChatLiveBus.mutableLiveData<Boolean>("receiver_ai_chat_behavior_HIDE").observe(viewLifecycleOwner, ChatVisibilityObserver(1, this))
        ChatLiveBus.mutableLiveData<Boolean>("receiver_ai_chat_clear_all_msg").observe(viewLifecycleOwner, ChatVisibilityObserver(0, this))
        observeAudioUpdates()

        // Order matters: template cards go in first, subclasses then add their views, and loading
        // runs last, so onLoadEmpty sees whether the adapter is still empty.
        setupDefaultConfig()
        onSetupViews()
        loadData()
    }

    override fun onDestroyView() {
        // lifecycleScope belongs to the fragment, not its view, so these jobs and the request
        // would outlive the view without these explicit cancels.
        sendJob?.cancel()
        typingJob?.cancel()
        streamCall?.cancel()
        super.onDestroyView()
    }

    // ---- hooks for the subclasses ----

    /** Puts the collected config (template) cards at the top of an empty chat. */
    open fun setupDefaultConfig() {
        // Only for a new session with nothing shown, so rebuilding the view does not add the cards
        // twice.
        if (sessionId.isEmpty() && chatAdapter.isEmpty()) {
            chatViewModel.defaultConfigMsgs.forEach { chatAdapter.addItem(it) }
        }
    }

    /** Storage key of the cached ChatCat templates. */
    open fun getDefaultConfigKey(): String = "chat_cat_config"

    fun getChatModel(): AIChatViewModel = chatViewModel

    open fun onSetupViews() {
        loadDefaultGuide()
        loadRecommend()
    }

    open fun loadDefaultGuide() {}

    open fun loadRecommend() {}

    /** Called when a session has no messages; subclasses show their header or guide. */
    open fun onLoadEmpty() {
        // The guide shows only when nothing else, such as the template cards, is in the list.
        if (chatAdapter.isEmpty()) setGuideCardVisible(true)
    }

    open fun onLoadFinished() {
        lifecycleScope.launch {
            // The short delay gives the list a layout pass before scrolling, so the scroll reaches
            // the newly added last row.
            delay(100)
            scrollToBottom()
        }
    }

    /** Marks the chat as having sent something; subclasses hide their intro cards once. */
    open fun markSending() {
        sent = true
        setGuideCardVisible(false)
    }

    open fun observeAudioUpdates() {}

    open fun onStreamFinished() {}

    open fun onItemAction(itemMsg: Message, position: Int) {}

    open fun onMessageRetry(itemMsg: Message, position: Int, modelId: Int) {}

    open fun onMessageAction(itemMsg: Message, position: Int) {}

    open fun onMessageEdit(itemMsg: Message, position: Int) {}

    fun isSent(): Boolean = sent

    fun setFromTy(fromTy: Int) {
        this.fromTy = fromTy
    }

    fun getFromType(): Int = fromTy

    fun setChatType(chatType: Int) {
        this.chatType = chatType
    }

    fun isAnswering(): Boolean = answering

    // ---- loading messages ----

    private fun loadData() {
        // Without a session there is nothing to load, so the empty state is shown instead.
        if (sessionId.isEmpty()) {
            onLoadEmpty()
            return
        }
        // The view model checks for local rows of this session and reports to LoadDataCallback.
        chatViewModel.hasLocalData(sessionId, LoadDataCallback(this))
    }

    /** Brings the open session up to date with the server after the event stream came back. */
    fun subscribeEventsAction() {
        // Skipped while answering, because the reload clears the adapter, including the bubble
        // being typed out.
        if (sessionId.isNotEmpty() && !isAnswering()) checkLocalDataAction()
    }

    fun checkLocalDataAction() {
        // Adapter, list and paging cursor are cleared first, so loadData starts from scratch.
        chatAdapter.clear()
        messages.clear()
        cursorMsgId = ""
        loadData()
    }

    fun loadLocalMessages() {
        chatViewModel.loadLocalMsg(sessionId, LocalDataLoadListener(this))
    }

    fun onLocalDataLoaded(list: List<Message>) {
        // No local rows: the history is fetched from the server instead.
        if (list.isEmpty()) {
            loadNetworkMessages()
            return
        }
        // Sorted by ct so that the oldest message is on top. seq becomes that of the newest
        // message with a positive seq (seqs [3, 0] give 3), and lastMsgId becomes the id of the
        // newest message, which the next send continues from.
        val sorted = list.sortedBy { it.ct }
        messages.clear()
        messages.addAll(sorted)
        chatAdapter.replaceAll(sorted)
        sorted.lastOrNull { it.seq > 0 }?.let { chatViewModel.seq = it.seq }
        chatViewModel.lastMsgId = sorted.last().msg_id
        refreshSendButton()
        onLoadFinished()
    }

    fun loadNetworkMessages() {
        chatViewModel.loadMsg(sessionId, cursorMsgId, LoadNetDataLambda(this))
    }

    /** Server pages come newest first; each older page goes in front of what is shown. */
    fun prependMessages(data: MessageData) {
        // A positive latest_seq updates the counter even when the page itself is empty.
        if (data.latest_seq > 0) chatViewModel.seq = data.latest_seq
        if (data.items.isEmpty()) return
        // Example: a page arriving with ct [30, 20, 10] is sorted to [10, 20, 30] and put in front
        // of messages as one block. It is then added to the adapter at index 0 from 30 down to 10,
        // so the rows read 10, 20, 30 above the older content.
        val page = data.items.sortedBy { it.ct }
        messages.addAll(0, page)
        page.asReversed().forEach { chatAdapter.addItem(0, it) }
    }

    fun setCursorMsgId(cursor: String) {
        cursorMsgId = cursor
    }

    fun resetChatMessages() {
        messages.clear()
        chatAdapter.clear()
    }

    fun reloadChatData() {
        resetChatMessages()
        sent = false
        loadData()
    }

    // ---- sending ----

    fun sendInputText() {
        // Returns without sending when there is no input field, no text and no file, no network,
        // or an upload still running.
        val et = view?.findViewById<EditText>(R.id.etInputMsg) ?: return
        val text = et.text.toString()
        // Whitespace-only text passes when a file is attached; the prompt is then sent exactly as
        // typed.
        if (text.trim().isEmpty() && chatViewModel.selectedFile.selectedList.isEmpty()) return
        if (!AppContext.accessor.appContext.checkNetwork(true)) return
        if (chatViewModel.isUploading) {
            ToastUtil.show("文件上传中...")
            return
        }
        // While an answer runs, the text is queued rather than dropped; sendPendingMessage sends
        // it once handleStreamResult has finished the current reply.
        if (isAnswering()) {
            _pendingMessages.add(text)
            et.setText("")
            ToastUtil.show("有对话正在进行中...")
            return
        }
        sendPrompt(text)
    }

    fun sendMessageWithDefaults(msg: String?) {
        if (msg.isNullOrEmpty()) return
        sendPrompt(msg)
    }

    suspend fun resendMsg(content: String) {
        ResendMsgAction(this, content).run()
    }

    /**
     * Sends a prompt, unless the queue is full for a paid model and fast mode is off: then the
     * queue dialog lets the user turn fast mode on or send anyway.
     */
    @JvmOverloads
    fun sendPrompt(prompt: String, configMsgTy: Int = fromTy, isTextSend: Boolean = true) {
        val fast = view?.findViewById<Switch>(R.id.switcherChatInputTopFast)?.isChecked == true
        // The queue dialog applies only when the user has hit the cost limit, the model uses
        // integral chat and fast mode is off. A set skipQueueCheck lets one call past this check.
        if (!skipQueueCheck && AppContext.accessor.appDataSource.user().reachCost &&
            chatViewModel.useIntegralChat(modelId) && !fast
        ) {
            hideKeyboard()
            val lambda = SendMsgLambda(this, prompt, configMsgTy, isTextSend)
            showQueueFullDialog(requireContext(), android.text.SpannableStringBuilder("")) {
                onConfirm = { SendMsgSwitchLambda(lambda).invoke() }
                onCancel = { SendMsgSkipQueueLambda(lambda).invoke() }
            }
            return
        }
        // Cleared here so the bypass covers this one send only.
        skipQueueCheck = false
        markSending()
        val isMultimodal = chatViewModel.selectedFile.selectedList.isNotEmpty()
        val userMsg = chatViewModel.createMessage(prompt, true, false, isMultimodal)
        userMsg.session_id = sessionId
        addMessage(userMsg)
        // The loading bubble is added last; sendMessage takes its position, dataSize - 1, as the
        // send index, and loadingIndex finds it as the last row.
        addMessage(chatViewModel.loadingContentMessage)
        updateSendingState(true)
        ChatStatistics.trackSendMessage(chatType, prompt)
        // The request reads the uploaded file urls when it is made, so the picker is cleared after.
        sendMessage(prompt, chatViewModel.lastMsgId, modelId)
        if (isMultimodal) clearSelectedFiles()
    }

    /** Starts the stream request; refId is the message the server continues from. */
    fun sendMessage(prompt: String, refId: String, modelId: Int) {
        // Clears what the previous reply left, so the new reply's chunks start from empty text and
        // empty queues.
        resetStreamState()
        answering = true
        val fast = view?.findViewById<Switch>(R.id.switcherChatInputTopFast)?.isChecked == true
        val sendIndex = chatAdapter.dataSize - 1
        // A non-positive modelId falls back to the fragment's current model. The request counts as
        // multimodal only when the content type is not text and uploaded urls exist. The returned
        // OkHttp Call is kept so that stop and destroy can cancel it.
        chatViewModel.sendMsgStream(
            sendType = chatViewModel.sendType,
            ty = fromTy,
            prompt = prompt,
            limit = 10000,
            modelId = if (modelId > 0) modelId else this.modelId,
            session_id = sessionId,
            fast_model = fast,
            callback = SendStreamCallBack(this, sendIndex, prompt),
            temperature = temperature,
            isConnectNetwork = networkSearchOn,
            isMultimodal = chatViewModel.content_type != "text" && chatViewModel.selectedUrls.isNotEmpty(),
            lastMsgId = refId
        ) { call -> streamCall = call }
        // Only one send job runs at a time: any earlier job is cancelled before the new one
        // starts.
        sendJob?.cancel()
        sendJob = lifecycleScope.launch { AIChatFragmentSendMsgJob(this@AIChatFragment).execute(this) }
    }

    /** A non-streamed reply: its items replace the loading bubble. */
    fun sendMessage(data: MessageData) {
        // Any non-zero error code goes down the failure path with no cost data, against the last
        // adapter row.
        if (data.errorCode != 0) {
            handleMessageDataAction(data, 0, 0, "", chatAdapter.dataSize - 1)
            return
        }
        // Each item goes through addMessage, so a loading item becomes sendingMessage; all items
        // are then saved.
        data.items.forEach { addMessage(it) }
        chatViewModel.saveMessagesToDB(data.items)
    }

    fun sendFileMessage(data: AIChatSelectedFileCardItemData) {
        // The file is marked as uploading before the upload starts, and the card row is refreshed.
        chatViewModel.addUploadingFile(data.fileUri)
        view?.findViewById<AIChatSelectedFile>(R.id.fileSelected)?.updateItem(data, false)
        chatViewModel.uploadFile(requireContext(), data, AIChatFragmentUploadFileCallback(this, data))
    }

    fun addMessage(message: Message) {
        chatAdapter.addItem(message)
        // Loading bubbles stay out of messages and are tracked in sendingMessage instead.
        if (!message.isLoadingMsg) messages.add(message)
        else sendingMessage = message
        scrollToBottom()
    }

    fun updateSendingState(sending: Boolean) {
        answering = sending
        view?.findViewById<ImageView>(R.id.ivStopReceive)?.setVisibleOrGone(sending)
        // Send shows only when idle and the field holds non-blank text; stop, voice and speech
        // follow the sending flag.
        view?.findViewById<ImageView>(R.id.ivSendMsg)?.setVisibleOrGone(!sending &&
                view?.findViewById<EditText>(R.id.etInputMsg)?.text?.trim()?.isNotEmpty() == true)
        view?.findViewById<ImageView>(R.id.btnVoice)?.setVisibleOrGone(!sending)
        view?.findViewById<ImageView>(R.id.ivSpeech)?.setVisibleOrGone(!sending)
    }

    fun updateInputState() {
        updateInputViews()
        refreshSendButton()
    }

    // ---- stream results ----

    private fun resetStreamState() {
        streamingText = ""
        thinkText = ""
        streamData = null
        uploadedUris.clear()
        uploadedTypes.clear()
        searchStates.clear()
        isStreamingLocalFlag = false
        hasSearchResult = false
    }

    /** Types one queued chunk out, then the next, then finishes with the kept final line. */
    fun showLocalStreamAction(content: String, contentType: String, isFirst: Boolean) {
        // The per-character delay comes from the cached config: first_show_time_per_word for the
        // first chunk, other_show_time_per_word after that, and 50 ms when the value is missing.
        // For example, a 20-character chunk at 50 ms takes about one second.
        val config = AppContext.accessor.storageManager.stableStorage()
            .getEntity<ConfigData>("common_config", object : TypeToken<ConfigData>() {}.type)
        val perWord = (if (isFirst) config?.chatStreamConfig?.first_show_time_per_word
        else config?.chatStreamConfig?.other_show_time_per_word) ?: 50
        typingJob = lifecycleScope.launch {
            for (ch in content) {
                // Each character is appended to either the think text or the answer text, and the
                // loading bubble is redrawn with the whole text so far.
                if (contentType == "think") thinkText += ch else streamingText += ch
                chatAdapter.updateLoadingMessage(if (contentType == "think") thinkText else streamingText, contentType)
                delay(perWord.toLong())
            }
            // The chunk just typed sits at the head of the queue; removing it exposes the next
            // one. For example, 3 chunks with 2 types leave 2 and 2 after this step.
            if (uploadedUris.isNotEmpty()) {
                // Search-finish chunks are queued without a type, so types may run shorter.
                if (uploadedTypes.size >= uploadedUris.size) uploadedTypes.removeAt(0)
                uploadedUris.removeAt(0)
            }
            if (uploadedUris.isNotEmpty()) {
                // Later chunks use the other speed; a chunk with no type counts as common.
                showLocalStreamAction(uploadedUris[0], uploadedTypes.getOrElse(0) { "common" }, false)
            } else {
                // Queue drained: a final line that arrived during typing is processed now.
                setStreamingLocal(false)
                streamData?.let { handleStreamResult(it) }
            }
        }
    }

    fun showLocalSearchState(state: SearchState) {
        lifecycleScope.launch { LocalSearchStateJob(this@AIChatFragment, state).run() }
    }

    fun setStreamingLocal(streaming: Boolean) {
        isStreamingLocalFlag = streaming
    }

    fun setHasSearchResult(has: Boolean) {
        hasSearchResult = has
    }

    /**
     * True only when a search result was flagged and search states are queued.
     */
    fun isSearchingActive(): Boolean = hasSearchResult && searchStates.isNotEmpty()

    fun isSearchingAndActive(): Boolean = isAnswering() && isSearchingActive()

    fun refreshSearchStateAction() {
        if (searchStates.isNotEmpty()) showLocalSearchState(searchStates[0])
    }

    /** Index of the loading reply bubble (the last item while an answer runs), or -1. */
    private fun loadingIndex(): Int {
        val index = chatAdapter.dataSize - 1
        // For example, with three rows where the last is loading this returns 2; if the last row
        // is a normal message it returns -1.
        return if (index >= 0 && (chatAdapter.getItem(index) as? Message)?.isLoadingMsg == true) index else -1
    }

    /** Turns the final stream line into stored question/answer messages. */
    fun handleStreamResult(data: MsgStreamData) {
        // Both jobs are cancelled first, so no late chunk rewrites the bubble after it is
        // finalised.
        sendJob?.cancel()
        typingJob?.cancel()
        val index = loadingIndex()
        val loading = if (index >= 0) chatAdapter.getItem(index) as Message else null
        // The server answer is used when it has a msg_id; otherwise a copy of the loading bubble
        // serves as the answer. With neither, the method returns without changing anything.
        val answer = data.qa_result?.a?.takeIf { it.msg_id.isNotEmpty() }
            ?: loading?.copy(isLoadingMsg = false) ?: return
        // Empty fields of the answer are filled from the locally typed text.
        if (answer.content.isEmpty()) answer.content = streamingText
        if (answer.think_content.isNullOrEmpty()) answer.think_content = thinkText
        answer.isLoadingMsg = false
        if (answer.session_id.isNullOrEmpty()) answer.session_id = sessionId
        // Replaces the loading bubble in place, or appends the answer if the bubble is already
        // gone.
        if (index >= 0) chatAdapter.replaceItem(index, answer) else chatAdapter.addItem(answer)
        sendingMessage = null
        // The server copy of the question replaces nothing on screen; it is what gets stored.
        data.qa_result?.q?.takeIf { it.msg_id.isNotEmpty() }?.let { q ->
            if (q.session_id.isNullOrEmpty()) q.session_id = sessionId
            chatViewModel.saveMessageToDB(q)
        }
        // The answer is saved and becomes lastMsgId, so the next prompt continues from it; a
        // positive seq also advances the counter.
        messages.add(answer)
        chatViewModel.saveMessageToDB(answer)
        chatViewModel.lastMsgId = answer.msg_id
        if (answer.seq > 0) chatViewModel.seq = answer.seq
        // Runs after the bubble was replaced, so loadingIndex finds no loading row and the
        // finished answer stays as it is.
        resetReply()
        onStreamFinished()
        (activity as? AIChatActivity)?.isShowEditGuide()
        // The next queued prompt goes out only after the stream state is cleared, so it starts a
        // fresh reply.
        sendPendingMessage()
    }

    private fun sendPendingMessage() {
        if (_pendingMessages.isEmpty()) return
        // First in, first out: queued prompts go out in the order they were typed.
        val next = _pendingMessages.removeAt(0)
        sendPrompt(next)
    }

    suspend fun handleStreamError(callback: SendStreamCallBack, error: String) {
        StreamErrorAction(callback, error).run()
    }

    suspend fun handleStreamCancel(callback: SendStreamCallBack) {
        StreamCancelAction(callback).run()
    }

    /**
     * A failed reply: the loading bubble goes, the user bubble is marked failed; quota errors show
     * the subscription tip.
     */
    fun handleMessageDataAction(data: MessageData, payCount: Int, modelPrice: Int, payTexts: String, sendIndex: Int) {
        removeLoadingMessage()
        // The send index is checked against the current row count before that row is marked
        // failed.
        if (sendIndex in 0 until chatAdapter.dataSize) {
            (chatAdapter.getItem(sendIndex) as? Message)?.let {
                it.sendState = false
                chatAdapter.notifyElementChanged(it)
            }
        }
        when (data.errorCode) {
            // Codes 2011 and 10042 add the subscription tip row, and a toast follows only when a
            // cost applies, showing payTexts or else the server message. 401 opens the login
            // screen.
            2011, 10042 -> {
                chatAdapter.addItem(chatViewModel.tipSubscriptionContentMessage)
                if (payCount > 0 || modelPrice > 0) ToastUtil.show(payTexts.ifEmpty { data.errorMsg })
            }
            401 -> mainNavigator.openLogin()
            else -> if (data.errorMsg.isNotEmpty()) ToastUtil.show(data.errorMsg)
        }
        restoreInput()
    }

    private fun removeLoadingMessage() {
        val index = loadingIndex()
        if (index >= 0) chatAdapter.removeAt(index)
        sendingMessage = null
    }

    /** Ends the running answer: keeps what was typed, drops the loading state. */
    fun resetReply() {
        sendJob?.cancel()
        // Stream handles are cleared first, then the bubble is settled, then the stream state is
        // reset, because settling the bubble reads streamingText and thinkText.
        answering = false
        streamCall = null
        val index = loadingIndex()
        if (index >= 0) {
            // A bubble that never received text is removed, and a partly typed one stays as a
            // finished message. For example, stopping after "Hel" keeps a bubble reading "Hel".
            if (streamingText.isEmpty() && thinkText.isEmpty()) {
                removeLoadingMessage()
            } else {
                val loading = chatAdapter.getItem(index) as Message
                loading.isLoadingMsg = false
                chatAdapter.notifyElementChanged(loading)
                sendingMessage = null
            }
        }
        resetStreamState()
        updateSendingState(false)
    }

    /** Puts the input bar back to its idle state. */
    fun restoreInput() {
        view?.findViewById<ConstraintLayout>(R.id.containerInputEdit)?.setVisible()
        view?.findViewById<EditText>(R.id.etInputMsg)?.setVisible()
        view?.findViewById<TextView>(R.id.tvInputDefault)?.setGone()
        updateSendingState(false)
        updateInputViews()
    }

    fun refreshSendButton() {
        // Same rule as updateSendingState, but it reads the answering flag instead of taking a
        // value.
        val hasText = view?.findViewById<EditText>(R.id.etInputMsg)?.text?.trim()?.isNotEmpty() == true
        view?.findViewById<ImageView>(R.id.ivSendMsg)?.setVisibleOrGone(hasText && !isAnswering())
        view?.findViewById<ImageView>(R.id.ivStopReceive)?.setVisibleOrGone(isAnswering())
    }

    fun updateInputViews() {
        val hasFiles = chatViewModel.selectedFile.selectedList.isNotEmpty()
        view?.findViewById<AIChatSelectedFile>(R.id.fileSelected)?.setVisibleOrGone(hasFiles)
        view?.findViewById<ImageView>(R.id.ivScrollBottom)?.setGone()
    }

    /** Shows the 加速 button on the last reply, or swaps in an updated copy of a message. */
    fun updateLastMessage(showSpeed: Boolean = false, message: Message? = null) {
        // With a message, only that row is redrawn. Otherwise the loading row's waiting and
        // showSpeed flags are set, and nothing happens when no reply is loading.
        if (message != null) {
            chatAdapter.notifyElementChanged(message)
            return
        }
        val index = loadingIndex()
        if (index < 0) return
        val last = chatAdapter.getItem(index) as Message
        last.waiting = showSpeed
        last.showSpeed = showSpeed
        chatAdapter.notifyElementChanged(last)
    }

    // ---- session / activity ----

    fun showChatActivity() {
        (activity as? AIChatActivity)?.saveSessionId(sessionId)
    }

    fun refreshBalance() {
        (activity as? AIChatActivity)?.showLingli()
    }

    fun refreshLingliBalance() {
        refreshBalance()
    }

    private fun onModelChanged(model: Model) {
        // Network search is checked again, because the new model may not allow it.
        modelId = model.modelId
        modelName = model.modelName
        initNetworkSearch()
    }

    // ---- network search ----

    private fun initNetworkSearch() {
        val config = AppContext.accessor.storageManager.stableStorage()
            .getEntity<ConfigData>("common_config", object : TypeToken<ConfigData>() {}.type)
        // Search needs both model support and the config switch; each click flips the current
        // state.
        val canSearch = chatViewModel.canConnectNetwork(modelId) && config?.chat?.connectNetwork?.is_open == true
        view?.findViewById<ImageView>(R.id.ivChatSearch)?.apply {
            setVisibleOrGone(canSearch)
            onDebouncedClick { config?.let { setNetworkSearch(!networkSearchOn, it.chat.connectNetwork) } }
        }
        // Moving to a model without search turns an active search off, so the next request does
        // not ask for it.
        if (!canSearch && networkSearchOn) setNetworkSearch(false, config?.chat?.connectNetwork ?: ConnectNetwork())
    }

    fun setNetworkSearch(on: Boolean, connectNetwork: ConnectNetwork) {
        networkSearchOn = on
        view?.findViewById<ImageView>(R.id.ivChatSearchTrue)?.setVisibleOrGone(on)
        view?.findViewById<ImageView>(R.id.ivChatSearchTrueWithSearch)?.setGone()
        if (on) ToastUtil.show(connectNetwork.description)
    }

    fun isNetworkSearchOn(): Boolean = networkSearchOn

    fun modelTextIterator(configData: ConfigData): Iterator<Model> = configData.models.text.iterator()

    // ---- voice ----

    fun startVoiceRecord(goSpeechPage: Boolean) {
        // With record permission, either the speech screen opens or recording starts here;
        // otherwise the permission flow runs first.
        if (chatViewModel.isOpenRecodePermission(requireContext())) {
            if (goSpeechPage) mainNavigator.openAiChatSpeech(modelId, modelName, sessionId, temperature)
            else startVoice()
        } else {
            CheckRecordVoicePermissionAction(RecordVoicePermissionOwner(this, goSpeechPage)).invoke()
        }
    }

    fun setVoiceEvent() {
        // Acts as a toggle: a tap while recording closes the voice card.
        if (isRecordingVoice) refreshVoiceState() else startVoiceRecord(false)
    }

    fun switchVoiceChat(goSpeechPage: Boolean) {
        // Voice is refused while an answer is running, like typed sends.
        if (isAnswering()) {
            ToastUtil.show("有对话正在进行中...")
            return
        }
        startVoiceRecord(goSpeechPage)
    }

    fun startVoice() {
        hideKeyboard()
        // The flag makes the next setVoiceEvent stop the recording instead of starting one;
        // pendingPrompt is cleared for the new recognition.
        isRecordingVoice = true
        pendingPrompt = ""
        view?.findViewById<ConstraintLayout>(R.id.containerLeft)?.setGone()
        view?.findViewById<AIChatVoiceCard>(R.id.cardVoice)?.apply {
            setVisible()
            setListener(VoiceInputListener(this@AIChatFragment))
            startRecording()
        }
    }

    fun refreshVoiceState() {
        isRecordingVoice = false
        view?.findViewById<AIChatVoiceCard>(R.id.cardVoice)?.setGone()
        view?.findViewById<ConstraintLayout>(R.id.containerLeft)?.setVisible()
    }

    fun stopPlayback() {
        dismissLoading()
    }

    // ---- files ----

    fun onAddImageClick() {
        // The picker type follows what the model accepts: both kinds, images only or files only. A
        // model that accepts neither shows a toast and returns.
        val type = when {
            chatViewModel.canPic(modelId) && chatViewModel.canFile(modelId) -> "all_url"
            chatViewModel.canPic(modelId) -> "image_url"
            chatViewModel.canFile(modelId) -> "file_url"
            else -> {
                ToastUtil.show("当前模型不支持上传文件")
                return
            }
        }
        chatViewModel.setModelUploadType(chatViewModel.getUploadOSS(modelId))
        AIChatFileTypeSelectDialog(AIChatFileCallbackHolder(requireContext(), type).apply {
            callback = FileSelectTypeHandler(AddImageSelectDialogListener(this@AIChatFragment))
        }).show()
    }

    fun handlePhotoPickAction() {
        chatViewModel.content_type = "image_url"
        startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true), REQUEST_PICK_FILE)
    }

    fun handleFilePickAction() {
        chatViewModel.content_type = "file_url"
        startActivityForResult(Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE)
            .setType("*/*").putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true), REQUEST_PICK_FILE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_PICK_FILE || resultCode != Activity.RESULT_OK || data == null) return
        val uris = ArrayList<Uri>()
        // Multiple picks arrive in clipData; a single pick arrives in data, which is read only
        // when clipData gave nothing.
        data.clipData?.let { clip -> for (i in 0 until clip.itemCount) uris.add(clip.getItemAt(i).uri) }
        if (uris.isEmpty()) data.data?.let { uris.add(it) }
        // content_type was set by the picker action that started the request: image picks become
        // type 1, anything else type 2.
        val type = if (chatViewModel.content_type == "image_url") 1 else 2
        // Each uri is added to the selection and starts its own upload.
        uris.forEach { uri ->
            chatViewModel.addSelectedImg(uri)
            sendFileMessage(AIChatSelectedFileCardItemData(uri, type))
        }
        updateInputViews()
    }

    fun handleFileAction(data: AIChatSelectedFileCardItemData, isOpenOrReUploadEvent: Boolean) {
        // A tap on a failed file retries its upload; any other event removes the file from the
        // selection and from its card.
        if (isOpenOrReUploadEvent && data.isUploadFail) {
            data.isUploadFail = false
            sendFileMessage(data)
            return
        }
        chatViewModel.delSelectedFile(data.fileUri)
        view?.findViewById<AIChatSelectedFile>(R.id.fileSelected)?.updateItem(data, true)
        updateInputViews()
    }

    fun openGallery(urls: List<String>, position: Int) {
        // An out-of-range position does nothing.
        val url = urls.getOrNull(position) ?: return
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    fun resetUploadUi() {
        ToastUtil.show("上传失败")
    }

    private fun clearSelectedFiles() {
        // Upload info is reset and the content type goes back to text, so the next prompt is not
        // sent as multimodal.
        chatViewModel.resetUploadInfo()
        chatViewModel.content_type = "text"
        view?.findViewById<AIChatSelectedFile>(R.id.fileSelected)?.clearItems()
        updateInputViews()
    }

    // ---- misc UI ----

    fun setGuideCardVisible(visible: Boolean) {
        view?.findViewById<AIChatGuideCard>(R.id.cardDefaultGuide)?.setVisibleOrGone(visible)
    }

    fun hideKeyboard() {
        activity?.let { if (KeyboardUtils.isSoftInputVisible(it)) KeyboardUtils.hideSoftInput(it) }
    }

    fun hideBottomSheet() {
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    fun closeInputZoomCard() {
        lifecycleScope.launch { closeInputZoomCard(this@AIChatFragment) }
    }

    fun scrollToBottom() {
        val rv = view?.findViewById<RecyclerView>(R.id.rvChat) ?: return
        // Skipped for an empty list, since position -1 is invalid.
        if (chatAdapter.dataSize > 0) rv.scrollToPosition(chatAdapter.dataSize - 1)
    }

    fun dismissPopups() {
        hideKeyboard()
        hideBottomSheet()
    }

    /** Lifts the list above the input bar after the list content changed. */
    fun resetContainerPadding(toBottom: Boolean) {
        val input = view?.findViewById<View>(R.id.containerInput) ?: return
        view?.findViewById<RecyclerView>(R.id.rvChat)?.apply {
            // The bottom padding equals the input bar's current height, so the last message is not
            // hidden under the bar.
            setPadding(paddingLeft, paddingTop, paddingRight, input.height)
        }
        if (toBottom) scrollToBottom()
    }

    // ---- message list callbacks ----

    override fun onConfigClick(chatCat: ChatCat) {
        sendMessageWithDefaults(chatCat.prompt)
    }

    override fun onCopyClick(msg: Message) {
        ChatStatistics.trackCopy(chatType)
    }

    override fun onResendClick(msg: Message) {
        if (isAnswering()) {
            ToastUtil.show("有对话正在进行中...")
            return
        }
        // The message is removed from the screen, from the list and from the database before it is
        // sent again.
        chatAdapter.removeItem(msg)
        messages.remove(msg)
        chatViewModel.delMessageFromDB(listOf(msg))
        ResendMessageAction(ResendListener(this)).invoke(msg)
    }

    override fun onSelectChanged(msg: Message) {
        chatViewModel.updateSelectedMsgIds(msg)
        chatAdapter.notifyElementChanged(msg)
    }

    override fun onMsgInfoClick() {
        hideKeyboard()
    }

    override fun onSpeedClick(msg: Message) {
        showLoading(true)
        // A loading indicator shows while the speed request for this session runs.
        chatViewModel.chatSpeed(sessionId, ChatSpeedCallback(this, msg))
    }

    override fun onContentLongClick(msg: Message, position: Int) {
        val urls = msg.urls ?: return
        openGallery(urls, position)
    }

    override fun onContentClick(msg: Message, position: Int) {
        onItemAction(msg, position)
    }

    override fun onVoiceStop() {
        stopPlayback()
    }

    override fun onVoicePlayClick(msg: Message, position: Int) {
        onMessageEdit(msg, position)
    }

    override fun onShareClick(msg: Message, position: Int) {
        startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, msg.content), null))
    }

    override fun onSwitchModelClick(msg: Message, position: Int) {
        onMessageAction(msg, position)
    }

    /** The 点击解锁 link of the used-up-trial tip opens the subscription screen for this model. */
    override fun onAssistantTipClick() {
        mainNavigator.openSubscribe(SubscribeBundleData(1, modelId, "引导订阅"))
    }

    override fun onRegenerateClick(msg: Message, position: Int) {
        onMessageRetry(msg, position, 0)
    }

    companion object {
        /**
         * One request code serves both the photo picker and the file picker; onActivityResult
         * tells them apart through content_type.
         */
        const val REQUEST_PICK_FILE = 10002
    }
}
