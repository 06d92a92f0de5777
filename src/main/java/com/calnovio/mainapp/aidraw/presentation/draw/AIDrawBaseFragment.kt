/*
 * Runs the AI drawing chat screen: a RecyclerView of DrawMessage items backed by drawAdapter, a
 * tag-aware prompt input, and bottom sheets for draw parameters, prompt picking and a zoomed
 * input. onViewPrepared wires the list, text watcher, sheets and click handlers, then calls the
 * open setUp hooks and extension points in a fixed order, then asks aiDrawViewModel to load
 * config. A typed prompt goes onSendClick → sendDraw, while an action button on an existing result
 * goes through sendBtnDraw; both hand replies to appendDrawMessages or to a shared error-code
 * switch. aiDrawViewModel.typeBottomView is the shared panel state (0 none, 1 params, 2 prompt),
 * and isSendingDraw stops button sends from overlapping.
 */
package com.calnovio.mainapp.aidraw.presentation.draw

import com.calnovio.mainapp.openLoginDefault
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.android.base.app.fragment.BaseListFragment
import com.android.base.app.fragment.tools.FragmentArgumentProperty
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setGone
import com.android.base.utils.android.views.setRightDrawable
import com.android.base.utils.android.views.setVisible
import com.android.base.utils.android.views.setVisibleOrGone
import com.android.base.utils.common.findIndex
import com.app.base.AppContext
import com.app.base.data.utils.JsonUtils
import com.app.base.utils.CommonConfigUtil
import com.app.base.widget.dialog.ShareContent
import com.app.base.widget.dialog.ToastUtil
import com.app.base.widget.dialog.showShareDialog
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.VibrateUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.reflect.TypeToken
import com.calnovio.lib_data_report.GravityEngineSDKUtil
import com.calnovio.mainapp.AppNavigator
import com.calnovio.mainapp.aidraw.AIDrawActivity
import com.calnovio.mainapp.aidraw.card.params.AIDrawParamsNewCard
import com.calnovio.mainapp.aidraw.card.params.AIDrawParamsStore
import com.calnovio.mainapp.aidraw.card.prompt.AIDrawPromptCard
import com.calnovio.mainapp.aidraw.card.prompt.AIDrawPromptSelectedCard
import com.calnovio.mainapp.aidraw.card.prompt.AIDrawPromptTipCard
import com.calnovio.mainapp.aidraw.card.prompt.PromptActionListener
import com.calnovio.mainapp.aidraw.card.prompt.SelectedPromptIds
import com.calnovio.mainapp.aidraw.data.AIDrawBundleData
import com.calnovio.mainapp.aidraw.data.AIDrawParamsNewData
import com.calnovio.mainapp.aidraw.data.AIDrawWorks
import com.calnovio.mainapp.aidraw.data.ButtonData
import com.calnovio.mainapp.aidraw.data.CheckParams
import com.calnovio.mainapp.aidraw.data.CheckParamsNew
import com.calnovio.mainapp.aidraw.data.DrawAllPromptData
import com.calnovio.mainapp.aidraw.data.DrawMessage
import com.calnovio.mainapp.aidraw.data.InPaint
import com.calnovio.mainapp.aidraw.data.LocalRedrawData
import com.calnovio.mainapp.aidraw.data.PromptTagData
import com.calnovio.mainapp.aidraw.data.PromptTipData
import com.calnovio.mainapp.aidraw.data.UpscaleData
import com.calnovio.mainapp.aidraw.data.changeList
import com.calnovio.mainapp.aidraw.data.isOperationBtn
import com.calnovio.mainapp.aidraw.dialog.AIDrawChangePopup
import com.calnovio.mainapp.aidraw.f.AIDrawLiveBus
import com.calnovio.mainapp.aidraw.inputtag.TagSelectionEditText
import com.calnovio.mainapp.aidraw.inputtag.prompt.TagPromptWatcher
import com.calnovio.mainapp.data.MainViewModel
import com.calnovio.mainapp.data.model.ConfigData
import com.calnovio.mainapp.helper.DrawSendHelper
import com.calnovio.mainapp.home.presentation.dialog.hasPaidAccess
import com.calnovio.mainapp.home.presentation.dialog.showQueueFullDialog
import com.calnovio.mainapp.home.presentation.dialog.showQueueFullTipDialog
import com.calnovio.mainapp.home.util.showBalance
import com.calnovio.mainapp.main.R
import com.calnovio.mainapp.subscription.data.SubscribeBundleData
import com.calnovio.mainapp.widget.BalanceTipsView
import com.qmuiteam.qmui.layout.QMUIFrameLayout
import cn.belnoro.android.l
import log.util.Logger
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Open base screen that subclasses adapt through the protected open hooks. This class holds the
 * list, sending, balance and panel logic, and the hooks fill in input, images and guides.
 */
open class AIDrawBaseFragment : BaseListFragment<Any>() {
    /**
     * Read from the "ai_draw_data" argument. fromSessionId is written back after the first
     * successful sendDraw, so later sends reuse that session.
     */
    val fromData: AIDrawBundleData by FragmentArgumentProperty("ai_draw_data")
    /**
     * Used only for the plan check in showTipDialog and for the 灵力 balance fetch in
     * refreshLingliBalance.
     */
    private val mainViewModel: MainViewModel by viewModels()
    /**
     * Shared state lives here: typeBottomView, the selected draw type and images, the wait-tip
     * list, taskLimitContent and waitingShowTime.
     */
    val aiDrawViewModel: AIDrawViewModel by viewModels()

    @Inject
    lateinit var drawAdapter: AIDrawAdapter

    @Inject
    lateinit var mainNavigator: AppNavigator

    /**
     * Created lazily by showPopupWindow and reused afterwards. Its callback and dismiss listener
     * are replaced on every show, so they always refer to the latest button.
     */
    private var popupWindow: AIDrawChangePopup? = null
    /**
     * Kept in a field because TagPromptWatcher.handleTextDeletion receives it along with the
     * captured spans.
     */
    private var textWatcher: TextWatcher? = null
    /**
     * Filled by onTextChanged as start and start + count, the range of newly inserted text.
     * Example: pasting 3 characters at index 5 gives selectionStart 5 and selectionEnd 8.
     */
    internal var selectionStart = 0
    internal var selectionEnd = 0
    /**
     * spanSnapshot is the text before an edit and changedSpan the text after it. onInputChanged
     * compares them to detect deleted tags.
     */
    internal var spanSnapshot: SpannableStringBuilder? = null
    internal var changedSpan: SpannableStringBuilder? = null
    /**
     * The last bottom edge of rootDraw. 0 means nothing has been measured yet, so the first layout
     * pass only records the value.
     */
    internal var rootLayoutBottom = 0
    /**
     * Holds the button, position and message of an inpaint click while the local redraw screen is
     * open. clearLocalRedraw resets it when a button send finishes.
     */
    var localRedrawData: LocalRedrawData? = null
        private set
    // 是否正在发送绘画，防止重复点击
    private var isSendingDraw = false
    /**
     * While true, onInputChanged skips tag-deletion handling so the text can be edited without
     * disturbing the selected prompts.
     */
    private var isTagWatcherPaused = false

    //        绘画参数面板
    private var paramsData: AIDrawParamsNewData? = null
    /**
     * Behavior of containerBottomParamsArea. When it reaches STATE_HIDDEN it closes every bottom
     * panel through hideBottomArea.
     */
    var paramsSheet: BottomSheetBehavior<View>? = null
        private set

    //        输入放大
    internal var inputZoomOffset = 0f
    /**
     * Behavior of containerZoomInputArea. Its state changes go to onBottomSheetStateChanged and
     * its slide offset to inputZoomOffset.
     */
    var zoomSheet: BottomSheetBehavior<View>? = null
        private set

