/*
 * Runs the AI music screen: initialization sets up the bars, attaches the music home fragment,
 * loads the music config and wires LiveBus channels for playback, renames and AI-lyric requests.
 * Creating, uploading and full-song requests go to AIMusicViewModel, and their failures all pass
 * through handleCreateMusicError. Lyric streaming shares one set of fields (isTaskRunning,
 * streamContent, streamFinished, streamChunks, streamData), which sendMusicStream resets before
 * sending and the create dialog's dismiss listener resets again. The nested PlayingListener
 * receives AudioPlayer callbacks and mirrors position and duration onto the bottom player card. It
 * also updates the detail dialog, but only while that dialog is showing the song held in
 * playingMusicItem.
 */
package com.calnovio.mainapp.aimusic

import com.calnovio.mainapp.openLoginDefault
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import android.widget.ProgressBar
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.android.base.utils.android.NavigationBarUtils
import com.android.base.utils.android.SoftKeyboardUtils
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setGone
import com.android.base.utils.android.views.setOnDismissAction
import com.android.base.utils.android.views.setVisible
import com.app.base.AppContext
import com.app.base.audio.AudioPlayer
import com.app.base.utils.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.app.base.widget.AppNavigationBar
import com.app.base.widget.dialog.ToastUtil
import com.google.gson.reflect.TypeToken
import com.calnovio.library.net.NetLibary
import com.calnovio.mainapp.AppNavigator
import com.calnovio.mainapp.aichat.data.MessageData
import com.calnovio.mainapp.aichat.data.MsgStreamData
import com.calnovio.mainapp.aimusic.card.AIMusicGlobalMusicPlayerCard
import com.calnovio.mainapp.aimusic.data.AIMusicBundleData
import com.calnovio.mainapp.aimusic.data.AIMusicCfgData
import com.calnovio.mainapp.aimusic.data.AIMusicCreateParamsData
import com.calnovio.mainapp.aimusic.data.AIMusicCurPlayProgressData
import com.calnovio.mainapp.aimusic.data.AIMusicFullParamsData
import com.calnovio.mainapp.aimusic.data.AIMusicItemData
import com.calnovio.mainapp.aimusic.data.AIMusicRandomParamsData
import com.calnovio.mainapp.aimusic.data.AIMusicUploadParamsData
import com.calnovio.mainapp.aimusic.data.AI_MUSIC_AI_LYRIC
import com.calnovio.mainapp.aimusic.dialog.AIMusicCreateDialog
import com.calnovio.mainapp.aimusic.dialog.AIMusicDetailDialog
import com.calnovio.mainapp.aimusic.dialog.AIMusicStyleDialog
import com.calnovio.mainapp.aimusic.dialog.AIMusicUploadLocalDialog
import com.calnovio.mainapp.aimusic.dialog.AIMusicUploadRecordDialog
import com.calnovio.mainapp.aimusic.dialog.AIMusicUploadVoiceDialog
import com.calnovio.mainapp.aimusic.dialog.AIMusicUploadVoiceLauncher
import com.calnovio.mainapp.aimusic.livebus.AIMusicLiveBus
import com.calnovio.mainapp.aivideo.AIVideoViewModel
import com.calnovio.mainapp.data.MainViewModel
import com.calnovio.mainapp.data.model.CardData
import com.calnovio.mainapp.data.model.ConfigData
import com.calnovio.mainapp.data.showConfirmDialog
import com.calnovio.mainapp.home.data.AgentData
import com.calnovio.mainapp.home.data.AgentLingliData
import com.calnovio.mainapp.home.presentation.dialog.hasPaidAccess
import com.calnovio.mainapp.home.presentation.dialog.showQueueFullDialog
import com.calnovio.mainapp.home.presentation.dialog.showQueueFullTipDialog
import com.calnovio.mainapp.main.R
import com.calnovio.mainapp.utils.checkLogin
import cn.belnoro.android.l
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.yield
import okhttp3.Call
import kotlin.jvm.internal.Ref

/**
 * AI音乐页面
 */
