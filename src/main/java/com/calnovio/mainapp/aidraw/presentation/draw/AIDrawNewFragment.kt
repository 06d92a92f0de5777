/*
 * A drawing chat screen that overrides hooks of its base class to load paged draw messages,
 * auto-send a pending request, apply cached guide settings, wire click handlers and react to bus
 * events. Messages come from aiDrawViewModel.loadDrawMsg one page at a time, keyed by nextCursor.
 * An empty cursor means the first page, which clears the adapter; each later page is put in front
 * of what is already shown. When there is no session and no example type, or the first page comes
 * back empty, the guide container and prompt tips show instead. Progress and title events apply
 * only when their session_id matches fromData.fromSessionId.
 */
package com.calnovio.mainapp.aidraw.presentation.draw

import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.log.Logger
import cn.belnoro.android.l
import com.android.base.utils.android.SoftKeyboardUtils
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setGone
import com.android.base.utils.android.views.setVisible
import com.android.base.utils.android.views.setVisibleOrGone
import com.android.base.utils.common.findIndex
import com.android.sdk.cache.TypeRef
import com.app.base.AppContext
import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.calnovio.mainapp.aidraw.AIDrawActivity
import com.calnovio.mainapp.aidraw.card.prompt.AIDrawPromptTipCard
import com.calnovio.mainapp.aidraw.data.AIDrawWorks
import com.calnovio.mainapp.aidraw.data.CheckParams
import com.calnovio.mainapp.aidraw.data.DrawMessage
import com.calnovio.mainapp.aidraw.f.AIDrawLiveBus
import com.calnovio.mainapp.aidraw.inputtag.TagSelectionEditText
import com.calnovio.mainapp.data.model.ConfigData
import com.calnovio.mainapp.data.model.Model
import com.calnovio.mainapp.event.AppEventBus
import com.calnovio.mainapp.main.R
import com.calnovio.mainapp.websocket.data.AIDrawTitleData
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 绘图页面 fragment
 */
@AndroidEntryPoint
class AIDrawNewFragment : Hilt_AIDrawNewFragment() {

    /**
     * Carries the ConfigData generic type so setUpGuide can read the cached "common_config" entry
     * from stable storage as a typed object.
     */
    private class ConfigDataCacheType : TypeRef<ConfigData>()

    /** 绘图消息加载的游标 */
    private var nextCursor: String = ""

    /**
     * Does nothing unless fromData holds autoSendData. It hides the draw button and sends the
     * request first, using a default CheckParams when none was given. Only then does it append a
     * local message for the text and images.
     */
    override fun autoSendIfNeeded() {
        if (fromData.autoSendData == null) return
        requireView().findViewById<TextView>(R.id.btnDraw).setGone()
        fromData.autoSendData?.apply {
            val dimensions = this.dimensions
            sendDraw(
                this.draw_type,
                this.input_text,
                this.img_urls,
                this.sref_img_urls,
                this.cref_img_urls,
                this.check_prompt_ids,
                this.check_params ?: CheckParams(),
                emptyList(),
                dimensions
            )

            // Builds the preview image list in the order img, sref, cref. Repeats are skipped only
            // when they come from the sref or cref lists; for example img [a], sref [a, b] and
            // cref [b, c] give [a, b, c].
            val dedupeUrls = mutableListOf<String>()
            img_urls.forEach { dedupeUrls.add(it) }
            sref_img_urls.forEach {
                if (!dedupeUrls.contains(it)) dedupeUrls.add(it)
            }
            cref_img_urls.forEach {
                if (!dedupeUrls.contains(it)) dedupeUrls.add(it)
            }
            val gmsg = aiDrawViewModel.createSendMessage(
                this.input_text,
                dedupeUrls
            )
            appendDrawMessages(gmsg)
        }
    }