    //        提示词面板
    internal var selectedPromptCount = 0
    /**
     * Loaded from drawMJPromptStorage in onViewPrepared. When it is null or has no items,
     * togglePromptArea does nothing.
     */
    internal var allPromptData: DrawAllPromptData? = null
    /**
     * Behavior of containerBottomPromptArea. The LiveBus handler in subscribeEvents expands it.
     */
    var promptSheet: BottomSheetBehavior<View>? = null
        private set
    /**
     * Behavior of containerBottomPromptSelectedArea. It is hidden on the first prompt open and
     * expanded by a tap on tvPromptSelectedNum.
     */
    var promptSelectedSheet: BottomSheetBehavior<View>? = null
        private set
    /**
     * Written by both prompt sheets' onSlide, so it holds whichever sheet slid last. It is reset
     * to 0 when the LiveBus handlers collapse the selected sheet.
     */
    internal var promptZoomOffset = 0f
    // Slide offset of the params sheet, kept by BottomSheetSlideCallback.
    internal var bottomOffsetY = 0f
    /**
     * The prompt card is bound only on the first open of the prompt panel; this flag makes that
     * happen once per fragment instance.
     */
    private var isFirstPromptOpen = true
    /**
     * Makes startSpeedCountdown run one countdown at a time. It is cleared when the delay ends.
     */
    internal var speedCountdownStarted = false

