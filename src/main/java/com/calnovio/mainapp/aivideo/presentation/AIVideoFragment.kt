/*
 * Video creation page: a prompt plus optional first and end frames become an
 * AIVideoCreateParamsData sent through the view model, and the list below reloads on AIVideoBus
 * events. createVideo reads the switches and frame URLs; on success it clears the prompt and both
 * frames and posts "receiver_ai_video_create", which this fragment's own observer turns into a
 * list reload. Each failed create or retry goes through handleCreateError, which picks the VIP,
 * lingli, queue-full or toast path by error code, and a queue-full retry re-enters through
 * createVideoWith with the same params. List item buttons are handled by ItemActions.
 */
package com.calnovio.mainapp.aivideo.presentation

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.Switch
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import cn.belnoro.android.l
import com.android.base.utils.android.views.isGone
import com.android.base.utils.android.views.isVisible
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setVisibleOrGone
import com.app.base.AppContext
import com.app.base.download.DownloadMaterial
import com.app.base.widget.dialog.ToastUtil
import com.google.android.material.imageview.ShapeableImageView
import com.google.gson.reflect.TypeToken
import com.calnovio.mainapp.aivideo.bus.AIVideoBus
import com.calnovio.mainapp.aivideo.card.AIVideoPromptTipCard
import com.calnovio.mainapp.aivideo.data.AIVideoBundleData
import com.calnovio.mainapp.aivideo.data.AIVideoCreateParamsData
import com.calnovio.mainapp.aivideo.data.AIVideoItemData
import com.calnovio.mainapp.aivideo.dialog.AIVideoExtendDialog
import com.calnovio.mainapp.aivideo.dialog.AIVideoItemHolder
import com.calnovio.mainapp.aivideo.dialog.AIVideoMorePopup
import com.calnovio.mainapp.aivideo.dialog.AIVideoPromptDetailDialog
import com.calnovio.mainapp.data.model.ConfigData
import com.calnovio.mainapp.home.data.AgentData
import com.calnovio.mainapp.home.data.AgentLingliData
import com.calnovio.mainapp.home.presentation.dialog.hasPaidAccess
import com.calnovio.mainapp.home.presentation.dialog.showBuyVipTipDialog
import com.calnovio.mainapp.home.presentation.dialog.showQueueFullDialog
import com.calnovio.mainapp.home.presentation.dialog.showQueueFullTipDialog
import com.calnovio.mainapp.main.R
import com.calnovio.mainapp.subscription.data.SubscribeBundleData
import dagger.hilt.android.AndroidEntryPoint

/**
 * AI视频创作页：提示词（可选首帧/尾帧图片）生成视频，下方为历史视频列表。
 * Frame picking and uploading live in AIVideoFrameImgFragment, the list in
 * AIVideoBaseListFragment. Arguments: "ai_video_data" (AIVideoBundleData).
 */
@AndroidEntryPoint
class AIVideoFragment : Hilt_AIVideoFragment() {

    /**
     * Holds a default AIVideoBundleData until onCreate; onViewPrepared reads isImgToVideo from it,
     * which works because onCreate runs before the view is prepared.
     */
    private var bundleData = AIVideoBundleData()

    override fun getLayoutId(): Any = R.layout.fragment_ai_video

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without an "ai_video_data" argument the page keeps a default-constructed
        // AIVideoBundleData.
        bundleData = arguments?.getParcelable("ai_video_data") ?: AIVideoBundleData()
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        viewModel.initConfigData()
        viewModel.initTaskConfig()

        recyclerView = view.findViewById<RecyclerView>(R.id.rvVideoList)
        emptyView = view.findViewById(R.id.emptyVideoList)
        topButton = view.findViewById(R.id.ivVideoListTop)
        // Every item button of the list is routed to ItemActions.
        adapter.setListener(ItemActions())
        setupRecyclerView(true)