@AndroidEntryPoint
@Route(path = "/app_main/ai_music_new")
class AIMusicNewActivity : Hilt_AIMusicNewActivity() {
    @Inject
    lateinit var mMainNavigator: AppNavigator

    /**
     * Single-task guard. sendMusicStream and openMusicCard refuse to proceed while it is true.
     * Only sendMusicStream sets it, and handleStreamResult, clearTaskRunning and resetState clear
     * it.
     */
    internal var isTaskRunning = false

    /**
     * Replaced in onCreate by the "ai_music_data" intent extra, or by a fresh default instance
     * when that extra is missing.
     */
    internal var bundleData = AIMusicBundleData()

    /**
     * Holds the fragment returned by attachAiMusicHome; showAIMusicStyleDialog does nothing while
     * this is null.
     */
    private var containerFragment: Fragment? = null
    /**
     * Dialog references kept so later callbacks can update or dismiss them; each show method
     * overwrites its reference with the new dialog.
     */
    internal var detailDialog: AIMusicDetailDialog? = null
    internal var createDialog: AIMusicCreateDialog? = null
    internal var styleDialog: AIMusicStyleDialog? = null
    internal var uploadLocalDialog: AIMusicUploadLocalDialog? = null
    internal var uploadRecordDialog: AIMusicUploadRecordDialog? = null
    /**
     * Unlike the other dialogs, this one is built once and re-shown on later calls to
     * showUploadVoiceDialog.
     */
    private var uploadVoiceDialog: AIMusicUploadVoiceDialog? = null

    /**
     * Stays null until assigned; while it is null, the style dialog and openMusicCard do nothing.
     */
    internal var musicConfig: AIMusicCfgData? = null

    /**
     * The song bound to the bottom player card. It is compared by music_id in updateBottomPlayer,
     * setDetailMusicPlayer, the rename observer and PlayingListener.
     */
    private var playingMusicItem: AIMusicItemData? = null

    /**
     * Captured through the view model's call callback so that dismissing the create dialog can
     * cancel the running stream.
     */
    internal var streamCall: Call? = null
    internal var streamFinished = false
    internal var streamData: MsgStreamData? = null

    private val mainViewModel by viewModels<MainViewModel>()
    internal val musicViewModel by viewModels<AIMusicViewModel>()
    internal val videoViewModel by viewModels<AIVideoViewModel>()

    internal val requestMutex = Mutex()

    /**
     * These stream fields are always cleared together, by sendMusicStream and by resetState.
     */
    internal var streamContent = ""
    internal val blankText = "  "

    internal val streamChunks = mutableListOf<String>()

    private var createType = ""

    /**
     * The file picker opens only when the login check passes.
     */
    internal fun openFilePicker() {
        if (mMainNavigator.checkLogin()) {
            mainViewModel.openFilePicker(this@AIMusicNewActivity)
        }
    }