    /**
     * Configures rvDraw and attaches the item callbacks. The scroll listener is added in a
     * coroutine after the rest of the setup.
     */
    private fun setUpList() {
        requireView().findViewById<RecyclerView>(R.id.rvDraw).run {
            setRefreshEnable(false)
            setHasFixedSize(true)
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

            setDataManager(drawAdapter)
            layoutManager = LinearLayoutManager(requireContext())
            adapter = drawAdapter
            // drawAdapter forwards row taps to this single listener, so each kind of tap in a
            // message ends up in one of these methods.
            drawAdapter.setClickListener(object : AIDrawAdapter.DrawItemClickListener {
                override fun onItemClick() {
                    // A tap anywhere on a row closes the keyboard and whichever bottom panel is
                    // open.
                    hideKeyboard()
                    hideBottomArea()
                }

                override fun onTextClick(text: String) {
                }

                override fun onImageClick(itemMsg: DrawMessage) {
                    // Messages with no image URLs cannot be opened in the detail screen.
                    if (itemMsg.content?.urls.isNullOrEmpty()) {
                        return
                    }
                    // Only the first image is passed on. Missing URL, thumbnail or seed values
                    // become "".
                    val works = AIDrawWorks(
                        messageId = itemMsg.message_id,
                        modelId = fromData.fromModelID,
                        modelName = fromData.fromModelName,
                        imgUrl = itemMsg.content?.urls?.get(0)?.url ?: "",
                        imgThumbUrl = itemMsg.content?.urls?.get(0)?.thumb_url ?: "",
                        seed = itemMsg.content?.intermediate_result?.seed ?: ""
                    )
                    // The second argument is 1 for "robot_draft" messages and 2 for every other
                    // subtype.
                    mainNavigator.openAiDrawDetail(
                        works,
                        if (itemMsg.message_subtype == "robot_draft") 1 else 2
                    )
                }

                // Guard order: network check, then the isSendingDraw guard, then operation
                // buttons, and only then the variation or direct-send path.
                override fun onButtonClick(
                    data: ButtonData,
                    parentPos: Int,
                    itemMsg: DrawMessage,
                    view: View
                ) {
                    try {
                        if (!AppContext.networkChecker().checkNetwork(true)) {
                            return
                        }
                        // 防止重复点击
                        if (isSendingDraw) {
                            return
                        }
                        // Operation buttons are handled by handleOperationBtn, which acts on the
                        // favorite, share and ref keys, and they never start a draw.
                        if (isOperationBtn(data.button_key)) {
                            handleOperationBtn(data, parentPos, itemMsg)
                            return
                        }
                        // The copy keeps the button's state from before the click. After
                        // refreshButtonState below has changed the list entry, the popup's dismiss
                        // path restores that older state from the copy.
                        val newData = data.copy()
                        // Keys in changeList open the variation popup and mark the button 3 until
                        // a choice is made. Any other key is marked 4 and sent at once.
                        val btnState = if (changeList.contains(data.button_key)) {
                            showPopupWindow(newData, parentPos, itemMsg)
                            popupWindow?.run {
                                val containerBottom = requireView().findViewById<LinearLayout>(R.id.containerBottom)
                                // 按钮被底部区域遮挡时在按钮上方弹出，否则在按钮下方弹出
                                val location = IntArray(2)
                                view.getLocationOnScreen(location)
                                val bottomLocation = IntArray(2)
                                containerBottom.getLocationOnScreen(bottomLocation)
                                // Compares the button's bottom edge with the top of
                                // containerBottom. Example: the button ends at y=1900 and
                                // containerBottom starts at 1800, so it is obscured and the popup
                                // goes above it.
                                val isObscured = location[1] + view.height > bottomLocation[1]
                                if (isObscured) {
                                    val windowLocation = IntArray(2)
                                    view.getLocationInWindow(windowLocation)
                                    // Placed at the button's window coordinates, moved up by
                                    // l.Q(110), with gravity 0.
                                    showAtLocation(view, 0, windowLocation[0], windowLocation[1] - l.Q(110))
                                } else {
                                    showAsDropDown(view, 0, 0)
                                }
                            }
                            3
                        } else {
                            4
                        }
                        // The list entry changes before any network call, so the row shows the new
                        // state at once.
                        refreshButtonState(data, parentPos, itemMsg, btnState)
                        if (btnState == 4) {
                            // Only the direct path sends here. For popup buttons, the popup's
                            // choice callbacks call sendBtnDraw.
                            sendBtnDraw(newData, parentPos, itemMsg)
                        }
                    } catch (e: Exception) {
                        // Any failure in this handler, such as a bad index into the button groups,
                        // is only logged and the click is dropped.
                        Logger.log("error: $e")
                    }
                }

                // The loading overlay stays up until drawSpeed calls back, then the 灵力 balance is
                // fetched again.
                override fun onSpeedClick(itemMsg: DrawMessage) {
                    if (!AppContext.networkChecker().checkNetwork(true)) {
                        return
                    }
                    showLoading()
                    aiDrawViewModel.drawSpeed(itemMsg.message_id) {
                        dismissLoading()
                        refreshLingliBalance()
                    }
                }
            })

            onRefresh()
            // The scroll listener is registered only after a 500 ms delay, so scroll events from
            // the first half second after setup are not handled.
            lifecycleScope.launch {
                delay(500)
                requireView().findViewById<RecyclerView>(R.id.rvDraw).addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        when (newState) {
                            RecyclerView.SCROLL_STATE_IDLE -> {
                                // When scrolling stops, the jump-to-bottom arrow is shown only if
                                // the list can still scroll further down.
                                view?.findViewById<ImageView>(R.id.ivScrollBottom)?.setVisibleOrGone(requireView().findViewById<RecyclerView>(R.id.rvDraw).canScrollVertically(1))
                            }
                            RecyclerView.SCROLL_STATE_DRAGGING -> {
                                // Starting a drag closes the open bottom panel and the keyboard.
                                hideBottomArea()
                                hideKeyboard()
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * These no-op hooks are called from onViewPrepared in this order: setUpViews, setUpTopBar,
     * setUpInputArea, setUpOperateArea, setUpGuide, setUpExtras.
     */
    protected open fun setUpOperateArea() {}

    protected open fun setUpInputArea() {}

    protected open fun setUpExtras() {}

    protected open fun setUpGuide() {}

    protected open fun setUpTopBar() {}

    /**
     * Shares the message's first image URL, or "" when it has none. Errors while opening the share
     * dialog are only logged.
     */
    internal fun share(itemMsg: DrawMessage) {
        try {
            showShareDialog(requireContext()) {
                setContent(
                    ShareContent(
                        url = itemMsg.content?.urls?.get(0)?.url ?: "",
                        type = 3
                    )
                )
            }
        } catch (e: Exception) {
            Logger.log("error: $e")
        }
    }

    /**
     * Each show resets a local selected flag. Picking strong or soft sends the button; dismissing
     * without a pick puts the button back to the state held in data, which is the pre-click copy.
     */
    private fun showPopupWindow(data: ButtonData, btnParentPos: Int, itemMsg: DrawMessage) {
        if (popupWindow == null) {
            popupWindow = AIDrawChangePopup(requireContext())
        }
        popupWindow?.run {
            var selected = false
            setCallback(object : AIDrawChangePopup.ChangeCallback {
                override fun onStrongSelected() {
                    selected = true
                    sendBtnDraw(data, btnParentPos, itemMsg)
                }

                override fun onSoftSelected() {
                    selected = true
                    sendBtnDraw(data, btnParentPos, itemMsg)
                }
            })
            setOnDismissListener {
                if (!selected) {
                    // This runs only when the popup closes with no choice, so a chosen variation
                    // keeps the state that sendBtnDraw gives it.
                    refreshButtonState(data, btnParentPos, itemMsg, data.btnState)
                }
            }
        }
    }

    /**
     * Finds the button group at btnParentPos, then the entry with the same button_key, and sets
     * its btnState. State 2 also marks it clicked. A missing group or key returns silently, and an
     * out-of-range index is caught and logged.
     */
    internal fun refreshButtonState(data: ButtonData, btnParentPos: Int, itemMsg: DrawMessage, refreshBtnState: Int) {
        try {
            val adapter = drawAdapter
            val data1 = itemMsg.content?.buttons?.get(btnParentPos) ?: return
            val innerData = data1.list?.firstOrNull { it.button_key == data.button_key }
            innerData ?: return
            innerData.btnState = refreshBtnState
            if (refreshBtnState == 2) {
                innerData.clicked = true
            }
            // Re-renders the whole message row so the changed button state shows.
            adapter.updateItem(itemMsg)
        } catch (e: Exception) {
            Logger.log("error: $e")
        }
    }

    /**
     * Handles the buttons that act on a result without drawing again.
     */
    private fun handleOperationBtn(data: ButtonData, btnParentPos: Int, itemMsg: DrawMessage) {
        when (data.button_key) {
            "favorite" -> {
                if (AppContext.networkChecker().checkNetwork(true)) {
                    // The new favorite value is the opposite of clicked. clicked changes only in
                    // the success callback, so a failed request leaves the icon as it was.
                    val isFavorite = !data.clicked
                    aiDrawViewModel.favoriteDraw(isFavorite, 0, itemMsg.message_id) {
                        data.clicked = isFavorite
                        refreshButtonState(data, btnParentPos, itemMsg, data.btnState)
                    }
                }
            }
            "share" -> {
                try {
                    // is_first_share defaults to true, so the tip dialog appears until stored
                    // storage says otherwise.
                    if (AppContext.storageManager().stableStorage().getBoolean("is_first_share", true)) {
                        // Asks once; agreeing stores is_first_share=false and shares.
                        l.X0(requireActivity(), ShareTipDialogCallback(this@AIDrawBaseFragment, itemMsg))
                    } else {
                        share(itemMsg)
                    }
                } catch (e: Exception) {
                    Logger.log("error: $e")
                }
            }
            "ref" -> {
                // The base class does nothing for ref; subclasses supply the behaviour through
                // onRefButtonClick.
                onRefButtonClick(data, btnParentPos, itemMsg)
            }
        }
    }

    /**
     * Sends a new draw request for the current session and handles the single reply. onSendClick
     * is the main caller and has already hidden btnDraw and cleared the input.
     */
    fun sendDraw(
        drawType: String,
        inputContent: String,
        imgUrl: List<String>,
        srefImgUrls: List<String>,
        crefImgUrls: List<String>,
        checkPromptIds: List<Int>,
        checkParams: CheckParams?,
        checkParamsNew: List<CheckParamsNew>,
        drawBlendImgDimensions: String
    ) {
        // Hides the guide and the prompt tip card before sending; showPromptTip(null, null) always
        // hides the tip card.
        requireView().findViewById<ConstraintLayout>(R.id.containerAIDrawGuide).setGone()
        showPromptTip(null, null)

        hideBottomArea()
        hideKeyboard()
        DrawSendHelper.onDrawSend(requireContext())
        // The fast flag is read from switcherDrawFast at send time, not from storage.
        aiDrawViewModel.drawImg(drawType, fromData.fromModelID, fromData.fromSessionId ?: "", imgUrl, srefImgUrls, crefImgUrls, inputContent, checkPromptIds, checkParams, checkParamsNew, drawBlendImgDimensions, requireView().findViewById<Switch>(R.id.switcherDrawFast).isChecked) { message ->
            if (message.message_id.isNotEmpty()) {
                // The first successful send in a new session saves the server's session id into
                // fromData and pushes the id and title to AIDrawActivity.
                if (fromData.fromSessionId.isNullOrEmpty()) {
                    fromData.fromSessionId = message.session_id
                    val aiDrawActivity = activity
                    if (aiDrawActivity != null && aiDrawActivity is AIDrawActivity) {
                        aiDrawActivity.applySessionId(message.session_id)
                        aiDrawActivity.setServerTitle(message.title ?: "")
                    }
                }
                message.bottomWaitTipList = aiDrawViewModel.bottomWaitTip
                appendDrawMessages(message)
                scrollToBottom()
                aiDrawViewModel.updateImgCount(fromData.fromModelID, message.remain)
                setBalance()
                refreshLingliBalance()
                // The speed countdown starts only after a success, and startSpeedCountdown ignores
                // repeated calls while one is running.
                startSpeedCountdown()
            } else {
                // 401 opens login. The other codes pick a toast, the buy page, a queue-full
                // dialog, a subscribe or plan prompt, or customer service. Unknown codes are
                // tracked and shown with errorMsg, or "生成失败" when errorMsg is empty.
                when (message.errorCode) {
                    401 -> mainNavigator.openLoginDefault()
                    2015 -> ToastUtil.show(message.errorMsg)
                    2017 -> {
                        val configData: ConfigData? = AppContext.storageManager().stableStorage().get("common_config", object : TypeToken<ConfigData>() {}.type)
                        if (configData != null) {
                            // The model key comes from the stored common_config matching
                            // fromModelID, falling back to "". Without a stored config nothing
                            // opens.
                            val modelKey = configData.models.draw.firstOrNull { it.modelId == fromData.fromModelID }?.modelKey ?: ""
                            mainNavigator.openAiDialog(configData.profile.buyLingilUrl, false, modelKey, drawType, false)
                        }
                    }
                    10033 -> {
                        // Users with paid access get the queue-full dialog, which refreshes 灵力 on
                        // its callback. Everyone else gets the tip variant with an empty callback.
                        if (hasPaidAccess()) {
                            showQueueFullDialog(requireContext(), aiDrawViewModel.taskLimitContent) {
                                refreshLingliBalance()
                            }
                        } else {
                            showQueueFullTipDialog(requireContext(), aiDrawViewModel.taskLimitContent) {
                            }
                        }
                    }
                    // Both codes pass the reply's pay_count, model_price and pay_texts to
                    // showTipDialog.
                    10042, 2011 -> showTipDialog(message.pay_count, message.model_price, message.pay_texts)
                    2012 -> {
                        ToastUtil.show("因使用量过大，请联系客服处理")
                        mainNavigator.openCustomerService()
                    }
                    2013 -> ToastUtil.show(message.errorMsg)
                    else -> {
                        GravityEngineSDKUtil.trackDrawSendFailed(fromData.fromModelName, message.errorCode)
                        val errorMsg = message.errorMsg
                        ToastUtil.show(if (errorMsg.isEmpty()) "生成失败" else errorMsg)
                    }
                }
                // For the two text-based types the prompt goes back into etInputMsg with the
                // cursor at the end, because onSendClick cleared it before sending.
                onDrawFailed("")
                if (drawType == "TextToImg" || drawType == "ImgToImg") {
                    view?.findViewById<EditText>(R.id.etInputMsg)?.run {
                        setText(inputContent)
                        setSelection(inputContent.length)
                    }
                }
            }
            // btnDraw comes back after both success and failure, since onSendClick hides it before
            // calling sendDraw.
            requireView().findViewById<TextView>(R.id.btnDraw).setVisible()
            onDrawButtonShown(true)
        }
    }

    /**
     * Sends an action for an existing result message. isSendingDraw is set before the request and
     * cleared on every path that follows, so only one button send runs at a time.
     */
    fun sendBtnDraw(data: ButtonData, btnParentPos: Int, itemMsg: DrawMessage, inPaint: InPaint? = null) {
        if (isSendingDraw) {
            return
        }
        // 快速模式任务在未开启快速模式时先弹窗确认
        if (itemMsg.fast_mode && !requireView().findViewById<Switch>(R.id.switcherDrawFast).isChecked) {
            // The button is marked 1 while the fast-mode dialog decides whether to send.
            refreshButtonState(data, btnParentPos, itemMsg, 1)
            // The dialog's confirm turns fast mode on, stores it and sends the button again.
            l.X0(requireContext(), FastModelTaskDialogCallback(this, data, btnParentPos, itemMsg, inPaint))
            return
        }
        // From here on every exit clears the flag: the inpaint redirect, the error callback and
        // the success callback.
        isSendingDraw = true
        hideBottomArea()
        hideKeyboard()
        // An inpaint click with no InPaint opens the local redraw screen on the first image,
        // stores the context in localRedrawData and restores the button's state without sending.
        if (data.button_key == "inpaint" && inPaint == null) {
            mainNavigator.openAiDrawLocalRedraw(itemMsg.content?.urls?.get(0)?.url ?: "")
            localRedrawData = LocalRedrawData(data, btnParentPos, itemMsg)
            refreshButtonState(data, btnParentPos, itemMsg, data.btnState)
            isSendingDraw = false
            return
        }
        // Marks the button 4 for the duration of the request.
        refreshButtonState(data, btnParentPos, itemMsg, 4)
        // The upscale flag comes from AIDrawParamsStore.getSyncSquareEnabled, and the fast flag
        // from the switch at this moment.
        aiDrawViewModel.btnDrawImg(
            itemMsg.session_id,
            itemMsg.message_id,
            data.button_key,
            inPaint,
            UpscaleData(AIDrawParamsStore.getSyncSquareEnabled()),
            requireView().findViewById<Switch>(R.id.switcherDrawFast).isChecked
        ) { message ->
            if (message.message_id.isEmpty() && message.message_list.isNullOrEmpty()) {
                when (message.errorCode) {
                    401 -> mainNavigator.openLoginDefault()
                    2015 -> ToastUtil.show(message.errorMsg)
                    2017 -> {
                        val configData: ConfigData? = AppContext.storageManager().stableStorage().get("common_config", object : TypeToken<ConfigData>() {}.type)
                        if (configData != null) {
                            // Unlike sendDraw, the model key falls back to "mj" when no draw model
                            // matches fromModelID.
                            val modelKey = configData.models.draw.firstOrNull { it.modelId == fromData.fromModelID }?.modelKey ?: "mj"
                            mainNavigator.openAiDialog(configData.profile.buyLingilUrl, false, modelKey, data.button_key, false)
                        }
                    }
                    10033 -> {
                        if (hasPaidAccess()) {
                            showQueueFullDialog(requireContext(), aiDrawViewModel.taskLimitContent) {
                                refreshLingliBalance()
                            }
                        } else {
                            showQueueFullTipDialog(requireContext(), aiDrawViewModel.taskLimitContent) {
                            }
                        }
                    }
                    10042, 2011 -> showTipDialog(message.pay_count, message.model_price, message.pay_texts)
                    2012 -> {
                        ToastUtil.show("因使用量过大，请联系客服处理")
                        mainNavigator.openCustomerService()
                    }
                    2013 -> ToastUtil.show(message.errorMsg)
                    else -> {
                        GravityEngineSDKUtil.trackDrawSendFailed(fromData.fromModelName, message.errorCode)
                        val errorMsg = message.errorMsg
                        ToastUtil.show(if (errorMsg.isEmpty()) "生成失败" else errorMsg)
                    }
                }
                // On failure the button returns to the state held in data, and the redraw context
                // is dropped.
                refreshButtonState(data, btnParentPos, itemMsg, data.btnState)
                clearLocalRedraw(null)
                isSendingDraw = false
            } else {
                message.bottomWaitTipList = aiDrawViewModel.bottomWaitTip
                appendDrawMessages(message)
                scrollToBottom()
                // On success the new messages are appended and the original button is marked 2,
                // which also sets clicked.
                refreshButtonState(data, btnParentPos, itemMsg, 2)
                aiDrawViewModel.updateImgCount(fromData.fromModelID, message.remain)
                setBalance()
                refreshLingliBalance()
                clearLocalRedraw(null)
                isSendingDraw = false
            }
        }
    }

    /**
     * Switches on stackFromEnd if needed, then jumps to the last item and hides the jump-to-bottom
     * arrow. Errors, such as no view, are logged.
     */
    fun scrollToBottom() {
        try {
            refreshStackFromEnd()
            val manager = requireView().findViewById<RecyclerView>(R.id.rvDraw).layoutManager as LinearLayoutManager
            // Int.MIN_VALUE equals LinearLayoutManager.INVALID_OFFSET, so this scrolls the last
            // item into view with the manager's default alignment rather than a fixed offset.
            manager.scrollToPositionWithOffset(drawAdapter.getDataSize() - 1, Int.MIN_VALUE)
            view?.findViewById<ImageView>(R.id.ivScrollBottom)?.setGone()
        } catch (e: Exception) {
            Logger.log("error: $e")
        }
    }

    /**
     * stackFromEnd is only ever turned on here, never back off. It switches on once the list's
     * scroll range is taller than the app screen height minus l.Q(150).
     */
    private fun refreshStackFromEnd() {
        try {
            val manager = requireView().findViewById<RecyclerView>(R.id.rvDraw).layoutManager as LinearLayoutManager?
            if (manager!!.stackFromEnd) {
                return
            }
            manager.stackFromEnd = ((view?.findViewById<RecyclerView>(R.id.rvDraw)?.computeVerticalScrollRange() ?: 0) > (ScreenUtils.getAppScreenHeight() - l.Q(150)))
        } catch (e: Exception) {
            Logger.log("error: $e")
        }
    }

    /**
     * The balance tip opens the subscribe or plan screen with "绘画" as the source and the current
     * model id.
     */
    protected fun setBalance() {
        showBalance(requireView().findViewById<BalanceTipsView>(R.id.balanceTipsView), fromData.fromModelID, true, false) {
            mainNavigator.openSubscribeOrPlan(it, fromData.fromModelID, "绘画")
        }
    }

    /**
     * With showBalanceSwitch on, a plan check runs behind a loading overlay and
     * ShowTipDialogAction handles the result. Otherwise the subscribe page opens at targetPage 2
     * with the unit price, pay count and texts from the reply.
     */
    private fun showTipDialog(payCount: Int, modelPrice: Int, payTexts: String) {
        if (CommonConfigUtil.showBalanceSwitch) {
            showLoading()
            mainViewModel.checkPlan("draw", ShowTipDialogAction(this))
        } else {
            mainNavigator.openSubscribe(
                SubscribeBundleData(
                    targetPage = 2,
                    modelId = fromData.fromModelID,
                    fromPosition = "绘画",
                    modelName = fromData.fromModelName,
                    unitPrice = modelPrice,
                    payCount = payCount,
                    texts = payTexts
                )
            )
        }
    }

    fun setTagInputPaused(paused: Boolean) {
        isTagWatcherPaused = paused
    }

    /**
     * Swaps btnDraw's background and text colour; this is visual only and does not enable or
     * disable the button.
     */
    fun setDrawButtonHighlight(isHighlight: Boolean) {
        requireView().findViewById<TextView>(R.id.btnDraw).setBackgroundResource(if (isHighlight) R.drawable.common_btn_bg_radius_25_main else R.drawable.common_btn_bg_radius_25_f9f9f9)
        requireView().findViewById<TextView>(R.id.btnDraw).setTextColor(l.b0(this, if (isHighlight) R.color.white else R.color.font_f21))
    }

    /**
     * Runs only while prompts are selected and tag handling is not paused. Clearing all text that
     * had content drops every selection; any other edit is passed to TagPromptWatcher with the
     * ranges captured by the text watcher.
     */
    internal fun onInputChanged(editable: Editable) {
        if (SelectedPromptIds.hasSelectedIds() && !isTagWatcherPaused) {
            if (editable.isEmpty() && !spanSnapshot.isNullOrEmpty()) {
                clearPromptSelection()
                return
            }
            TagPromptWatcher.getInstance().handleTextDeletion(
                requireView().findViewById<TagSelectionEditText>(R.id.etInputMsg),
                textWatcher,
                spanSnapshot,
                changedSpan,
                editable,
                selectionStart,
                selectionEnd
            )
        }
    }

//------------------------------ 绘画参数面板相关 start ----------------------------------------

    internal fun toggleParamsArea() {
        // Needs loaded params with a non-empty MJ list. typeBottomView goes 1 → 0 and any other
        // value → 1, so opening params from the prompt panel switches panels directly.
        paramsData?.run {
            if (MJ.isNullOrEmpty()) {
                return
            }
        } ?: return
        aiDrawViewModel.typeBottomView = if (aiDrawViewModel.typeBottomView == 1) 0 else 1
        updateParamsArea()
        updatePromptViews()
        // Focus is dropped and maskInput covers the input, so opening a panel also stops typing.
        clearInputFocus()
    }

    /**
     * The params button icons, card, placeholder and container follow typeBottomView == 1.
     * maskTopArea is shown whenever any panel is open.
     */
    fun updateParamsArea() {
        requireView().findViewById<ImageView>(R.id.btnParams).setImageResource(if (aiDrawViewModel.typeBottomView == 1) R.drawable.icon_params_true else R.drawable.icon_params_false)
        requireView().findViewById<ImageView>(R.id.btnParamsVertical).setImageResource(if (aiDrawViewModel.typeBottomView == 1) R.drawable.icon_params_true else R.drawable.icon_params_false)
        requireView().findViewById<AIDrawParamsNewCard>(R.id.cardParamsNew).setVisibleOrGone(aiDrawViewModel.typeBottomView == 1)
        requireView().findViewById<View>(R.id.placeHolderBottomOperateArea).setVisibleOrGone(aiDrawViewModel.typeBottomView == 1)
        requireView().findViewById<QMUIFrameLayout>(R.id.containerBottomParamsArea).setVisibleOrGone(aiDrawViewModel.typeBottomView == 1)
        requireView().findViewById<View>(R.id.maskTopArea).setVisibleOrGone(aiDrawViewModel.typeBottomView != 0)
    }

    /**
     * The base class refuses every send; onSendClick proceeds only when a subclass returns true.
     */
    protected open fun canSend(): Boolean {
        return false
    }

    protected open fun setUpViews() {
    }

    /**
     * Does nothing until paramsData has been loaded. It applies the Niji default from fromData
     * before binding.
     */
    fun updateDefaultParams() {
        paramsData?.run {
            requireView().findViewById<AIDrawParamsNewCard>(R.id.cardParamsNew).setDefaultVersionNiji(fromData.isDefaultVersionNiji)
            requireView().findViewById<AIDrawParamsNewCard>(R.id.cardParamsNew).bind(this)
        }
    }

//------------------------------ 绘画参数面板相关 end ----------------------------------------

//------------------------------ 提示词相关 start -----------------------------------------------

    internal fun togglePromptArea() {
        // Needs loaded prompt data with items. typeBottomView goes 2 → 0 and any other value → 2.
        allPromptData?.run {
            if (items.isNullOrEmpty()) {
                return
            }
        } ?: return
        if (aiDrawViewModel.typeBottomView == 2) {
            aiDrawViewModel.typeBottomView = 0
        } else {
            aiDrawViewModel.typeBottomView = 2
            // The first open binds the large prompt card in a coroutine behind the loading
            // overlay, binds the selected card with an empty string, and hides the selected-prompt
            // sheet.
            if (isFirstPromptOpen) {
                isFirstPromptOpen = false
                showLoading()
                lifecycleScope.launch {
                    allPromptData?.let {
                        requireView().findViewById<AIDrawPromptCard>(R.id.cardPrompt).bind(it)
                    }
                    dismissLoading()
                }
                requireView().findViewById<AIDrawPromptSelectedCard>(R.id.cardPromptSelected).run {
                    setFragment(this@AIDrawBaseFragment)
                    bind("")
                }
                promptSelectedSheet?.state = BottomSheetBehavior.STATE_HIDDEN
            }
        }
        updatePromptViews()
        updateParamsArea()
        clearInputFocus()
    }

    protected open fun onRefButtonClick(data: ButtonData, btnParentPos: Int, itemMsg: DrawMessage) {
    }

    protected open fun onPromptApplied() {
    }

    /**
     * The prompt icons, card, placeholder, both containers and the selected-entry row follow
     * typeBottomView == 2. maskTopArea is shown whenever any panel is open.
     */
    private fun updatePromptViews() {
        requireView().findViewById<ImageView>(R.id.btnPrompt).setImageResource(if (aiDrawViewModel.typeBottomView == 2) R.drawable.icon_prompt_true else R.drawable.icon_prompt_false)
        requireView().findViewById<ImageView>(R.id.btnPromptVertical).setImageResource(if (aiDrawViewModel.typeBottomView == 2) R.drawable.icon_prompt_true else R.drawable.icon_prompt_false)
        requireView().findViewById<AIDrawPromptCard>(R.id.cardPrompt).setVisibleOrGone(aiDrawViewModel.typeBottomView == 2)
        requireView().findViewById<View>(R.id.placeHolderBottomPromptArea).setVisibleOrGone(aiDrawViewModel.typeBottomView == 2)
        requireView().findViewById<QMUIFrameLayout>(R.id.containerBottomPromptArea).setVisibleOrGone(aiDrawViewModel.typeBottomView == 2)
        requireView().findViewById<QMUIFrameLayout>(R.id.containerBottomPromptSelectedArea).setVisibleOrGone(aiDrawViewModel.typeBottomView == 2)
        requireView().findViewById<ConstraintLayout>(R.id.containerPromptSelectedEntry).setVisibleOrGone(aiDrawViewModel.typeBottomView == 2)
        requireView().findViewById<View>(R.id.maskTopArea).setVisibleOrGone(aiDrawViewModel.typeBottomView != 0)
    }

    /**
     * Waits waitingShowTime seconds after a successful sendDraw, then re-binds every row. Example:
     * 30 gives a 30000 ms delay. A value of zero or less starts nothing.
     */
    private fun startSpeedCountdown() {
        if (speedCountdownStarted) {
            return
        }
        val millis = aiDrawViewModel.waitingShowTime * 1000L
        if (millis <= 0L) {
            return
        }
        speedCountdownStarted = true
        lifecycleScope.launch {
            delay(millis)
            speedCountdownStarted = false
            drawAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Resets the count and its label first, then posts the clear event, then empties
     * SelectedPromptIds. Observers of receiver_ai_draw_clear_selected can therefore still read the
     * ids.
     */
    internal fun clearPromptSelection() {
        selectedPromptCount = 0
        view?.findViewById<TextView>(R.id.tvPromptSelectedNum)?.run {
            text = "已选：0"
            setTextColor(l.a0(this, R.color.font_f17))
            setRightDrawable(null)
        }
        AIDrawLiveBus.mutableLiveData<Boolean>("receiver_ai_draw_clear_selected").postValue(true)
        SelectedPromptIds.clearSelectedIds()
    }

    /**
     * Drops the stored redraw context; both outcomes of sendBtnDraw call this with null.
     */
    fun clearLocalRedraw(data: LocalRedrawData?) {
        localRedrawData = null
    }

//------------------------------ 提示词相关 end -----------------------------------------------

//------------------------------------- 提示词推荐 -------------------------------------------

    fun showPromptTip(data: PromptTipData?, clickListener: PromptActionListener?) {
        // Null data or an empty list hides the tip card; otherwise the card gets the listener,
        // binds the data and becomes visible.
        if (data == null || data.list.isEmpty()) {
            requireView().findViewById<AIDrawPromptTipCard>(R.id.cardPromptTip).setGone()
            return
        }
        requireView().findViewById<AIDrawPromptTipCard>(R.id.cardPromptTip).run {
            setListener(clickListener)
            bind(data)
            setVisible()
        }
    }

    /**
     * Does nothing when there is no host activity or the soft keyboard is not showing.
     */
    fun hideKeyboard() {
        hostActivity()?.run {
            if (KeyboardUtils.isSoftInputVisible(this)) {
                KeyboardUtils.hideSoftInput(this)
            }
        }
    }

    fun clearInputFocus() {
        requireView().findViewById<TagSelectionEditText>(R.id.etInputMsg).clearFocus()
        requireView().findViewById<View>(R.id.maskInput).setVisible()
    }

    /**
     * Returns early when no panel is open. The view refresh runs in a coroutine on
     * Dispatchers.Main instead of inline.
     */
    fun hideBottomArea() {
        if (aiDrawViewModel.typeBottomView == 0) {
            return
        }
        aiDrawViewModel.typeBottomView = 0
        lifecycleScope.launch(Dispatchers.Main) {
            updatePromptViews()
            updateParamsArea()
        }
    }

    /**
     * By default this only forwards to updatePhotoButtons; subclasses may override both.
     */
    protected open fun onDrawButtonShown(isShow: Boolean) {
        updatePhotoButtons(isShow)
    }

//------------------------------ 子类扩展点 start -----------------------------------------------

    /** Shows or hides the add-image buttons next to the draw button. */
    protected open fun updatePhotoButtons(isShow: Boolean) {
    }

    /** Binds the selected-image card; runs once after the setUp hooks. */
    protected open fun initSelectedImgCard() {
    }

    /** Applies the draw type carried in fromData; runs after initSelectedImgCard. */
    protected open fun checkDrawType() {
    }

    /** Adds the quoted image carried in fromData, if any; runs after checkDrawType. */
    protected open fun addFromQuoteImg() {
    }

    /** Sends fromData.autoSendData when present; runs last in onViewPrepared. */
    protected open fun autoSendIfNeeded() {
    }

    /** Shows the draw button again, e.g. once every selected image is uploaded. */
    fun enableDrawButton() {
        view?.findViewById<TextView>(R.id.btnDraw)?.setVisible()
        onDrawButtonShown(true)
    }

    /** Closes the variation popup if it is showing. */
    fun dismissPopups() {
        popupWindow?.dismiss()
    }

    /** Closes what sits above the list: the variation popup and the soft keyboard. */
    fun hideTopPanels() {
        dismissPopups()
        hideKeyboard()
    }

    /**
     * masked true covers the input with maskInput and drops its focus; false removes the mask so
     * the input can be typed into.
     */
    fun toggleInputMode(masked: Boolean) {
        view?.findViewById<View>(R.id.maskInput)?.setVisibleOrGone(masked)
        if (masked) {
            view?.findViewById<TagSelectionEditText>(R.id.etInputMsg)?.clearFocus()
        }
    }

    /**
     * Re-applies the input-dependent views: a prompt longer than 13 characters moves the bottom
     * buttons to the vertical row, and for TextToImg / ImgToImg the draw button is highlighted
     * once there is a prompt (ImgToImg also needs an image).
     */
    fun refreshInputState() {
        // Example: TextToImg with "a cat sitting on a mat" (22 characters) shows the vertical
        // button row and highlights btnDraw. Text made only of spaces clears the highlight. For
        // other types the text counts as "", so the horizontal row shows and the highlight is not
        // touched.
        val input = view?.findViewById<TagSelectionEditText>(R.id.etInputMsg) ?: return
        val type = aiDrawViewModel.drawSelectedType
        val needsText = type == "TextToImg" || type == "ImgToImg"
        val text = if (needsText) input.text?.toString() ?: "" else ""
        val isLong = text.length > 13
        view?.findViewById<LinearLayout>(R.id.containerBottomVerticalBtn)?.setVisibleOrGone(isLong)
        view?.findViewById<LinearLayout>(R.id.containerBottomHorizontalBtn)?.setVisibleOrGone(!isLong)
        if (needsText) {
            // For ImgToImg the highlight also needs at least one selected image; TextToImg needs
            // only text.
            val hasImg = type == "TextToImg" || aiDrawViewModel.drawSelectedImg.selectedList.isNotEmpty()
            setDrawButtonHighlight(text.trim().isNotEmpty() && hasImg)
        }
    }

    /** Refreshes what depends on the user and model: balance tips, 灵力 and the input state. */
    fun updateDrawState() {
        // Returns early when there is no view, because the helpers below call requireView.
        if (view == null) return
        setBalance()
        refreshLingliBalance()
        refreshInputState()
    }

//------------------------------ 子类扩展点 end -----------------------------------------------

    /**
     * The arguments of one sendBtnDraw call, kept so the queue-full dialog
     * (SendBtnDrawQueueFullConfig) can send the same button again in fast mode.
     */
    class sendBtnDraw(
        val fragment: AIDrawBaseFragment,
        val data: ButtonData,
        val btnParentPos: Int,
        val itemMsg: DrawMessage,
        val inPaint: InPaint?
    )

    /** The fragment of one sendDraw call, for a fast-mode retry from SendDrawQueueFullConfig. */
    class SendDraw(val fragment: AIDrawBaseFragment)

    /**
     * Receives state changes from the zoom sheet and both prompt sheets. The params sheet handles
     * its own hidden state instead.
     */
    open fun onBottomSheetStateChanged(state: Int) {
    }

    override fun provideLayout(): Any = R.layout.fragment_ai_draw_base

    /**
     * The list is set up first, then the text watcher, the sheets, the hooks, the preset prompt,
     * the view-model init calls and the auto send. A subclass override that reorders these can run
     * hooks before the sheets exist.
     */
    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        setUpList()

        // The three callbacks fire before, during and after each edit. afterTextChanged reads the
        // spans saved by the first two, so the order matters.
        textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                spanSnapshot = SpannableStringBuilder(s ?: "")
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                selectionStart = start
                selectionEnd = start + count
                changedSpan = SpannableStringBuilder(s ?: "")
            }

            override fun afterTextChanged(s: Editable) {
                onInputChanged(s)
                refreshInputState()
            }
        }
        // The tag watcher's selection listener is attached before the text listener below.
        TagPromptWatcher.getInstance().attachSelectionListener(requireView().findViewById<TagSelectionEditText>(R.id.etInputMsg))
        requireView().findViewById<EditText>(R.id.etInputMsg).run {
            requestFocus()
            isFocusable = true
            isFocusableInTouchMode = true
            addTextChangedListener(textWatcher)
        }

        try {
            // When the root's bottom edge moves up, the list jumps to the bottom. Example: 2200
            // then 1400 scrolls; 1400 then 2200 does not. The first pass only records the value.
            requireView().findViewById<CoordinatorLayout>(R.id.rootDraw).addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, _ ->
                if (rootLayoutBottom != 0 && bottom < rootLayoutBottom) {
                    scrollToBottom()
                }
                rootLayoutBottom = bottom
            }
        } catch (e: Exception) {
            Logger.log("error: $e")
        }

        // Expands the zoomed input and wires its close / draw buttons back to etInputMsg.
        requireView().findViewById<ImageView>(R.id.ivZoomInput).onDebouncedClick(SetInputZoomClick(this))

        // Created from the view after setUpList, so any code using zoomSheet must run after this
        // point.
        zoomSheet = BottomSheetBehavior.from<View>(requireView().findViewById<QMUIFrameLayout>(R.id.containerZoomInputArea))
        zoomSheet?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                onBottomSheetStateChanged(newState)
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                inputZoomOffset = slideOffset
            }
        })

        // Shows the balance tip once during setup; onResume and the send replies refresh it again.
        setBalance()

//------------------------------- 绘画参数面板相关 start -----------------------------------------------------------------------------

        paramsData = AppContext.storageManager().drawMJParamsStorage().get("data_draw_mj_params_new", object : TypeToken<AIDrawParamsNewData>() {}.type)
        // Default params are bound only when AIDrawParamsStore has no checked parameters, so a
        // choice already made survives.
        if (AIDrawParamsStore.buildCheckParamsList().isEmpty()) {
            updateDefaultParams()
        }

        // The vertical and horizontal params buttons both toggle the same panel.
        requireView().findViewById<ImageView>(R.id.btnParamsVertical).onDebouncedClick {
            toggleParamsArea()
        }
        requireView().findViewById<ImageView>(R.id.btnParams).onDebouncedClick {
            toggleParamsArea()
        }

        // Dragging the params sheet closed also resets typeBottomView through hideBottomArea.
        paramsSheet = BottomSheetBehavior.from<View>(requireView().findViewById<QMUIFrameLayout>(R.id.containerBottomParamsArea))
        paramsSheet?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    hideBottomArea()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })

//------------------------------- 绘画参数面板相关 end -----------------------------------------------------------------------------

//------------------------------- 提示词相关 start ---------------------------------------------------------------

        allPromptData = AppContext.storageManager().drawMJPromptStorage().get("data_draw_mj_prompt", object : TypeToken<DrawAllPromptData>() {}.type)

        // The vertical and horizontal prompt buttons both toggle the same panel.
        requireView().findViewById<ImageView>(R.id.btnPromptVertical).onDebouncedClick {
            togglePromptArea()
        }
        requireView().findViewById<ImageView>(R.id.btnPrompt).onDebouncedClick {
            togglePromptArea()
        }
        // Tapping the selected count expands the selected-prompt sheet.
        view.findViewById<TextView>(R.id.tvPromptSelectedNum)?.run {
            onDebouncedClick {
                promptSelectedSheet?.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        // Clears every selected prompt, matching what onInputChanged does when the input is
        // emptied.
        requireView().findViewById<TextView>(R.id.tvPromptSelectedClear).onDebouncedClick {
            clearPromptSelection()
        }

        // Prompt sheet states go to onBottomSheetStateChanged, and its slide offset goes to
        // promptZoomOffset.
        promptSheet = BottomSheetBehavior.from<View>(requireView().findViewById<QMUIFrameLayout>(R.id.containerBottomPromptArea))
        promptSheet?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                onBottomSheetStateChanged(newState)
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                promptZoomOffset = slideOffset
            }
        })

        // This sheet writes the same promptZoomOffset field as the prompt sheet.
        promptSelectedSheet = BottomSheetBehavior.from<View>(requireView().findViewById<QMUIFrameLayout>(R.id.containerBottomPromptSelectedArea))
        promptSelectedSheet?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                onBottomSheetStateChanged(newState)
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                promptZoomOffset = slideOffset
            }
        })