        // Loop and heightened-prompt switches recolor their labels; fast mode is for paid users
        // only and remembers its last state under "fast_video".
        view.findViewById<Switch>(R.id.switcherLoopVideoList)
            .setOnCheckedChangeListener(SwitchTextColorListener(0, this))
        view.findViewById<Switch>(R.id.switcherHeightenPromptVideoList)
            .setOnCheckedChangeListener(SwitchTextColorListener(1, this))
        view.findViewById<View>(R.id.containerFastVideoList).setVisibleOrGone(hasPaidAccess())
        view.findViewById<Switch>(R.id.switcherFastVideoList).apply {
            setOnCheckedChangeListener(FastVideoToggleListener)
            // A stored true is ignored without paid access, so the switch starts checked only for
            // paid users who left fast mode on.
            isChecked = hasPaidAccess() &&
                    AppContext.storageManager.stableStorage().getBoolean("fast_video", false)
        }

        // Each edit re-evaluates the send button, the top bar and the prompt tip card.
        view.findViewById<EditText>(R.id.etInputMsgVideoList).doAfterTextChanged { updateInputState() }
        view.findViewById<ImageView>(R.id.btnSendVideoList).onDebouncedClick { checkPlanAndCreate() }

        viewModel.loadPromptTip(LoadPromptTipCallback(this))