    internal fun clearTaskRunning() {
        isTaskRunning = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // bundleData is filled before super.onCreate runs; initViews later reads it for
        // attachAiMusicHome and isAutoShowCreate.
        bundleData = intent.getParcelableExtra<AIMusicBundleData>("ai_music_data") ?: AIMusicBundleData()
        super.onCreate(savedInstanceState)
        // Initializes the recorder library with the application context each time the activity is
        // created.
        com.zlw.main.recorderlib.RecordManager.getInstance().init(AppContext.get(), false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 20001 with RESULT_OK and non-null data is handled; a result without a
        // Uri returns silently.
        if (requestCode == 20001 && resultCode == RESULT_OK && data != null) {
            val dataUri = data.data ?: return
            uploadLocalDialog = l.Q0(this, dataUri, UploadLocalDialogCallback(this, dataUri))
        }
    }

    /**
     * Returns without showing loading when checkNetwork fails; otherwise shows loading and hands
     * the Uri to the view model with a callback bound to this activity.
     */
    internal fun uploadFile(uri: Uri) {
        if (!AppContext.get().checkNetwork(true)) return
        showLoading()
        musicViewModel.uploadFile(this, uri, AIMusicNewActivityUploadOssCallback(this))
    }

    private fun initViews() {
        initStatusBar()

        val navigationBar = findViewById<AppNavigationBar>(R.id.NbMusicNew)
        navigationBar.setBarBackgroundColor(Color.TRANSPARENT)
        navigationBar.setArrowVisible(false)
        navigationBar.setLeftVisible(true)
        navigationBar.setTitle("")
        navigationBar.setLeftClickListener {
            finish()
        }

        // Clicks are debounced, and each click toggles playback on the same card.
        findViewById<AIMusicGlobalMusicPlayerCard>(R.id.cardGlobalMusicNewPlayer).onDebouncedClick {
            findViewById<AIMusicGlobalMusicPlayerCard>(R.id.cardGlobalMusicNewPlayer)
                ?.togglePlay()
        }

        // AudioPlayer is a shared instance: it is initialized and given this screen's listener
        // here, and reset in onDestroy.
        AudioPlayer.getOrCreate().init(this@AIMusicNewActivity)
        AudioPlayer.getOrCreate().setListener(PlayingListener(this@AIMusicNewActivity))

        // Puts the music home fragment into common_container_id, passing the same bundleData.
        containerFragment = mMainNavigator.attachAiMusicHome(R.id.common_container_id, bundleData)

        musicViewModel.loadMusicCfg(LoadMusicConfigCallback(this))

        // Songs posted on the global-play channel go through updateBottomPlayer, which decides
        // whether to resume, warn or switch songs.
        AIMusicLiveBus.mutableLiveData<AIMusicItemData>("receiver_ai_music_global_play")
            .observe(this@AIMusicNewActivity, {
                updateBottomPlayer(it)
            })

        // Songs posted on the detail-play channel open the detail dialog through
        // setDetailMusicPlayer.
        AIMusicLiveBus.mutableLiveData<AIMusicItemData>("receiver_ai_music_detail_play").observe(this@AIMusicNewActivity, {
            setDetailMusicPlayer(it)
        })

        // The list posts the renamed song; the bottom player follows when it holds that song.
        AIMusicLiveBus.mutableLiveData<AIMusicItemData>("receiver_ai_music_name_modify").observe(this@AIMusicNewActivity, {
            if (it.music_id == playingMusicItem?.music_id) {
                playingMusicItem = it
                findViewById<AIMusicGlobalMusicPlayerCard>(R.id.cardGlobalMusicNewPlayer)?.bind(it)
            }
        })

        // The music card (CreateArticleActivity) posts AIChatBundleData; the observer turns it
        // into an AI-lyric stream request.
        AIMusicLiveBus.mutableLiveData<Any>("receiver_ai_music_ai_lyric")
            .observe(this@AIMusicNewActivity, AutoSendAIMusicNewActivityObserver<Any>(this@AIMusicNewActivity))

        musicViewModel.initUpload(this)

        // The create dialog opens automatically only when the bundle asks for it and the login
        // check passes.
        if (bundleData.isAutoShowCreate) {
            if (mMainNavigator.checkLogin()) {
                lifecycleScope.launch {
                    showCreateDialog(null)
                }
            }
        }

        // Raises the bottom container above its siblings so the fragment content does not draw
        // over it.
        findViewById<ConstraintLayout>(R.id.containerBottomMusicNew).bringToFront()

        // Both create buttons follow the same path: show loading, run checkPlan("music"), then
        // dismiss loading and open an empty create dialog in the callback.
        findViewById<ImageView>(R.id.ivCreateMusicBig).onDebouncedClick {
            showLoading()

            mainViewModel.checkPlan("music") {
                dismissLoading()
                showCreateDialog(null)
            }
        }
        findViewById<ImageView>(R.id.ivCreateMusicSmall).onDebouncedClick {
            showLoading()

            mainViewModel.checkPlan("music") {
                dismissLoading()
                showCreateDialog(null)
            }
        }

        musicViewModel.initTaskConfig()
    }

    /**
     * Shows the bottom container and hides the big create button, then picks one of three cases.
     * Same music_id while playing: toast unless isNewPlay is set. Same music_id while paused:
     * togglePlay resumes it. Different song: playingMusicItem is replaced and the card is bound.
     * For example, posting song A while A is paused resumes A, while posting B switches the card
     * to B.
     */
    internal fun updateBottomPlayer(item: AIMusicItemData) {
        findViewById<ConstraintLayout>(R.id.containerMusicNewBottom)
            ?.setVisible()

        findViewById<ImageView>(R.id.ivCreateMusicBig)?.setGone()
        if (playingMusicItem?.music_id == item.music_id) {
            if (AudioPlayer.getOrCreate().isPlaying()) {
                if (!item.isNewPlay) {
                    ToastUtil.show("当前正在播放该首歌曲")
                }
            } else {
                findViewById<AIMusicGlobalMusicPlayerCard>(R.id.cardGlobalMusicNewPlayer)?.togglePlay()
            }
        } else {
            playingMusicItem = item

            findViewById<AIMusicGlobalMusicPlayerCard>(R.id.cardGlobalMusicNewPlayer)?.run {
                setVisible()
                bind(item)
            }
        }
    }

    /**
     * Makes the navigation bar transparent and sets the status bar to light mode.
     */
    private fun initStatusBar() {
        NavigationBarUtils.transparentNavigationBar(this@AIMusicNewActivity)

        com.qmuiteam.qmui.util.QMUIStatusBarHelper.setStatusBarLightMode(this@AIMusicNewActivity)
    }

    override fun getLayoutId(): Any {
        return R.layout.activity_ai_muisc_new
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        initViews()
    }

    /**
     * The view model's grant callback opens the record dialog.
     */
    internal fun requestRecordPermission() {
        musicViewModel.requestRecordVoicePermission(this@AIMusicNewActivity) {
            showUploadRecordDialog()
        }
    }

    /**
     * When the permission is already granted, the record dialog opens at once; otherwise a confirm
     * dialog about microphone use comes first, and confirming requests the permission.
     */
    internal fun checkFirstRecordVoicePermission() {
        if (musicViewModel.isOpenRecodePermission(this@AIMusicNewActivity)) {
            showUploadRecordDialog()
        } else {
            showConfirmDialog(this@AIMusicNewActivity) {
                title = "提醒"
                widthPercent = 0.9f
                message = "将开启您的麦克风权限用于录音"
                confirmText = "确定"
                confirm = { requestRecordPermission() }
            }
        }
    }

    /**
     * Requires both musicConfig and containerFragment. The dialog's own callback dismisses it, and
     * each dismissal runs StyleDialogCallback.
     */
    internal fun showAIMusicStyleDialog() {
        val config = musicConfig
        val fragment = containerFragment
        if (config != null && fragment != null) {
            val dialog = l.P0(this@AIMusicNewActivity, config, fragment) {
                callback = { styleDialog?.dismiss() }
            }
            styleDialog = dialog
            dialog.setOnDismissAction {
                StyleDialogCallback(this@AIMusicNewActivity).invoke()
            }
        }
    }

    /**
     * Dismissing the record dialog always stops recording, so recording does not outlive the
     * dialog.
     */
    internal fun showUploadRecordDialog() {
        uploadRecordDialog = l.R0(this@AIMusicNewActivity, musicViewModel, ShowUploadRecordDialog1(this))
        uploadRecordDialog?.setOnDismissAction {
            uploadRecordDialog?.stopRecording()
        }
    }

    /**
     * With the default false, this also releases the task guard; it is used by the create dialog's
     * dismiss listener.
     */
    private fun resetState(isRunning: Boolean = false) {
        isTaskRunning = isRunning
        streamContent = ""
        streamFinished = false
        streamChunks.clear()
        streamData = null
    }

    /**
     * Rejects a second request while one is running, then checks the network and hides the
     * keyboard. It then resets the stream fields with the guard set, switches on the create
     * dialog's loading indicator for params.streamType, and sends the request.
     */
    internal fun sendMusicStream(params: AIMusicRandomParamsData) {
        if (isTaskRunning) {
            ToastUtil.show("有任务正在进行中")
            return
        }

        if (!AppContext.get().checkNetwork(true)) return

        SoftKeyboardUtils.hideSoftInput(this)

        isTaskRunning = true
        streamContent = ""
        streamFinished = false
        streamChunks.clear()
        streamData = null

        createDialog?.updateRandomLoading(params.streamType, true)

        musicViewModel.sendMusicStream(params, SendMusicStreamCallback(this, params)) { call ->
            streamCall = call
        }
    }

    /**
     * Writes the answer content into the create dialog for msgId, falling back to a single space
     * when the content is missing, then releases the guard.
     */
    internal fun handleStreamResult(streamData: MsgStreamData, msgId: Int) {
        createDialog?.setContent(msgId, streamData.qa_result?.a?.content
            ?: " ", true)

        isTaskRunning = false
    }

    /**
     * An errorCode of 0 returns at once and leaves isTaskRunning unchanged; every other code picks
     * a branch below.
     */
    internal fun streamErrorDataHandle(errorMsg: MessageData, modelId: Int) {
        if (errorMsg.errorCode == 0) return

        when (errorMsg.errorCode) {
            2011, 10042 -> {
                showTipDialog()
            }

            // Reads the cached common_config, looks up the text model whose modelId matches, and
            // opens agent 7 with the purchase URL. For example, with modelId 3 and a text model
            // with modelId 3, its modelKey is used; with no match the key is an empty string.
            2017 -> {
                val config: ConfigData? = AppContext.dataContext().stableStorage()
                    .getEntity("common_config", object : TypeToken<ConfigData>() {}.type)
                if (config != null) {
                    val modelKey = config.models.text.asSequence()
                        .firstOrNull { it.modelId == modelId }?.modelKey
                        ?: ""
                    val data = AgentLingliData().apply {
                        url = config.profile.buyLingilUrl
                        action = false
                        key = modelKey
                        contentType = "text"
                        isWarn = false
                    }
                    mMainNavigator.openAgent(AgentData(7, lingliData = data))
                }
                clearTaskRunning()
            }

            // Paid users get the queue-full dialog, whose confirm action clears the guard; other
            // users get the tip dialog. The guard is cleared right away in both cases.
            10033 -> {
                if (hasPaidAccess()) {
                    showQueueFullDialog(this, musicViewModel.taskLimitContent) {
                        onConfirm = {
                            clearTaskRunning()
                        }
                    }
                } else {
                    showQueueFullTipDialog(this, musicViewModel.taskLimitContent) {}
                }
                clearTaskRunning()
            }

            // Calls isLoginExpired() on the NetLibary API handler, then releases the guard.
            20000, 20001 -> {
                val netLibary = NetLibary.getInstance()
                netLibary.getApiHandler().isLoginExpired()
                clearTaskRunning()
            }

            // Shows the server message when it is present, otherwise a fallback send-failure
            // toast.
            2013, 2014, 2015 -> {
                if (errorMsg.errorMsg.isNotEmpty()) {
                    ToastUtil.show(errorMsg.errorMsg)
                } else {
                    ToastUtil.show("发送失败")
                }
                clearTaskRunning()
            }

            else -> {
                if (errorMsg.errorMsg.isNotEmpty()) {
                    ToastUtil.show(errorMsg.errorMsg)
                } else {
                    ToastUtil.show("生成失败")
                }
                clearTaskRunning()
            }
        }
    }

    /**
     * Shows loading before the plan check; TipDialogCallback receives the result.
     */
    private fun showTipDialog() {
        showLoading()
        mainViewModel.checkPlan("music", TipDialogCallback(this))
    }

    // Reveals the content step by step on the main thread
    internal fun showLocalStream(content: String, streamType: Int) {
        // Cached chunks are revealed one after another by playLocalStream (LocalStreamPlayer),
        // which applies the final result once no chunk is left.
        val tempContentSize = Ref.IntRef()
        // A fresh IntRef per call gives playLocalStream a counter it can update across
        // suspensions. Running on Dispatchers.Main inside lifecycleScope keeps view updates on the
        // UI thread and cancels the job when the activity is destroyed.
        lifecycleScope.launch(Dispatchers.Main) {
            playLocalStream(content, tempContentSize, streamType)
        }
    }

    /**
     * Recording starts only if the permission is already granted; otherwise a toast asks the user
     * to enable it.
     */
    fun startRecord() {
        if (musicViewModel.isOpenRecodePermission(this@AIMusicNewActivity)) {
            uploadRecordDialog?.startRecording()
        } else {
            ToastUtil.show("请打开录音权限")
        }
    }

    /**
     * fullMusicData and createData are passed only from fullMusic and createMusic, so the 10033
     * branch can offer a retry for those calls; uploadMusic passes neither.
     */
    internal fun handleCreateMusicError(
        errorCode: Int,
        errorMsg: String,
        fullMusicData: AIMusicFullParamsData? = null,
        createData: AIMusicCreateParamsData? = null
    ) {
        when (errorCode) {
            401 -> {
                // 未登录
                mMainNavigator.openLoginDefault()
            }
            2011, 10042 -> {
                showTipDialog()
            }
            // The model key comes from the first music model, or "suno" when that list is null or
            // empty. contentType is the createType last set by createMusic, uploadMusic or
            // fullMusic.
            2017 -> {
                createDialog?.dismiss()
                val config: ConfigData? = AppContext.dataContext().stableStorage()
                    .getEntity("common_config", object : TypeToken<ConfigData>() {}.type)
                if (config != null) {
                    val musicModels = config.models.music
                    val modelKey = if (musicModels.isNullOrEmpty()) "suno" else musicModels[0].modelKey
                    val data = AgentLingliData().apply {
                        url = config.profile.buyLingilUrl
                        action = false
                        key = modelKey
                        contentType = createType
                        isWarn = false
                    }
                    mMainNavigator.openAgent(AgentData(7, lingliData = data))
                }
            }
            // With no parameters, as with uploads, only the tip dialog is shown; paid users with
            // parameters get the queue-full dialog, whose HandleCreateMusicError2 callback holds
            // the original request.
            10033 -> {
                // 异步创建任务数上限
                if (fullMusicData == null && createData == null) {
                    showQueueFullTipDialog(this, musicViewModel.taskLimitContent) {}
                } else if (hasPaidAccess()) {
                    // Confirming retries in fast mode.
                    showQueueFullDialog(this, musicViewModel.taskLimitContent, HandleCreateMusicError2(this, fullMusicData, createData))
                } else {
                    showQueueFullTipDialog(this, musicViewModel.taskLimitContent) {}
                }
            }
            else -> {
                // Falls back to a generic failure toast when the server message is empty.
                val text = if (errorMsg.isEmpty()) "生成失败" else errorMsg
                ToastUtil.show(text)
            }
        }
    }

    override fun onDestroy() {
        // Resets the shared player before super.onDestroy.
        AudioPlayer.getOrCreate().reset()

        super.onDestroy()
    }

    /**
     * When a song marked isNewPlay is the one already in the bottom player, the flag is cleared
     * and the card's progress is carried into the dialog if it is above 0. For example, progress
     * 45000 becomes curProgressData(45000, getDurationSeconds()). The detail dialog is then
     * created and stored either way.
     */
    internal fun setDetailMusicPlayer(item: AIMusicItemData) {
        if (item.isNewPlay && item.music_id == playingMusicItem?.music_id) {
            item.isNewPlay = false

            if ((findViewById<AIMusicGlobalMusicPlayerCard>(R.id.cardGlobalMusicNewPlayer)?.getProgress()
                    ?: 0L) > 0L
            ) {
                val progress = findViewById<AIMusicGlobalMusicPlayerCard>(R.id.cardGlobalMusicNewPlayer)?.getProgress()
                    ?: 0L
                item.curProgressData = AIMusicCurPlayProgressData(progress,
                    AudioPlayer.getOrCreate().getDurationSeconds())
            }
        }

        detailDialog = l.M0(this@AIMusicNewActivity, item, musicViewModel, DetailMusicPlayerSetup(this))
    }

    /**
     * createType is "user", or "extend" when base_music_id is not empty; the 2017 error branch
     * reads this value.
     */
    internal fun createMusic(createData: AIMusicCreateParamsData) {
        showLoading()
        detailDialog?.dismiss()
        createType = "user"
        if (createData.base_music_id.isNotEmpty()) {
            createType = "extend"
        }
        musicViewModel.createMusic(createData) { result ->
            dismissLoading()

            if (result.error.isEmpty()) {
                createDialog?.dismiss()
                AIMusicLiveBus.postCreate(true)
            } else {
                handleCreateMusicError(result.errorCode, result.error, null, createData)
            }
        }
    }

    /**
     * On success, closes every upload dialog and the create dialog, then posts a create event.
     */
    fun uploadMusic(paramsData: AIMusicUploadParamsData) {
        showLoading()
        createType = "upload"
        musicViewModel.uploadMusic(paramsData) { createData ->
            dismissLoading()

            if (createData.error.isEmpty()) {
                uploadLocalDialog?.dismiss()
                uploadRecordDialog?.dismiss()
                uploadVoiceDialog?.dismiss()
                createDialog?.dismiss()
                AIMusicLiveBus.postCreate(true)
            } else {
                handleCreateMusicError(createData.errorCode, createData.error)
            }
        }
    }

    /**
     * On failure, paramsData is passed on so the queue-full branch can retry this full-song
     * request.
     */
    fun fullMusic(paramsData: AIMusicFullParamsData) {
        showLoading()
        detailDialog?.dismiss()
        createType = "full_song"
        musicViewModel.fullMusic(paramsData) { createData ->
            dismissLoading()

            if (createData.error.isEmpty()) {
                lifecycleScope.launch {
                    AIMusicLiveBus.postCreate(true)
                }
            } else {
                handleCreateMusicError(createData.errorCode, createData.error, paramsData)
            }
        }
    }

    /**
     * PlayingListener uses this to check whether the detail dialog shows the playing song.
     */
    fun getPlayingMusicItem() = playingMusicItem

    /**
     * Refused while a stream task is running; otherwise opens the music card from musicConfig, if
     * one is set.
     */
    internal fun openMusicCard() {
        if (isTaskRunning) {
            ToastUtil.show("有任务正在进行中")
        } else {
            musicConfig?.music_card?.let {
                mMainNavigator.openMyArticle(CardData(it.ty, it.title), 1)
            }
        }
    }

    /**
     * The dialog is built on first use and re-shown afterwards.
     */
    internal fun showUploadVoiceDialog() {
        if (uploadVoiceDialog == null) {
            uploadVoiceDialog = AIMusicUploadVoiceLauncher.showUploadVoiceDialog(this@AIMusicNewActivity, UploadVoiceDialogCallback(this))
        } else {
            uploadVoiceDialog?.show()
        }
    }

    /**
     * Opens the lingli purchase page (balance label of the create and upload dialogs). Without a
     * cached common config nothing opens.
     */
    fun openBuyLingli() {
        // Sets action = true with only the purchase URL, whereas the error branches set action =
        // false and also fill in key, contentType and isWarn.
        val config: ConfigData = AppContext.storageManager().stableStorage()
            .getEntity("common_config", object : TypeToken<ConfigData>() {}.type) ?: return
        val data = AgentLingliData().apply {
            url = config.profile.buyLingilUrl
            action = true
        }
        mMainNavigator.openAgent(AgentData(7, lingliData = data))
    }

    /**
     * The balance is fetched only for paid access, and the result callback is empty.
     */
    internal fun refreshLingliBalance() {
        if (hasPaidAccess()) {
            mainViewModel.getLingliBalance { }
        }
    }

    /**
     * Every call builds a new create dialog. Its dismiss listener hides bgMask, cancels any stream
     * call and resets the stream state, which also releases the task guard.
     */
    fun showCreateDialog(item: AIMusicItemData?) {
        createDialog = l.L0(this, item, musicViewModel, ShowCreateDialog1(this))

        createDialog?.setOnDismissListener {
            findViewById<View>(R.id.bgMask)?.setGone()

            streamCall?.cancel()
            resetState()
        }
    }

    /**
     * Receives AudioPlayer callbacks. The card is always updated, but the detail dialog only when
     * it is showing and its song matches playingMusicItem's music_id.
     */
    class PlayingListener(private val activity: AIMusicNewActivity) : AudioPlayer.PlaybackListener {

        override fun onStart() {

            activity.findViewById<AIMusicGlobalMusicPlayerCard>(R.id.cardGlobalMusicNewPlayer)
                ?.setPlayIcon(true)

        }

        /**
         * A duration of 0 or less is treated as still loading: loading is shown once, a toast
         * appears if loading is still shown 500 ms later, and no view is updated.
         */
        override fun onProgress(position: Long, duration: Long) {

            if (duration <= 0L &&
                !activity.isLoading()
            ) {

                activity.showLoading()

                activity.lifecycleScope.launch {

                    delay(500L)

                    if (activity.isLoading()) {

                        ToastUtils.showShort("音乐加载中...")

                    }

                }

                return

            }

            activity.detailDialog
                ?.let { dialog ->

                    if (dialog.isShowing &&
                        dialog.isSameMusic(
                            activity.getPlayingMusicItem()?.music_id ?: ""
                        )
                    ) {

                        dialog.setPlaying(true)

                        dialog.setProgressTime(
                            TimeUtils.formatDurationHms(position)
                        )

                        dialog.setSeekProgress(position)

                        // Max and total time are left alone while the user drags the seek bar, so
                        // the thumb is not reset mid-drag.
                        if (!dialog.isSeeking()) {

                            dialog.setMaxDuration(duration)

                            dialog.setTotalTime(
                                TimeUtils.formatDurationHms(duration)
                            )

                        }

                    }

                }

            activity.findViewById<AIMusicGlobalMusicPlayerCard>(R.id.cardGlobalMusicNewPlayer)
                ?.let {

                    it.setPlayIcon(true)
                    it.setCurrentTime(TimeUtils.formatDurationHms(position))
                    it.setProgress(position)

                }

        }

        /**
         * Ignores a duration of 0 or less. Otherwise it dismisses loading and sets the card's
         * progress bar max to the duration, converted with toInt().
         */
        override fun onPrepared(duration: Long) {

            if (duration <= 0L) return

            activity.dismissLoading()

            activity.detailDialog
                ?.let { dialog ->

                    if (dialog.isShowing &&
                        dialog.isSameMusic(
                            activity.getPlayingMusicItem()?.music_id ?: ""
                        )
                    ) {

                        dialog.setMaxDuration(duration)

                        dialog.setTotalTime(
                            TimeUtils.formatDurationHms(duration)
                        )

                    }

                }

            activity.findViewById<AIMusicGlobalMusicPlayerCard>(R.id.cardGlobalMusicNewPlayer)
                ?.let {

                    (it.findViewById<android.view.View>(R.id.linearProgressMusic) as ProgressBar?)
                        ?.let { progress ->

                            progress.max = duration.toInt()

                        }

                }

        }

        override fun onPause() {

            activity.findViewById<AIMusicGlobalMusicPlayerCard>(R.id.cardGlobalMusicNewPlayer)
                ?.setPlayIcon(false)

        }

        /**
         * Writes the final position into the dialog and the card and switches both to the
         * not-playing state.
         */
        override fun onCompleted(position: Long) {

            activity.detailDialog
                ?.let { dialog ->

                    if (dialog.isShowing &&
                        dialog.isSameMusic(
                            activity.getPlayingMusicItem()?.music_id ?: ""
                        )
                    ) {

                        dialog.setProgressTime(
                            TimeUtils.formatDurationHms(position)
                        )

                        dialog.setSeekProgress(position)

                        dialog.setPlaying(false)

                    }

                }

            activity.findViewById<AIMusicGlobalMusicPlayerCard>(R.id.cardGlobalMusicNewPlayer)
                ?.let {

                    it.setCurrentTime(TimeUtils.formatDurationHms(position))
                    it.setProgress(position)
                    it.setPlayIcon(false)

                }

        }

        /**
         * Dismisses any loading indicator and shows a load-failure toast.
         */
        override fun onError() {

            activity.dismissLoading()

            ToastUtil.show("音乐加载失败")

        }

    }
}