//------------------------------- 提示词相关 end ---------------------------------------------------------------
        setUpViews()
        // The remaining hooks run after every sheet and click handler above exists, in this order:
        // top bar, input, operate area, guide, extras, selected-image card, draw type, quoted
        // image.
        setUpTopBar()
        setUpInputArea()
        setUpOperateArea()
        setUpGuide()
        setUpExtras()
        initSelectedImgCard()
        checkDrawType()
        addFromQuoteImg()
        // The preset prompt is set after checkDrawType, so the text watcher's refreshInputState
        // already sees the selected type.
        if (fromData.prompt.isNotEmpty()) {
            requireView().findViewById<TagSelectionEditText>(R.id.etInputMsg).setText(fromData.prompt)
        }
        onPromptApplied()
        // Config, task config and upload setup start only after the UI is built.
        aiDrawViewModel.initConfigData()
        aiDrawViewModel.initTaskConfig()
        aiDrawViewModel.initUpload(requireContext())
        // Runs last, so an automatic send sees the fully prepared views, type and images.
        autoSendIfNeeded()
    }

    @SuppressLint("SetTextI18n")
    override fun subscribeEvents() {
        // Observers are tied to this fragment's lifecycle, so they stop with it.
        val liveBus = AIDrawLiveBus
        // A true value opens the prompt sheet and collapses the selected sheet; false is ignored.
        liveBus.mutableLiveData<Boolean>("receiver_ai_draw_set_state").observe(this, Observer { state ->
            if (state) {
                promptSheet?.state = BottomSheetBehavior.STATE_EXPANDED
                promptSelectedSheet?.state = BottomSheetBehavior.STATE_COLLAPSED
                promptZoomOffset = 0f
            }
        })
        liveBus.mutableLiveData<Int>("receiver_ai_draw_prompt_selected_set_state").observe(this, Observer { state ->
            // PromptSelectedViewPagerFragment posts 5 once the last selected prompt is removed.
            if (state == 5) {
                promptSelectedSheet?.state = BottomSheetBehavior.STATE_COLLAPSED
                promptZoomOffset = 0f
            }
        })
        // PromptTagObserver puts the picked tag into etInputMsg (or takes it out) and updates the
        // selected count and its label.
        liveBus.mutableLiveData<PromptTagData>("receiver_ai_draw_selected_area_num").observe(this, PromptTagObserver(this))
    }

    /**
     * The fast-mode row shows only with paid access. The storage listener is attached before the
     * stored value is restored, so restoring writes the same value back.
     */
    override fun onResume() {
        super.onResume()
        val z = hasPaidAccess()
        // The fast-mode row and switch are handled only when hasPaidAccess() is true.
        requireView().findViewById<LinearLayout>(R.id.containerDrawFast).setVisibleOrGone(z)
        if (z) {
            requireView().findViewById<Switch>(R.id.switcherDrawFast).setOnCheckedChangeListener { _, isChecked ->
                AppContext.storageManager().stableStorage().putBoolean("fast_draw", isChecked)
            }
            val drawFastSpChecked = AppContext.storageManager().stableStorage().getBoolean("fast_draw", false)
            requireView().findViewById<Switch>(R.id.switcherDrawFast).isChecked = drawFastSpChecked
        }
        // Fetches the 灵力 balance each time the screen resumes.
        refreshLingliBalance()
    }

    /**
     * A reply with message_list adds each of its items and never the wrapper itself. Otherwise the
     * message is added as it is.
     */
    protected fun appendDrawMessages(msg: DrawMessage) {
        if (msg.message_list.isNullOrEmpty()) {
            drawAdapter.addItem(msg)
        } else {
            msg.message_list?.forEach { item ->
                drawAdapter.addItem(item)
            }
        }
    }