    /**
     * Without a cached config nothing changes and the layout defaults stay. Guide texts and the
     * input hint replace the defaults only when they are non-empty.
     */
    override fun setUpGuide() {
        val guideCache: ConfigData? = AppContext.storageManager().stableStorage().getEntity(
            "common_config", ConfigDataCacheType().type
        )

        guideCache?.let {
            it.draw.guide.title.let { title ->
                if (title.isNotEmpty()) view?.findViewById<TextView>(R.id.tvAIDrawGuideTitle)?.text = title
            }
            it.draw.guide.subTitle.let { subTitle ->
                if (subTitle.isNotEmpty()) view?.findViewById<TextView>(R.id.tvAIDrawGuideSubTitle)?.text = subTitle
            }
            it.draw.input_tip.let { inputTip ->
                if (inputTip.isNotEmpty()) view?.findViewById<TagSelectionEditText>(R.id.etInputMsg)?.hint = inputTip
            }
            // The image limits are copied unconditionally, with max_img_size widened to Long.
            aiDrawViewModel.maxImgSize = it.draw.max_img_size.toLong()
            aiDrawViewModel.maxImgLongSlide = it.draw.max_img_long_slide

            // drawTypes is replaced only by a non-empty list, so an empty server list keeps the
            // view model's current types. The blend tip and the entry flag are always overwritten.
            val mjConfig = it.draw.mj
            if (mjConfig.draw_types.isNotEmpty()) aiDrawViewModel.drawTypes = mjConfig.draw_types
            aiDrawViewModel.drawBlendImgTip = mjConfig.draw_type_blend_img_tip
            aiDrawViewModel.showDrawTypesEntry = mjConfig.show_draw_types_entry
        }
    }

    override fun setUpExtras() {
        // 滚动至底部
        requireView().findViewById<ImageView>(R.id.ivScrollBottom).onDebouncedClick {
            // Scrolling down also closes the bottom area and the top panels, so no panel stays
            // open over the newest message.
            scrollToBottom()
            hideBottomArea()
            hideTopPanels()
        }

        // 点击顶部蒙层时收起面板
        requireView().findViewById<View>(R.id.maskTopArea).onDebouncedClick {
            hideBottomArea()
            hideTopPanels()
        }

        // Hides the mask and switches the input mode off, then focuses the edit box after a 100 ms
        // delay. The focus call puts the caret at the end and opens the keyboard.
        requireView().findViewById<View>(R.id.maskInput).onDebouncedClick {
            requireView().findViewById<View>(R.id.maskInput).setGone()
            toggleInputMode(false)
            hideBottomArea()

            lifecycleScope.launch {
                delay(100L)
                // view?. is used because the fragment's view may be gone by the time the 100 ms
                // coroutine resumes.
                view?.findViewById<TagSelectionEditText>(R.id.etInputMsg)?.let { etInputMsg ->
                    etInputMsg.requestFocus()
                    etInputMsg.setSelection(etInputMsg.length())
                    KeyboardUtils.showSoftInput(etInputMsg)
                }
            }
        }

        requireView().findViewById<LinearLayout>(R.id.containerLeftTop).let {
            // The flag is read once here, so a later setUpGuide run that changes
            // showDrawTypesEntry does not update this entry's visibility.
            it.setVisibleOrGone(aiDrawViewModel.showDrawTypesEntry)
            it.onDebouncedClick {
                showDrawTypeDialog()
            }
        }

        l.d1(requireContext())
            .asGif()
            .load(R.drawable.gif_ai_draw_btn_loading)
            .into(requireView().findViewById<ImageView>(R.id.btnDrawLoading))

        requireView().findViewById<TextView>(R.id.btnDraw).onDebouncedClick {
            onSendClick()
        }
    }

    /**
     * The mask shows only in STATE_EXPANDED; every other state hides it. The same value is posted
     * on the bus so other listeners can mirror it.
     */
    override fun onBottomSheetStateChanged(newState: Int) {
        val visible = newState == BottomSheetBehavior.STATE_EXPANDED
        requireView().findViewById<View>(R.id.bgBehaviorMask).setVisibleOrGone(visible)
        AIDrawLiveBus.mutableLiveData<Boolean>("receiver_ai_draw_behavior_state_bg_mask").postValue(visible)
    }

