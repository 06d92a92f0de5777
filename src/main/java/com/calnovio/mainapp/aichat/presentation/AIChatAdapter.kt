/*
 * Shows a chat list in a RecyclerView that mixes configuration cards (ChatCat) with chat messages
 * (Message), and picks a layout for each row from its view type. Messages whose fuid matches the
 * current user id, or equals the "is_send_msg" marker, use the send layout. Other messages use the
 * receive layout, and every other item uses the config layout. Binding a received message covers
 * its think section, search status, loading indicator, markdown body, selection, copy and speed
 * controls. While binding, the adapter remembers the loading message in the last row, and
 * updateLoadingMessage and updateSearchState then change that remembered message, so they do
 * nothing until such a row has been bound.
 */
package com.calnovio.mainapp.aichat.presentation

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.TranslateAnimation
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.adapter.recycler.RecyclerAdapter
import com.android.base.imageloader.ImageLoader
import com.android.base.utils.android.ClipboardUtils
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setGone
import com.android.base.utils.android.views.setVisible
import com.android.base.utils.android.views.setVisibleOrGone
import com.android.base.utils.common.ifNonEmpty
import com.app.base.AppContext
import com.app.base.widget.dialog.ToastUtil
import com.blankj.utilcode.util.SpanUtils
import com.calnovio.mainapp.aichat.data.AIChatSendFileData
import com.calnovio.mainapp.aichat.data.Message
import com.calnovio.mainapp.aichat.markdown.MarkdownParser
import com.calnovio.mainapp.aichat.widget.AIChatSendFile
import com.calnovio.mainapp.data.model.ChatCat
import com.calnovio.mainapp.data.model.ConfigData
import com.calnovio.mainapp.main.R
import com.calnovio.mainapp.utils.AnimationUtils2
import com.qmuiteam.qmui.kotlin.onClick
import util.log.Logger
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

/**
 * The host fragment's requireContext() is called during construction, so the fragment must already
 * be attached when the adapter is injected.
 */