        // Image-to-video entries open the picker for the first frame right away.
        if (bundleData.isImgToVideo) {
            setFrameType(0)
            viewModel.openPhotos(this)
        }
        // Runs once after setup so the first visibility matches the still-empty input.
        updateInputState()
    }

    override fun subscribeEvents() {
        super.subscribeEvents()
        // Status pushes from the socket (1 done, 4 failed) and local create/delete events reload
        // the list.
        AIVideoBus.mutableLiveData<AIVideoItemData>("receiver_ai_video_create_progress").observe(this) {
            // Every push reloads the list; a failure with a reason also shows that reason.
            if (it.status == 4 && it.failure_reason.isNotEmpty()) {
                ToastUtil.show(it.failure_reason)
            }
            loadData(isRefresh = true)
        }
        AIVideoBus.mutableLiveData<Boolean>("receiver_ai_video_create").observe(this) {
            // A new create reloads with the loading indicator and the isNewCreate flag set.
            loadData(isRefresh = true, needLoading = true, isNewCreate = true)
        }
        AIVideoBus.mutableLiveData<Any>("receiver_ai_video_del").observe(this) {
            loadData(isRefresh = true)
        }
    }

    /** Empties the prompt box (the prompt tip's refresh starts from a clean input). */
    fun clearInput() {
        view?.findViewById<EditText>(R.id.etInputMsgVideoList)?.setText("")
    }

    private fun promptText(): String =
        view?.findViewById<EditText>(R.id.etInputMsgVideoList)?.text?.toString()?.trim() ?: ""

    private fun hasFrameImg(): Boolean {
        // Without a view there is no frame to check.
        val root = view ?: return false
        return root.findViewById<ShapeableImageView>(R.id.ivFirstFrame).isVisible() ||
                root.findViewById<ShapeableImageView>(R.id.ivEndFrame).isVisible()
    }

    /** Send button, prompt example card and the top operation bar follow the input state. */
    private fun updateInputState() {
        val root = view ?: return
        // A frame or a non-blank prompt counts as input. Example: empty prompt with the end frame
        // visible gives hasInput true, so send and top bar show, while the tip card shows only
        // when the frame container is gone and the prompt is empty.
        val hasInput = hasFrameImg() || promptText().isNotEmpty()
        root.findViewById<ImageView>(R.id.btnSendVideoList).setVisibleOrGone(hasInput)
        root.findViewById<ConstraintLayout>(R.id.containerInputTopOPVideoList).setVisibleOrGone(hasInput)
        root.findViewById<AIVideoPromptTipCard>(R.id.cardPromptTipVideoList).setVisibleOrGone(
            root.findViewById<ConstraintLayout>(R.id.containerInputVideoListFrameImg).isGone() &&
                    promptText().isEmpty()
        )
    }

    private fun checkPlanAndCreate() {
        if (!AppContext.networkChecker.checkNetwork(true)) return
        // A create is refused with a toast while a frame upload is still running.
        if (viewModel.isUploading()) {
            ToastUtil.show("图片上传中，请稍后")
            return
        }
        // A frame alone is enough; the prompt may be empty then.
        if (promptText().isEmpty() && !hasFrameImg()) {
            ToastUtil.show("请输入视频描述")
            return
        }
        createVideo()
    }

    private fun createVideo() {
        val root = view ?: return
        // fast_model needs paid access as well as the switch, so a checked switch alone never
        // sends fast mode.
        val params = AIVideoCreateParamsData(
            prompt = promptText(),
            expand_prompt = root.findViewById<Switch>(R.id.switcherHeightenPromptVideoList).isChecked,
            loop = root.findViewById<Switch>(R.id.switcherLoopVideoList).isChecked,
            image_url = viewModel.selectedFirstImg,
            image_end_url = viewModel.selectedEndImg,
            fast_model = hasPaidAccess() && root.findViewById<Switch>(R.id.switcherFastVideoList).isChecked
        )
        hideKeyboard()
        showLoading()
        viewModel.createVideo(params) {
            dismissLoading()
            // Success needs both errorCode 0 and an empty error string.
            if (it.errorCode == 0 && it.error.isEmpty()) {
                clearInput()
                // Each local frame is cleared by first selecting its slot (0 first, 1 end) and
                // then clicking that slot's delete icon.
                viewModel.firstFrameLocalImg?.let { uri -> setFrameType(0); removeFrame(uri) }
                viewModel.endFrameLocalImg?.let { uri -> setFrameType(1); removeFrame(uri) }
                // This fragment's own observer on this channel reloads the list with loading.
                AIVideoBus.channel("receiver_ai_video_create").postValue(true)
            } else {
                handleCreateError(it.errorCode, it.error, params)
            }
        }
    }

    /** Clears a frame slot through the delete icon, which resets its views and upload state. */
    private fun removeFrame(uri: android.net.Uri) {
        // The slot is chosen by comparing with firstFrameLocalImg; any other uri is treated as the
        // end frame.
        val del = if (uri == viewModel.firstFrameLocalImg) R.id.ivFirstFrameDel else R.id.ivEndFrameDel
        view?.findViewById<View>(del)?.performClick()
    }

    private fun handleCreateError(errorCode: Int, error: String, params: AIVideoCreateParamsData) {
        // Any code not listed shows the server error, or a generic failure text when that error is
        // empty.
        when (errorCode) {
            // Both codes take the same path; the dialog appears only after checkPlan answers, and
            // confirming opens the subscription page.
            2011, 10042 -> {
                // No plan: show the buy-VIP tip with the plan check result.
                viewModel.checkPlan("video") { plan ->
                    showBuyVipTipDialog(requireContext()) {
                        setPlanData(plan)
                        confirm = { mainNavigator.openSubscribe(SubscribeBundleData(1, 0, "引导订阅")) }
                    }
                }
            }
            // Code 2017 opens the lingli purchase page through openBuyLingli.
            2017 -> openBuyLingli()
            10033 -> {
                // Only paid users get a retry; others see a tip dialog with no action set.
                if (hasPaidAccess()) {
                    // Confirming checks the fast switch, sets fast_model on the same params object
                    // and resends it, so every other field of the failed request is kept.
                    showQueueFullDialog(requireContext(), viewModel.taskLimitContent) {
                        // Retry in fast mode, which skips the queue.
                        onConfirm = {
                            view?.findViewById<Switch>(R.id.switcherFastVideoList)?.isChecked = true
                            params.fast_model = true
                            createVideoWith(params)
                        }
                    }
                } else {
                    showQueueFullTipDialog(requireContext(), viewModel.taskLimitContent) {}
                }
            }
            else -> ToastUtil.show(if (error.isEmpty()) "生成失败" else error)
        }
    }

    /**
     * Resend path for retries: on success it clears only the prompt and posts the create event,
     * leaving the frame slots untouched; a failure goes back to handleCreateError with the same
     * params.
     */
    private fun createVideoWith(params: AIVideoCreateParamsData) {
        showLoading()
        viewModel.createVideo(params) {
            dismissLoading()
            if (it.errorCode == 0 && it.error.isEmpty()) {
                clearInput()
                AIVideoBus.channel("receiver_ai_video_create").postValue(true)
            } else {
                handleCreateError(it.errorCode, it.error, params)
            }
        }
    }

    private fun openBuyLingli() {
        // Without a stored "common_config" nothing opens.
        val config: ConfigData = AppContext.storageManager.stableStorage()
            .getEntity("common_config", object : TypeToken<ConfigData>() {}.type) ?: return
        val models = config.models.video
        val data = AgentLingliData().apply {
            url = config.profile.buyLingilUrl
            action = false
            // The first video model's key is sent, or an empty key when the list is empty.
            key = if (models.isEmpty()) "" else models[0].modelKey
            contentType = "user"
        }
        mainNavigator.openAgent(AgentData(7, lingliData = data))
    }

    private fun deleteVideo(pos: Int, item: AIVideoItemData) {
        if (!AppContext.networkChecker.checkNetwork(true)) return
        showLoading()
        // pos is the position captured when the item's button or popup was used; on success that
        // row is removed, the whole adapter redrawn, and the empty view follows the remaining
        // count.
        viewModel.delVideo(item.video_id) {
            dismissLoading()
            if (it.succeed) {
                adapter.removeAt(pos)
                adapter.notifyDataSetChanged()
                emptyView?.setVisibleOrGone(adapter.isEmpty())
            } else {
                ToastUtil.show("删除失败")
            }
        }
    }

    private inner class ItemActions : AIVideoViewModelListAdapter.AIVideoItemActionListener {
        override fun onSpeedClick(item: AIVideoItemData) {
            if (!AppContext.networkChecker.checkNetwork(true)) return
            showLoading()
            // Success reloads the list with loading; code 2017 opens the lingli purchase as a
            // failed create does; other failures show errorMsg or a generic text when it is empty.
            viewModel.speedVideo(item.video_id) {
                dismissLoading()
                if (it.succeed) {
                    loadData(isRefresh = true, needLoading = true)
                } else if (it.errorCode == 2017) {
                    openBuyLingli()
                } else {
                    ToastUtil.show(it.errorMsg.ifEmpty { "加速失败" })
                }
            }
        }

        override fun onMoreClick(pos: Int, item: AIVideoItemData, moreView: View) {
            AIVideoMorePopup(requireContext()).apply {
                setOnItemClickListener(object : AIVideoMorePopup.ItemClickListener {
                    // Delete from the popup uses the same deleteVideo as the item's own delete
                    // button.
                    override fun onDeleteClick() = deleteVideo(pos, item)
                    override fun onShareClick() {
                        l.T0(requireContext(), item) {
                            clickCallback = { card -> viewModel.saveCard(requireActivity(), card) }
                        }
                    }
                })
            }.showAsDropDown(moreView)
        }

        /**
         * fast_model is not set in this retry, so it takes the class default and the fast switch
         * is not consulted.
         */
        override fun onRetryClick(pos: Int, item: AIVideoItemData) {
            // A failed video is created again from its own prompt and frames.
            createVideoWith(
                AIVideoCreateParamsData(
                    prompt = item.prompt,
                    expand_prompt = item.expand_prompt,
                    loop = item.loop,
                    image_url = item.image_url,
                    image_end_url = item.image_end_url
                )
            )
        }

        override fun onDeleteClick(pos: Int, item: AIVideoItemData) = deleteVideo(pos, item)

        override fun onExtendClick(item: AIVideoItemData) {
            // Declared before the assignment so the click callback, which runs later, can dismiss
            // the returned dialog.
            var dialog: AIVideoExtendDialog? = null
            dialog = l.S0(requireContext(), item) {
                clickCallback = { params ->
                    showLoading()
                    viewModel.extendVideo(params) {
                        dismissLoading()
                        // Only errorCode is checked here; on failure the dialog stays open and the
                        // error is toasted.
                        if (it.errorCode == 0) {
                            dialog?.dismiss()
                            AIVideoBus.channel("receiver_ai_video_create").postValue(true)
                        } else {
                            ToastUtil.show(it.error)
                        }
                    }
                }
            }
        }

        override fun onDownloadClick(item: AIVideoItemData) {
            // The file name joins video_id and the current time in milliseconds, so id "v7" at
            // 1234 ms gives "v71234.mp4" and repeated downloads get distinct names.
            DownloadMaterial(requireActivity())
                .requestDownload(item.video_url, 6, "${item.video_id}${System.currentTimeMillis()}.mp4")
        }

        override fun onPromptClick(item: AIVideoItemData) {
            AIVideoPromptDetailDialog(AIVideoItemHolder(requireContext(), item)).show()
        }

        override fun onCoverClick(item: AIVideoItemData, cover: View) {
            mainNavigator.openAiVideoPlayer(item, cover)
        }
    }
}