    override fun subscribeEvents() {
        super.subscribeEvents()

        AppEventBus.mutableLiveData<Boolean>("receive_app_state_check").observe(
            this,
            { isAuthorized ->
                if (isAuthorized) {
                    // After authorization the cursor is reset, so the reload fetches the first
                    // page and replaces the list. It passes false, so the list does not scroll to
                    // the bottom.
                    nextCursor = ""
                    loadDrawMsg(false)
                }
            }
        )

        AppEventBus.observePaySuccess().observe(
            this,
            {
                // After a successful payment the draw state is refreshed.
                updateDrawState()
            }
        )

        // 模型切换通知
        AIDrawLiveBus.mutableLiveData<Model>("receiver_ai_draw_model_change").observe(
            this,
            { model ->
                fromData.fromModelID = model.modelId
                // The chosen model is stored in fromData before updateDrawState runs, so the
                // refresh sees the new model.
                fromData.fromModelName = model.modelName
                updateDrawState()
            }
        )

        AIDrawLiveBus.observeProgress().observe(
            this,
            { message ->
                if (message.session_id == fromData.fromSessionId) {
                    // Progress for other sessions is ignored.
                    refreshDrawProgress(message)
                }
            }
        )

        // 标题通知
        AIDrawLiveBus.mutableLiveData<AIDrawTitleData>("receiver_ai_draw_title").observe(
            this,
            { title ->
                if (title.session_id == fromData.fromSessionId) {
                    // The server title is applied only when the host is an AIDrawActivity.
                    if (activity != null && activity is AIDrawActivity) {
                        val newActivity = activity as AIDrawActivity
                        newActivity.setServerTitle(title.session_title)
                    }
                }
            }
        )

        // Collapses the params, prompt-selected and prompt sheets only if they are expanded. The
        // zoom sheet is hidden rather than collapsed. Any exception is logged.
        AIDrawLiveBus.mutableLiveData<Boolean>("receiver_ai_draw_behavior_HIDE").observe(
            this,
            {
                try {
                    val drawBehavior = paramsSheet
                    if (drawBehavior != null) {
                        if (drawBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                            drawBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                        }
                    }
                    val guideBehavior = promptSelectedSheet
                    if (guideBehavior != null) {
                        if (guideBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                            guideBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                        }
                    }
                    val promptBehavior = promptSheet
                    if (promptBehavior != null) {
                        if (promptBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                            promptBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                        }
                    }
                    val inputBehavior = zoomSheet
                    if (inputBehavior != null) {
                        if (inputBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                            // 先收起软键盘，稍后再隐藏输入面板
                            SoftKeyboardUtils.hideSoftInput(requireActivity())
                            lifecycleScope.launch {
                                delay(100L)
                                inputBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                            }
                        }
                    }
                } catch (e: Exception) {
                    Logger.error("error: $e")
                }
            }
        )

        AIDrawLiveBus.mutableLiveData<AIDrawWorks>("receiver_ai_draw_img_detail_favorite").observe(
            this,
            { works ->
                works.messageId.let { msgId ->
                    val isFavorite = works.favorite
                    // An empty message id is ignored.
                    if (msgId.isNotEmpty()) {
                        // Finds the first DrawMessage with this id and the first "favorite" button
                        // in its button groups. It then sets clicked to the new favorite value and
                        // redraws only that item.
                        try {
                            val originList = drawAdapter.getDataList()
                            // 刷新列表对应 position 上的收藏状态
                            originList.firstOrNull {
                                it is DrawMessage && it.message_id == msgId
                            }?.let { item ->
                                val drawItem = item as DrawMessage
                                if (!drawItem.content?.buttons.isNullOrEmpty()) {
                                    drawItem.content?.buttons?.forEach { list ->
                                        list.list.find {
                                            it.button_key == "favorite"
                                        }?.apply {
                                            clicked = isFavorite
                                            drawAdapter.updateItem(drawItem)
                                            // Leaves the observer after the first match, so the
                                            // other button groups are not searched.
                                            return@observe
                                        }
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            Logger.error("error: $e")
                        }
                    }
                }
            }
        )

        AIDrawLiveBus.mutableLiveData<String>("receiver_ai_draw_open_home_drawer").observe(
            this,
            {
                // A non-empty local path becomes a file URI, and the upload for a redraw starts
                // only when the network check passes.
                val localUrl = it
                if (localUrl.isNotEmpty()) {
                    Uri.Builder()
                        .scheme("file")
                        .appendPath(localUrl)
                        .build()?.let { uri ->
                            if (AppContext.networkChecker().checkNetwork(true)) {
                                aiDrawViewModel.uploadImg(requireContext(), uri, LocalReDrawCallback(this))
                            }
                        }
                }
            }
        )
    }

    override fun onStartLoad() {
        // The first load scrolls to the bottom.
        loadDrawMsg(true)
    }

    /**
     * 加载绘图消息
     */
    private fun loadDrawMsg(isScrollToLastPosition: Boolean) {
        val sessionId = fromData.fromSessionId
        // With no session and no example type, no request is made. The guide and prompt tips
        // appear only when the list is still empty.
        if (sessionId.isNullOrEmpty() && fromData.exampleType.isEmpty()) {
            if (drawAdapter.isEmpty()) {
                requireView().findViewById<ConstraintLayout>(R.id.containerAIDrawGuide).setVisible()
                setUpGuide()
                aiDrawViewModel.loadPromptTip { data ->
                    dismissLoading()
                    showPromptTip(data, PromptTipCardListener(this))
                }
            }
            return
        }
        // The request goes out when the list is empty or the network check passes. Otherwise
        // nothing loads and refreshCompleted is not called.
        if (drawAdapter.isEmpty() || AppContext.networkChecker().checkNetwork(false)) {
            setUpGuide()
            aiDrawViewModel.loadDrawMsg(
                fromData.fromSessionId ?: "",
                fromData.fromModelID,
                fromData.exampleType,
                fromData.fromTitle,
                nextCursor
            ) { data ->
                dismissLoading()
                // A null result ends the refresh but keeps the cursor, so the next load asks for
                // the same page.
                if (data == null) {
                    refreshCompleted()
                    return@loadDrawMsg
                }
                // The guide replaces the list only when both the shown list and this page are
                // empty.
                if (drawAdapter.getDataList().isEmpty() && data.items.isEmpty()) {
                    requireView().findViewById<ConstraintLayout>(R.id.containerAIDrawGuide).setVisible()
                    setUpGuide()
                    aiDrawViewModel.loadPromptTip { promptData ->
                        dismissLoading()
                        showPromptTip(promptData, PromptTipCardListener(this))
                    }
                } else {
                    requireView().findViewById<ConstraintLayout>(R.id.containerAIDrawGuide).setGone()

                    // 加载第一页时先清空列表
                    if (nextCursor.isEmpty()) drawAdapter.clear()

                    // 等待中的消息展示加速入口
                    data.items.forEach {
                        // Messages still waiting are marked so their speed-up entry shows.
                        if (it.waiting) {
                            it.showSpeed = true
                        }
                    }

                    // 最后一条消息仍在绘制时展示底部等待提示
                    val list = data.items.asReversed()
                    if (list.isNotEmpty()
                        && (list[list.size - 1].status == 1 || list[list.size - 1].status == 2)
                    ) {
                        list[list.size - 1].bottomWaitTipList = aiDrawViewModel.bottomWaitTip
                    }
                    // Older pages go in front of the messages already shown.
                    drawAdapter.replaceAll(list + drawAdapter.getDataList())
                    // 第一次加载消息时滚动至最底部
                    if (isScrollToLastPosition && nextCursor.isEmpty()) scrollToBottom()
                }
                // The cursor is updated only after the clear and scroll checks. Those checks
                // therefore see the cursor of the page just loaded, so only the first page clears
                // and scrolls.
                nextCursor = data.next_cursor
                refreshCompleted()
            }
        }
    }

    /**
     * An empty msgId removes the last item. Otherwise it removes the matching DrawMessage and the
     * item just before it. Any exception is logged and swallowed.
     */
    override fun onDrawFailed(msgId: String) {
        try {
            if (drawAdapter.getDataSize() > 0) {
                // 未指定消息时删除最后一项
                if (msgId.isEmpty()) {
                    drawAdapter.removeAt(drawAdapter.getDataSize() - 1)
                } else {
                    val position = drawAdapter.getDataList().findIndex {
                        it is DrawMessage && it.message_id == msgId
                    }
                    // The later index is removed first, so position - 1 still points at the
                    // earlier item. Removing a later item does not shift the ones before it.
                    drawAdapter.removeAt(position)
                    // 同时删除前一条消息
                    drawAdapter.removeAt(position - 1)
                }
                // 列表删除完之后展示默认引导页
                if (drawAdapter.isEmpty()) {
                    // Once the list is empty, both the guide container and the prompt tip card are
                    // shown again.
                    requireView().findViewById<ConstraintLayout>(R.id.containerAIDrawGuide).setVisible()
                    requireView().findViewById<AIDrawPromptTipCard>(R.id.cardPromptTip).setVisible()
                }
            }
        } catch (e: Exception) {
            Logger.error("error: $e")
        }
    }

    override fun onResume() {
        super.onResume()
        // The draw state is refreshed on every resume.
        updateDrawState()
    }
}