//------------------------------------------ update list start ----------------------------------------------

    protected fun refreshDrawProgress(data: DrawMessage) {
        // Finds the row with the same message_id; unknown ids are ignored. An update is skipped
        // when status and progress match and the first image URL is unchanged. A row with no URLs
        // yet is always updated.
        try {
            val refreshPosition = drawAdapter.getItems().findIndex { it1 -> it1 is DrawMessage && it1.message_id == data.message_id }
            if (refreshPosition >= 0) {
                val oldData = drawAdapter.getItems()[refreshPosition]
                if (oldData is DrawMessage) {
                    // 状态、进度和首图都未变化时不刷新
                    if (oldData.status == data.status && oldData.progress == data.progress && !oldData.content?.urls.isNullOrEmpty() && oldData.content?.urls?.get(0)?.url == data.content?.urls?.get(0)?.url) {
                        return
                    }
                    // The existing object is updated in place, so the adapter keeps the same item
                    // instance.
                    oldData.status = data.status
                    oldData.fail_reason = data.fail_reason
                    oldData.progress = data.progress
                    oldData.content = data.content
                    oldData.waiting = data.waiting
                    oldData.speed = data.speed
                    oldData.fast_mode = data.fast_mode
                    drawAdapter.updateItem(oldData)
                }

                // Status 3 on the last row closes the variation popup and scrolls to the bottom.
                if (data.status == 3 && refreshPosition == drawAdapter.getItems().size - 1) {
                    // 关闭切图/变换气泡
                    popupWindow?.dismiss()
                    lifecycleScope.launch {
                        try {
                            scrollToBottom()
                        } catch (e: Exception) {
                            Logger.log("error: $e")
                        }
                    }
                }
                // Status 3 vibrates for 100 ms on any row; status 4 fetches the 灵力 balance again.
                if (data.status == 3) {
                    VibrateUtils.vibrate(100L)
                }
                if (data.status == 4) {
                    refreshLingliBalance()
                }
            }
        } catch (e: Exception) {
            Logger.log("error: $e")
        }
    }

    /**
     * A no-op hook; sendDraw calls it with "" after any failed send.
     */
    protected open fun onDrawFailed(msgId: String) {
    }

    /**
     * containerDrawOp shows only with paid access. The balance fetch runs only then, and its
     * callback tells AIDrawActivity to show 灵力.
     */
    protected open fun refreshLingliBalance() {
        requireView().findViewById<LinearLayout>(R.id.containerDrawOp).setVisibleOrGone(hasPaidAccess())
        if (hasPaidAccess()) {
            mainViewModel.getLingliBalance {
                val aiDrawActivity = activity
                if (aiDrawActivity != null && aiDrawActivity is AIDrawActivity) {
                    aiDrawActivity.showLingli()
                }
            }
        }
    }