class AIChatAdapter @Inject constructor(host: Fragment) :
    RecyclerAdapter<Any, KtViewHolder>(host.requireContext()) {
    /**
     * While this is null, row callbacks are dropped, but local actions such as copying to the
     * clipboard still run.
     */
    internal var listener: ChatItemListener? = null
    private var coroutineScope: CoroutineScope? = null
    /**
     * Handed to each UserMsgViewHolder when it is created, so holders created before
     * setLifecycleOwner is called keep null.
     */
    private var lifecycleOwner: LifecycleOwner? = null

    fun setListener(onClick: ChatItemListener) {
        this.listener = onClick
    }

    fun setCoroutineScope(coroutineScope: CoroutineScope) {
        this.coroutineScope = coroutineScope
    }

    fun setLifecycleOwner(owner: LifecycleOwner) {
        this.lifecycleOwner = owner
    }

    /**
     * Callbacks the rows use to report user actions to the hosting screen; the adapter itself only
     * changes message flags such as isSelected and showThink.
     */
    interface ChatItemListener {
        fun onConfigClick(chatCat: ChatCat)
        fun onCopyClick(msg: Message)
        fun onResendClick(msg: Message)
        fun onSelectChanged(msg: Message)
        fun onMsgInfoClick()
        fun onSpeedClick(msg: Message)

        fun onContentLongClick(msg: Message, position: Int)
        fun onContentClick(msg: Message, position: Int)

        fun onVoiceStop()
        fun onVoicePlayClick(msg: Message, position: Int)
        fun onShareClick(msg: Message, position: Int)
        fun onRegenerateClick(msg: Message, position: Int)
        fun onSwitchModelClick(msg: Message, position: Int)
        fun onAssistantTipClick()
    }

    //复制消息内容并提示
    private fun copyMessage(message: Message) {
        // Copies the raw content, not the rendered markdown, then shows a toast and informs the
        // listener.
        ClipboardUtils.copyText(message.content)
        ToastUtil.show("复制成功")
        listener?.onCopyClick(message)
    }

    private fun isSelfMessage(item: Message): Boolean {
        // Because && binds tighter than ||, an empty fuid counts as the user's own message only
        // when it equals the marker, which an empty string never does.
        return (item.fuid.isNotEmpty() && (item.fuid == AppContext.appAccessor.appDataSource.user().user_id)
                || (item.fuid == "is_send_msg"))
    }

    /**
     * 200 marks the user's own messages, 100 other messages, and 1 any non-Message item;
     * onCreateViewHolder maps these values to the send, receive and config layouts.
     */
    override fun getItemViewType(position: Int): Int {
        return if (getItem(position) is Message) {
            val item = getItem(position) as Message
            if (isSelfMessage(item)) {
                200
            } else {
                100
            }
        } else {
            1
        }
    }

    override fun onBindViewHolder(viewHolder: KtViewHolder, position: Int) {
        val holder = viewHolder

        // A null item returns early, so a recycled view keeps whatever it showed before.
        if (getItem(position) == null) {
            return
        }

        val itemView = holder.itemView
        itemView.tag = position

        // Items that are not ChatCat are cast to Message, matching the view types that
        // getItemViewType gives them.
        if (getItem(position) is ChatCat) {
            val chatCat = getItem(position) as ChatCat
            ImageLoader.getInstance().display(itemView.findViewById(R.id.ivConfigIcon), chatCat.thumb_url)
            itemView.findViewById<TextView>(R.id.tvConfigTitle).text = chatCat.name
            itemView.findViewById<TextView>(R.id.tvConfigContent).text = chatCat.prompt
            itemView.findViewById<ConstraintLayout>(R.id.containerConfigMsg)
                .onClick {
                    listener?.onConfigClick(chatCat)
                }
        } else {
            val msg = getItem(position) as Message

            if (isSelfMessage(msg)) {
                itemView.findViewById<TextView>(R.id.tvSendTextMsg).apply {
                    text = msg.content
                    setVisibleOrGone(msg.content.isNotEmpty())
                }

                // The file strip is hidden first because recycled views may still show an earlier
                // message's files; it reappears only when content_type is not empty and urls is
                // not empty.
                itemView.findViewById<AIChatSendFile>(R.id.aiSendFile).apply {
                    setGone()
                    if (!msg.content_type.isNullOrEmpty()) {
                        msg.urls?.ifNonEmpty {
                            val urls = this
                            itemView.findViewById<AIChatSendFile>(R.id.aiSendFile).apply {
                                setVisible()
                                setOnItemClickListener(ShowFilesItemListener(this@AIChatAdapter, msg))
                                bind(AIChatSendFileData(msg.content_type, urls))
                            }
                        }

                    }

                }
                // The resend callback fires only when checkNetwork(true) returns true.
                itemView.findViewById<ImageView>(R.id.ivSendError).onDebouncedClick {
                    if (AppContext.appAccessor.appContext.checkNetwork(true)) {
                        listener?.onResendClick(msg)
                    }
                }

                if (holder is UserMsgViewHolder) {
                    holder.bindMessage(true, msg, listener, position)
                }

                val cbSendSelect = itemView.findViewById<CheckBox>(R.id.cbSendSelect)
                // While a reply is loading the checkbox stays hidden, even in selection mode.
                cbSendSelect.setVisibleOrGone(msg.isSelectState && !msg.isLoadingMsg)
                cbSendSelect.isChecked = msg.isSelected

                val viewSendSelectHotArea =
                    itemView.findViewById<View>(R.id.viewSendSelectHotArea)
                viewSendSelectHotArea.setVisibleOrGone(msg.isSelectState)
                // The new value is the opposite of the checkbox's current state, and the checkbox
                // is not changed here, so the listener must rebind the row for the change to show.
                viewSendSelectHotArea.onDebouncedClick {
                    if (msg.isLoadingMsg) {
                        ToastUtil.show("有对话正在进行中...")
                        return@onDebouncedClick
                    }
                    msg.isSelected = itemView.findViewById<CheckBox>(R.id.cbSendSelect).isChecked.not()
                    listener?.onSelectChanged(msg)
                }
            } else { // AI发出的消息
                try {

                    // assistantTip is filled in onCreateViewHolder and stays empty if no cached
                    // config was found.
                    itemView.findViewById<TextView>(R.id.tvAITips).text = assistantTip

                    itemView.findViewById<TextView>(R.id.tvReceiveTextMsg).tag = msg
                    // Only a loading message in the final row is remembered; for example, with 10
                    // items a loading message at position 9 is stored, but one at position 8 is
                    // not.
                    if (msg.isLoadingMsg && position == dataSize - 1) {
                        this@AIChatAdapter.msg = msg
                    }
                    if ((msg.think_content?.trim() ?: "").isNotEmpty()) {
                        itemView.findViewById<TextView>(R.id.tvReceiveTextThinkMsg).apply {
                            text = msg.think_content
                        }
                        // Content longer than one character counts as the answer having started;
                        // for example, think_time 5 gives a title with "5" seconds, while a null
                        // or zero think_time gives the title without a duration.
                        if (msg.content.isNotEmpty() && msg.content.length > 1) {
                            itemView.findViewById<TextView>(R.id.tvReceiveTextThinkTitle).text =
                                if ((msg.think_time ?: 0) > 0) "已深度思考（用时${msg.think_time}秒）" else "已深度思考"
                        } else {
                            itemView.findViewById<TextView>(R.id.tvReceiveTextThinkTitle).text = "思考中..."
                        }
                        itemView.findViewById<LinearLayout>(R.id.containerReceiveTextThinkTitle)
                            .onDebouncedClick {
                                // A null showThink counts as collapsed, so the first tap expands
                                // the section, and the row is then redrawn through
                                // notifyElementChanged.
                                msg.showThink = msg.showThink != true
                                notifyElementChanged(msg)
                            }
                        itemView.findViewById<TextView>(R.id.tvReceiveTextThinkMsg)
                            .setVisibleOrGone(msg.showThink ?: false)
                        itemView.findViewById<ImageView>(R.id.ivReceiveTextThinkTitleArrow)
                            .apply {
                                // The arrow is turned 180 degrees while the think text is
                                // expanded.
                                rotation = if (msg.showThink == true) {
                                    180f
                                } else {
                                    0f
                                }
                            }
                        // Rows with think content are bound twice: here with the extra flag, and
                        // again below without it.
                        if (holder is UserMsgViewHolder) {
                            holder.bindMessage(false, msg, listener, position, true)
                        }
                    }
                    // The think container is shown only when think_content has text after
                    // trimming.
                    itemView.findViewById<ConstraintLayout>(R.id.containerReceiveMsgThink)
                        .setVisibleOrGone(!msg.think_content?.trim().isNullOrEmpty())


                    // Reset to hidden so a recycled row never keeps an earlier search state.
                    itemView.findViewById<ConstraintLayout>(R.id.llSearching).setGone()
                    // The stop marker content hides the message body here and the tips line below.
                    val isLoadingStopMsg = "[停止搜索]" == msg.content
                    //搜索状态
                    if (!msg.s_status.isNullOrEmpty()) {
                        itemView.findViewById<ConstraintLayout>(R.id.llSearching).setVisible()
                        // Any status other than SEARCH_FINISH is treated as in progress, and
                        // msg.content is shown as the search text, which is the tips set by
                        // updateSearchState.
                        if (msg.s_status != "SEARCH_FINISH") {
                            itemView.findViewById<TextView>(R.id.tvSearchState)
                                .apply {
                                    text = msg.content
                                    cn.belnoro.android.l.d1(this@AIChatAdapter.context).asGif()
                                        .load(R.drawable.ic_searching)
                                        .into(itemView.findViewById<ImageView>(R.id.ivSearchState))
                                    val translateAnimation = TranslateAnimation(
                                        0f, 0f, 0f,
                                        -cn.belnoro.android.l.Q(22).toFloat()
                                    )
                                    // The state text is moved vertically over 800 ms each time the
                                    // row is bound while a search is in progress.
                                    translateAnimation.duration = 800
                                    startAnimation(translateAnimation)
                                }
                        } else {
                            itemView.findViewById<TextView>(R.id.tvSearchState).text = "搜索完成"
                            itemView.findViewById<ImageView>(R.id.ivSearchState).apply {
                                setImageResource(R.drawable.ic_searcing_complete)
                                AnimationUtils2.playCompleteAnimation(this)
                            }

                        }
                        // The loading dots stay hidden while a search status is shown.
                        itemView.findViewById<ImageView>(R.id.ivLoadingPoint).setGone()
                    } else {
                        itemView.findViewById<ConstraintLayout>(R.id.llSearching).setGone()
                        // The loading animation is shown only while the content is still blank, so
                        // it disappears once the first visible characters arrive.
                        itemView.findViewById<ImageView>(R.id.ivLoadingPoint).setVisibleOrGone(msg.content.trim().isEmpty())
                        cn.belnoro.android.l.d1(context).asGif()
                            .load(R.drawable.gif_ai_chat_loading)
                            .into(itemView.findViewById<ImageView>(R.id.ivLoadingPoint))

                        if (isLoadingStopMsg) {
                            itemView.findViewById<TextView>(R.id.tvReceiveTextMsg).setGone()
                        } else {
                            itemView.findViewById<TextView>(R.id.tvReceiveTextMsg)
                                .setVisibleOrGone(msg.content.trim().isNotEmpty() && msg.content != "你的试用提问次数已用完，点击解锁无限使用次数。")
                            if (msg.isLoadingMsg) {
                                val content =
                                    if (msg.think_content?.trim().isNullOrEmpty()) msg.content.trimStart() else msg.content
                                // The final argument tells the renderer whether the message is
                                // still streaming.
                                MarkdownParser.obtain().render(
                                    itemView.findViewById(R.id.tvReceiveTextMsg),
                                    content, context, true
                                )
                            } else {
                                MarkdownParser.obtain().render(
                                    itemView.findViewById(R.id.tvReceiveTextMsg),
                                    msg.content, context, false
                                )
                            }

                            if (msg.content == "你的试用提问次数已用完，点击解锁无限使用次数。") {
                                itemView.findViewById<TextView>(R.id.tvReceiveTextMsg2).apply {
                                    setVisible()
                                    val spannableStringBuilder = SpanUtils()
                                        .append("你的试用提问次数已用完，")
                                        .append("点击解锁")
                                        .setClickSpan(ClickableLinkSpan(this@AIChatAdapter))
                                        .append("无限使用次数。").create()
                                    setText(spannableStringBuilder)

                                    // LinkMovementMethod is required for the click span to receive
                                    // taps, and the long-click listener is replaced on this view.
                                    movementMethod = LinkMovementMethod.getInstance()
                                    setOnLongClickListener(NoOpLongClickListener)
                                }
                            } else {
                                itemView.findViewById<TextView>(R.id.tvReceiveTextMsg2).setGone()
                            }
                        }
                    }

                    // The assistant tip is hidden while a reply loads or after it was stopped.
                    itemView.findViewById<TextView>(R.id.tvAITips)
                        .setVisibleOrGone(!msg.isLoadingMsg && !isLoadingStopMsg)
                    itemView.findViewById<TextView>(R.id.tvResumeAudio)
                        .setVisibleOrGone(msg.isPauseVoice)
                    val audio = msg.audio?.res_url?.length

                    if (holder is UserMsgViewHolder) {
                        holder.bindMessage(false, msg, listener, position)
                    }

                    val cbReceiveSelect =
                        itemView.findViewById<CheckBox>(R.id.cbReceiveSelect)
                    cbReceiveSelect.setVisibleOrGone(msg.isSelectState && !msg.isLoadingMsg)
                    cbReceiveSelect.isChecked = msg.isSelected
                    // Copy is offered only once loading has finished.
                    itemView.findViewById<TextView>(R.id.tvCopy).apply {
                        setVisibleOrGone(!msg.isLoadingMsg)
                        onDebouncedClick {
                            copyMessage(msg)
                        }
                    }
                    val viewReceiveSelectHotArea =
                        itemView.findViewById<View>(R.id.viewReceiveSelectHotArea)
                    viewReceiveSelectHotArea.setVisibleOrGone(msg.isSelectState)
                    // Uses the same toggle rule as the send side: the flag becomes the opposite of
                    // the checkbox state, and the listener is expected to refresh the row.
                    viewReceiveSelectHotArea.onDebouncedClick {
                        if (msg.isLoadingMsg) {
                            ToastUtil.show("有对话正在进行中...")
                            return@onDebouncedClick
                        }
                        msg.isSelected =
                            itemView.findViewById<CheckBox>(R.id.cbReceiveSelect).isChecked.not()
                        listener?.onSelectChanged(msg)
                    }
                    itemView.findViewById<TextView>(R.id.tvSpeed).apply {
                        // Both flags must be exactly true, so null values hide the speed button.
                        setVisibleOrGone(msg.waiting == true && msg.showSpeed == true)
                        onDebouncedClick {
                            listener?.onSpeedClick(msg)
                        }
                    }
                    itemView.findViewById<TextView>(R.id.tvSpeeding)
                        .setVisibleOrGone(msg.speeding == true)

                } catch (e: Exception) {
                    Logger.error("error: $e")
                }
            }
        }
        // The whole row reports onMsgInfoClick, and this runs for every item type, including
        // config cards.
        itemView.onDebouncedClick { listener?.onMsgInfoClick() }
    }

    /**
     * Set only during binding, so it points to the message in the last row that was most recently
     * bound while loading.
     */
    private var msg: Message? = null
    /**
     * A "think" type writes think_content and any other type writes content; search status,
     * waiting and speeding are then cleared. The last index is replaced whatever the remembered
     * message's real position is, and nothing happens for an empty list or when no loading message
     * has been bound yet.
     */
    fun updateLoadingMessage(content: String, contentType: String) {
        msg?.let {
            if (contentType == "think") {
                it.think_content = content
            } else {
                it.content = content
            }
            it.s_status = ""
            it.waiting = false
            it.speeding = false
            val index = dataSize - 1
            if (index < 0) return
            replaceItem(index, it)
        }
    }

    /**
     * The tips overwrite the message content, and the binder shows that content in tvSearchState
     * until the status becomes SEARCH_FINISH.
     */
    fun updateSearchState(state: String, tips: String) {
        msg?.let {
            it.s_status = state
            it.content = tips
            notifyElementChanged(it)
        }
    }

    /**
     * Stays empty until a cached config is found; after that, later creations update it and keep
     * the last value whenever the cache is missing.
     */
    private var assistantTip: String = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KtViewHolder {
        // The cached config is read again each time a view holder is created, so rows created
        // later can show a newer tip.
        val data: ConfigData? =
            AppContext.appAccessor.storageManager.stableStorage().getEntity(
                "common_config",
                ConfigDataCacheOne().getType()
            )
        if (data != null) {
            assistantTip = data.modelShowTip.assistant
        }
        // 100 uses the receive layout and 200 the send layout, both as UserMsgViewHolder with the
        // lifecycle owner; any other type uses the config layout in a plain KtViewHolder.
        return when (viewType) {
            100 -> UserMsgViewHolder(
                LayoutInflater.from(context)
                    .inflate(
                        R.layout.adapter_ai_chat_recive,
                        parent,
                        false
                    ),
                lifecycleOwner
            )

            200 -> UserMsgViewHolder(
                LayoutInflater.from(context)
                    .inflate(
                        R.layout.adapter_ai_chat_send,
                        parent,
                        false
                    ),
                lifecycleOwner
            )

            else -> KtViewHolder(
                LayoutInflater.from(context)
                    .inflate(
                        R.layout.adapter_ai_chat_config,
                        parent,
                        false
                    )
            )
        }
    }
}