//------------------------------------------ update list end ----------------------------------------------

//--------------------------------------- 发送消息相关 start ------------------------------------------------------

    fun onSendClick() {
        // Checks run in this order: network, canSend, login, then a non-blank prompt for the two
        // text types. Any failing check returns before the input is cleared.
        Logger.log("this==SelectedAllParams==" + JsonUtils.toJson(AIDrawParamsStore.buildCheckParamsList()))
        if (!AppContext.networkChecker().checkNetwork(true)) {
            return
        }
        if (!canSend()) {
            return
        }
        if (!AppContext.appDataSource().userLogined()) {
            mainNavigator.openLoginDefault()
            return
        }
        val content: String = if (aiDrawViewModel.drawSelectedType == "TextToImg" || aiDrawViewModel.drawSelectedType == "ImgToImg") {
            val textContent = requireView().findViewById<AppCompatEditText>(R.id.etInputMsg).text.toString()
            if (textContent.trim().isEmpty()) {
                return
            }
            textContent
        } else ""
        //清空输入数据
        requireView().findViewById<TagSelectionEditText>(R.id.etInputMsg).setText("")
        // btnDraw and btnPhotos stay hidden until the sendDraw reply re-shows btnDraw.
        requireView().findViewById<TextView>(R.id.btnDraw).setGone()
        requireView().findViewById<ImageView>(R.id.btnPhotos).setGone()
        val selectImgList = mutableListOf<String>()
        val srefImgList = mutableListOf<String>()
        val crefImgList = mutableListOf<String>()
        // TextToImg sends no images. ImgToImg files each uploaded URL by its quoteList tags:
        // "style" goes to sref, "role" goes to cref, any other tag goes to the main list. URLs
        // without a quoteList entry are left out. Every other type sends all uploaded URLs.
        if (aiDrawViewModel.drawSelectedType != "TextToImg") {
            if (aiDrawViewModel.drawSelectedImg.httpList.isNotEmpty()) {
                if (aiDrawViewModel.drawSelectedType == "ImgToImg") {
                    aiDrawViewModel.drawSelectedImg.run {
                        for (url in httpList) {
                            if (quoteList.containsKey(url.key)) {
                                val list = quoteList[url.key] ?: continue
                                // Each tag adds the URL once. Example: a URL tagged "style" and
                                // "role" lands in both srefImgList and crefImgList.
                                for (type in list) {
                                    when (type) {
                                        "style" -> {
                                            srefImgList.add(url.value)
                                        }
                                        "role" -> {
                                            crefImgList.add(url.value)
                                        }
                                        else -> {
                                            selectImgList.add(url.value)
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    aiDrawViewModel.drawSelectedImg.run {
                        for (url in httpList) {
                            selectImgList.add(url.value)
                        }
                    }
                }
            }
            Logger.log("this==selectedImg==" + JsonUtils.toJson(selectImgList))
            Logger.log("this==selectedSrefImg==" + JsonUtils.toJson(srefImgList))
            Logger.log("this==selectedCrefImg==" + JsonUtils.toJson(crefImgList))
        }
        // The request is sent before the user's bubble is appended. The selected prompt ids and
        // checked params are read at this moment.
        sendDraw(aiDrawViewModel.drawSelectedType, content, selectImgList, srefImgList, crefImgList, SelectedPromptIds.getSelectedIds(), null, AIDrawParamsStore.buildCheckParamsList(), aiDrawViewModel.drawBlendImgType)
        // The user's bubble lists every uploaded URL, whatever its role tag.
        val imgList = mutableListOf<String>()
        aiDrawViewModel.drawSelectedImg.run {
            for (url in httpList) {
                imgList.add(url.value)
            }
        }
        val sendMessage = aiDrawViewModel.createSendMessage(content, imgList)
        appendDrawMessages(sendMessage)

        scrollToBottom()
    }

    /**
     * AIDrawParamsStore and SelectedPromptIds are cleared here when the fragment is destroyed, so
     * the next drawing screen starts with no params or prompt selections.
     */
    override fun onDestroy() {
        super.onDestroy()
        AIDrawParamsStore.clearAllParams()
        SelectedPromptIds.clearSelectedIds()
    }
//--------------------------------------- 发送消息相关 end ----------------------------------------------------------

}
