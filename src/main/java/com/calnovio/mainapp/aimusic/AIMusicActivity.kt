/*
 * Hosts the AI music screen: it attaches a music fragment into containerMusic, loads the music
 * config, wires the global player card to the shared AudioPlayer, and opens dialogs for creating,
 * uploading, recording, styling and viewing songs. Events from other screens arrive through
 * AIMusicLiveBus observers registered in initView. Create, upload and full-song requests report
 * back through callbacks. On success these close dialogs and post a create event, and on failure
 * they route the error code to handleCreateMusicError. Streamed text requests are gated by
 * taskRunning, which sendMusicStream sets through resetTaskState(true). It is cleared by
 * clearTaskRunning or by the create dialog's dismiss listener, and that listener also cancels
 * requestCall and empties the stream fields.
 */
package com.calnovio.mainapp.aimusic

import com.calnovio.mainapp.openLoginDefault
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.android.base.utils.android.NavigationBarUtils
import com.android.base.utils.android.SoftKeyboardUtils
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setGone
import com.android.base.utils.android.views.setOnDismissAction
import com.android.base.utils.android.views.setVisible
import com.app.base.AppContext
import com.app.base.audio.AudioPlayer
import com.app.base.widget.AppNavigationBar
import com.app.base.widget.dialog.ToastUtil
import com.google.gson.reflect.TypeToken
import com.calnovio.library.net.NetLibary
import com.calnovio.mainapp.AppNavigator
import com.calnovio.mainapp.aichat.data.MessageData
import com.calnovio.mainapp.aichat.data.MsgStreamData
import com.calnovio.mainapp.aimusic.livebus.AIMusicLiveBus
import com.calnovio.mainapp.aimusic.card.AIMusicGlobalMusicPlayerCard
import com.calnovio.mainapp.aimusic.data.AIMusicBundleData
import com.calnovio.mainapp.aimusic.data.AIMusicCfgData
import com.calnovio.mainapp.aimusic.data.AIMusicCreateParamsData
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
import com.calnovio.mainapp.aivideo.AIVideoViewModel
import com.calnovio.mainapp.data.MainViewModel
import com.calnovio.mainapp.data.model.CardData
import com.calnovio.mainapp.data.model.ConfigData
import com.android.sdk.cache.k
import cn.belnoro.android.l
import com.calnovio.mainapp.data.showConfirmDialog
import com.calnovio.mainapp.home.presentation.dialog.hasPaidAccess
import com.calnovio.mainapp.home.presentation.dialog.showQueueFullDialog
import com.calnovio.mainapp.home.presentation.dialog.showQueueFullTipDialog
import com.calnovio.mainapp.main.R
import com.calnovio.mainapp.utils.NavigationGuard
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.Call
import kotlin.jvm.internal.Ref
import javax.inject.Inject

@AndroidEntryPoint
@Route(path = "/app_main/ai_music")
class AIMusicActivity :
    Hilt_AIMusicActivity() {

    class ConfigDataCache : k<ConfigData>()

    //region Fields
    override fun getLayoutId(): Any {
        return R.layout.activity_ai_muisc
    }

    /**
     * Kind of the last started request: "user", "extend" (create with a non-empty base_music_id),
     * "upload" or "full_song". openBuyLingli passes it to the purchase dialog call.
     */
    private var musicType = ""

    /**
     * Taken from the "ai_music_data" intent extra in onCreate, or a default AIMusicBundleData when
     * the extra is absent. Its isAutoShowCreate decides between auto-opening the create dialog and
     * the first-use guide.
     */
    internal var bundleData = AIMusicBundleData()
    /**
     * Set from attachAiMusic in initView; showAIMusicStyleDialog returns early while it is null.
     */
    private var musicFragment: Fragment? = null
    private val mainViewModel: MainViewModel by viewModels()
    internal val musicViewModel: AIMusicViewModel by viewModels()
    internal val videoViewModel: AIVideoViewModel by viewModels()
    internal val mutex = Mutex()
    /**
     * Null until LoadMusicCfgCallback runs; openMusicCard and showAIMusicStyleDialog do nothing
     * while it is null.
     */
    internal var musicCfg: AIMusicCfgData? = null
    internal var createDialog: AIMusicCreateDialog? = null
    internal var styleDialog: AIMusicStyleDialog? = null
    /**
     * True while a stream request is in flight, and openMusicCard and sendMusicStream refuse to
     * start while it is set. It is set by resetTaskState(true) and cleared by clearTaskRunning and
     * by the create dialog's dismiss.
     */
    internal var taskRunning = false
    /**
     * Stream buffers, all reset together by resetTaskState before each new stream and when the
     * create dialog closes.
     */
    internal var streamContent = ""
    internal var streamEnded = false
    internal val streamMessages = mutableListOf<String>()
    internal var streamData: MsgStreamData? = null

    internal var detailDialog: AIMusicDetailDialog? = null
    /**
     * Song held by the global player card, compared by music_id. It is changed only inside this
     * class, by toggleGlobalPlay and by the rename observer.
     */
    var playingItem: AIMusicItemData? = null
        private set

    @Inject
    lateinit var mainNavigator: AppNavigator

    internal val separator = "  "

    /**
     * Call of the current stream, handed back by musicViewModel.sendMusicStream and cancelled when
     * the create dialog is dismissed.
     */
    internal var requestCall: Call? = null
    //endregion

    //region Lifecycle Methods
    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate so that bundleData is already set should the base onCreate
        // reach initView, which reads it.
        bundleData = intent.getParcelableExtra<AIMusicBundleData>("ai_music_data")
            ?: AIMusicBundleData()
        super.onCreate(savedInstanceState)
        com.zlw.main.recorderlib.RecordManager.getInstance().init(AppContext.accessor.appContext, false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        NavigationBarUtils.setup(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)

        val nbDrawMusic = findViewById<AppNavigationBar>(R.id.NbDrawMusic)
        nbDrawMusic.setBarBackgroundColor(0)
        nbDrawMusic.setLeftVisible(true)
        nbDrawMusic.setLeftClickListener { finish() }

        findViewById<ImageView>(R.id.btnMusicCreate).onDebouncedClick {
            openMusicCard()
        }
        findViewById<AIMusicGlobalMusicPlayerCard>(R.id.cardGlobalMusicPlayer).onDebouncedClick {
            playingItem?.let { setDetailMusicPlayer(it) }
        }

        // Shared player instance; onDestroy resets this same instance, and the listener set here
        // refers to this activity.
        AudioPlayer.getOrCreate().init(this)
        AudioPlayer.getOrCreate().setListener(PlayingListener(this))

        musicFragment = mainNavigator.attachAiMusic(R.id.containerMusic, bundleData)
        // The config arrives asynchronously; until LoadMusicCfgCallback runs, musicCfg stays null.
        musicViewModel.loadMusicCfg(LoadMusicCfgCallback(this))

        with(AIMusicLiveBus){
            mutableLiveData<AIMusicItemData>("receiver_ai_music_global_play").observe(this@AIMusicActivity) { toggleGlobalPlay(it) }
            mutableLiveData<AIMusicItemData>("receiver_ai_music_detail_play").observe(this@AIMusicActivity) { setDetailMusicPlayer(it) }
            // Rebinds the card only when the renamed song is the one the global player holds;
            // renames of other songs are ignored here.
            mutableLiveData<AIMusicItemData>("receiver_ai_music_name_modify").observe(this@AIMusicActivity) {
                if (it.music_id == playingItem?.music_id) {
                    playingItem = it
                    findViewById<AIMusicGlobalMusicPlayerCard>(R.id.cardGlobalMusicPlayer)?.bind(it)
                }
            }
            // The music card posts AIChatBundleData; the observer turns it into an AI-lyric stream.
            mutableLiveData<Any>("receiver_ai_music_ai_lyric").observe(this@AIMusicActivity, AutoSendAIMusicActivityObserver<Any>(this@AIMusicActivity))
        }

        musicViewModel.initUpload(this)

        // Auto-open path: it waits 500 ms after setup before showing an empty create dialog, and
        // only when NavigationGuard.check passes.
        if(bundleData.isAutoShowCreate && NavigationGuard.check(mainNavigator)){
            lifecycleScope.launch {
                delay(500)
                showCreateDialog(null)
            }
        }
        // The first-use guide shows at most once. The flag is written false before the guide
        // appears, so leaving without tapping OK still keeps it hidden next time. It is skipped
        // entirely when the create dialog opens automatically.
        if(!bundleData.isAutoShowCreate && AppContext.accessor.storageManager.stableStorage().getBoolean("is_guide_first_use_music", true)){
            AppContext.accessor.storageManager.stableStorage().putBoolean("is_guide_first_use_music", false)
            findViewById<ConstraintLayout>(R.id.containerGuideMusicFirst).setVisible()
            // The bar background changes while the guide overlay is up and goes back to 0 when OK
            // closes it.
            findViewById<AppNavigationBar>(R.id.NbDrawMusic).setBarBackgroundColor(-1)
            findViewById<ImageView>(R.id.ivMusicGuideOK).onDebouncedClick {
                findViewById<ConstraintLayout>(R.id.containerGuideMusicFirst).setGone()
                findViewById<AppNavigationBar>(R.id.NbDrawMusic).setBarBackgroundColor(0)
            }
        }

        musicViewModel.initTaskConfig()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 20001: result of the audio file picker
        if (requestCode == 20001 && resultCode == RESULT_OK) {
            // A result without a URI is ignored.
            val uri = data?.data ?: return
            showUploadLocalDialog(uri)
        }
    }

    override fun onDestroy() {
        AudioPlayer.getOrCreate().reset()
        super.onDestroy()
    }
    //endregion

    internal fun openMusicCard(){
        // Opens the article card named by musicCfg.music_card. It is blocked while a stream task
        // runs and does nothing when the config or its card is missing.
        if(taskRunning){
            ToastUtil.show("有任务正在进行中")
            return
        }
        musicCfg?.music_card?.also {
            mainNavigator.openMyArticle(CardData(it.ty, it.title), 1)
        }
    }

    internal fun refreshLingliBalance() {
        // The balance is fetched only for accounts with paid access, and the result callback is
        // empty.
        if (hasPaidAccess()) {
            mainViewModel.getLingliBalance { }
        }
    }

    //region UI Methods
    fun showCreateDialog(musicData: AIMusicItemData?) {
        // Dims the screen behind the dialog; the dismiss listener below hides the mask again.
        findViewById<View>(R.id.bgMask)?.setVisible()
        val dialog = l.L0(this@AIMusicActivity, musicData, musicViewModel, AIMusicActivityShowCreateDialog1(this@AIMusicActivity))
        createDialog = dialog
        // Closing the create dialog cancels any running stream call and clears taskRunning and the
        // stream buffers, so the next open starts from a clean state.
        dialog?.setOnDismissListener {
            findViewById<View>(R.id.bgMask)?.setGone()
            requestCall?.cancel()
            resetTaskState()
        }
    }

    internal fun setDetailMusicPlayer(musicData: AIMusicItemData) {
        // isNewPlay is cleared when the item is already in the global player. For example, opening
        // details for music_id 7 while 7 is the playingItem passes the item on with isNewPlay
        // false.
        if (musicData.isNewPlay) {
            if (musicData.music_id == playingItem?.music_id) {
                musicData.isNewPlay = false
            }
        }
        // detailDialog is reset on dismiss, so it is non-null only while that dialog is open.
        detailDialog = l.M0(
            this,
            musicData,
            musicViewModel,
            DetailPlayerInit(this)
        ).apply { setOnDismissAction { detailDialog = null } }
    }

    internal fun toggleGlobalPlay(musicData: AIMusicItemData) {
        // If the same song is playing, a toast appears unless isNewPlay is set, in which case
        // nothing happens. If the same song is paused, the card toggles playback. A different song
        // becomes playingItem, and the card is shown and rebound.
        if (playingItem?.music_id == musicData.music_id) {
            if (AudioPlayer.getOrCreate().isPlaying()) {
                if (!musicData.isNewPlay) {
                    ToastUtil.show("当前正在播放该首歌曲")
                }
            } else {
                findViewById<AIMusicGlobalMusicPlayerCard>(R.id.cardGlobalMusicPlayer)?.togglePlay()
            }
        } else {
            playingItem = musicData
            findViewById<AIMusicGlobalMusicPlayerCard>(R.id.cardGlobalMusicPlayer)?.also {
                it.setVisible()
                it.bind(musicData)
            }
        }
    }

    internal fun showAIMusicStyleDialog() {
        // Needs both the loaded config and the attached fragment; otherwise it returns without
        // showing anything.
        val musicCfg = musicCfg ?: return
        musicFragment ?: return
        styleDialog = l.P0(
            this@AIMusicActivity,
            musicCfg,
            musicFragment!!,
            AIMusicActivityShowAIMusicStyleDialog1(this@AIMusicActivity)
        ).apply {
            // The dismiss action runs AIMusicActivityShowAIMusicStyleDialog2 before clearing
            // styleDialog.
            setOnDismissAction {
                AIMusicActivityShowAIMusicStyleDialog2(this@AIMusicActivity).invoke()
                styleDialog = null
            }
        }
    }

    //endregion

    internal fun createMusic(params: AIMusicCreateParamsData) {
        showLoading()
        musicType = "user"
        // For example, a base_music_id of "" keeps "user", and any other value gives "extend". On
        // error the params go to handleCreateMusicError as createParams, so a 10033 can offer a
        // fast-mode retry of this request.
        if (params.base_music_id.isNotEmpty()) {
            musicType = "extend"
        }
        musicViewModel.createMusic(params) { data ->
            dismissLoading()
            if (data.error.isEmpty()) {
                createDialog?.dismiss()
                AIMusicLiveBus.postCreate(true)
            } else {
                handleCreateMusicError(data.errorCode, data.error, createParams = params)
            }
        }
    }

    fun uploadMusic(paramsData: AIMusicUploadParamsData) {
        showLoading()
        musicType = "upload"
        musicViewModel.uploadMusic(paramsData) { data ->
            dismissLoading()
            // Success closes every upload dialog and the create dialog. Errors pass no params, so
            // a 10033 from here always ends at the queue tip dialog without a retry.
            if (data.error.isEmpty()) {
                uploadLocalDialog?.dismiss()
                uploadRecordDialog?.dismiss()
                uploadVoiceDialog?.dismiss()
                createDialog?.dismiss()

                AIMusicLiveBus.postCreate(true)
            } else {
                handleCreateMusicError(data.errorCode, data.error)
            }
        }
    }

    fun fullMusic(paramsData: AIMusicFullParamsData) {
        showLoading()
        musicType = "full_song"
        musicViewModel.fullMusic(paramsData) { data ->
            dismissLoading()
            // Success posts the create event from a coroutine in lifecycleScope. Errors pass
            // paramsData as fullParams, which enables the fast-mode retry on 10033.
            if (data.error.isEmpty()) {
                lifecycleScope.launch {
                    AIMusicLiveBus.postCreate(true)
                }
            } else {
                handleCreateMusicError(data.errorCode, data.error, paramsData)
            }
        }
    }

    fun checkRecordVoicePermission() {
        // With permission, recording starts at once in the record dialog. Without it, a confirm
        // dialog explains the microphone use, and its confirm button requests the permission.
        if (musicViewModel.isOpenRecodePermission(this@AIMusicActivity)) {
            uploadRecordDialog?.startRecording()
        } else {
            showConfirmDialog(this) {
                title = "提醒"
                widthPercent = 0.9f
                message = "将开启您的麦克风权限用于录音"
                confirmText = "确定"
                confirm = { requestRecordVoicePermission() }
            }
        }
    }

    fun openBuyLingli() {
        // Needs the "common_config" entity; without it nothing opens. modelKey is the first music
        // model's key, or "suno" when that list is null or empty. musicType from the last request
        // goes along.
        val config = AppContext.accessor.storageManager.stableStorage()
            .getEntity<ConfigData>("common_config", object : TypeToken<ConfigData>() {}.type)
        if (config != null) {
            val music = config.models.music
            val modelKey = if (music.isNullOrEmpty()) "suno" else music[0].modelKey
            mainNavigator.openAiDialog(config.profile.buyLingilUrl, false, modelKey, musicType, false)
        }
    }

    //region Task Management Methods
    internal fun sendMusicStream(params: AIMusicRandomParamsData) {
        // Order matters: it rejects when busy or offline, then resetTaskState(true) marks the task
        // running and clears old stream state. Only then does the dialog show loading for this
        // streamType. The trailing lambda stores the Call so that dismissing the dialog can cancel
        // it.
        if(taskRunning){
            ToastUtil.show("有任务正在进行中")
            return
        }

        if(!AppContext.accessor.appContext.checkNetwork(true)){
            return
        }

        SoftKeyboardUtils.hideSoftInput(this)
        resetTaskState(true)

        createDialog?.updateRandomLoading(params.streamType, true)

        musicViewModel.sendMusicStream(
            params,
            SendMusicStreamCallBack(this, params)
        ) { requestCall = it }
    }

    // Reveals the streamed text step by step in the create dialog
    internal fun showLocalStream(content: String, streamType: Int) {
        // Cached chunks are revealed one after another (AIMusicActivityShowLocalStream1), and the
        // final result is applied once no chunk is left.
        val tempContentSize = Ref.IntRef()
        // Runs on the main dispatcher because the reveal updates the create dialog.
        lifecycleScope.launch(Dispatchers.Main) {
            AIMusicActivityShowLocalStream1(this@AIMusicActivity, content, tempContentSize, streamType)
        }
    }

    internal fun streamErrorDataHandle(data: MessageData, type: Int) {
        // Zero means no error and returns at once. 10042 and 2011 start the plan check and leave
        // taskRunning unchanged, while every other code clears it. For 2017 the purchase dialog
        // gets the key of the text model whose modelId equals type, or "" when none matches.
        if (data.errorCode == 0) return
        when(data.errorCode){
            10042 ,2011 -> {
                showTipDialog()
            }
            2017 -> {
                val config = AppContext.accessor.storageManager.stableStorage()
                    .getEntity<ConfigData>("common_config", object : TypeToken<ConfigData>() {}.type)
                if(config != null){
                    val modelKey = config.models.text.find { it.modelId == type }?.modelKey ?: ""
                    mainNavigator.openAiDialog(config.profile.buyLingilUrl, false, modelKey, "text", false)
                }
                clearTaskRunning()
            }
            10033 -> {
                if(hasPaidAccess()){
                    showQueueFullDialog(this, musicViewModel.taskLimitContent) { }
                }else{
                    showQueueFullTipDialog(this, musicViewModel.taskLimitContent) { }
                }
                clearTaskRunning()
            }
            20000 , 20001 -> {
                NetLibary.getInstance().apiHandler.isLoginExpired()
                clearTaskRunning()
            }
            2013 , 2014 , 2015 ->{
                ToastUtil.show(if (data.errorMsg.isNotEmpty()) data.errorMsg else "发送失败")
                clearTaskRunning()
            }
            else ->{
                ToastUtil.show(if (data.errorMsg.isNotEmpty()) data.errorMsg else "生成失败")
                clearTaskRunning()
            }
        }
    }

    internal fun handleStreamData(streamData: MsgStreamData, streamType: Int){
        // Falls back to a single space when the answer content is missing, then ends the task.
        createDialog?.setContent(streamType, streamData.qa_result?.a?.content ?: " ", true)
        clearTaskRunning()
    }

    internal fun clearTaskRunning() {
        taskRunning = false
    }

    /**
     * The default false ends a task; sendMusicStream passes true to start one with empty buffers.
     */
    private fun resetTaskState(running: Boolean = false) {
        taskRunning = running
        streamContent = ""
        streamEnded = false
        streamMessages.clear()
        streamData = null
    }
    //endregion

    //region File Handling Methods
    internal var uploadLocalDialog: AIMusicUploadLocalDialog? = null
    internal var uploadRecordDialog: AIMusicUploadRecordDialog? = null
    /**
     * Built once and only re-shown afterwards; unlike the record dialog it is not cleared on
     * dismiss.
     */
    private var uploadVoiceDialog: AIMusicUploadVoiceDialog? = null

    internal fun openFilePicker() {
        // The picker opens only when NavigationGuard.check passes.
        if(NavigationGuard.check(mainNavigator)){
            mainViewModel.openFilePicker(this)
        }
    }

    internal fun requestRecordVoicePermission() {
        musicViewModel.requestRecordVoicePermission(this@AIMusicActivity) {
            uploadRecordDialog?.startRecording()
        }
    }

    internal fun uploadFile(uri: Uri) {
        // Returns before the loading indicator appears when checkNetwork fails.
        if (!AppContext.accessor.appContext.checkNetwork(true)) {
            return
        }
        showLoading()
        musicViewModel.uploadFile(this@AIMusicActivity, uri, UploadFileCallback(this@AIMusicActivity))
    }
    //endregion

    //region File Picker Dialogs
    private fun showUploadLocalDialog(uri: Uri) {
        // Built for the URI picked in onActivityResult.
        uploadLocalDialog = l.Q0(this, uri, UploadLocalDialogAction(this, uri))
    }

    internal fun showUploadRecordDialog() {
        // The field is cleared on dismiss, so the startRecording calls in
        // checkRecordVoicePermission and requestRecordVoicePermission do nothing without an open
        // record dialog.
        uploadRecordDialog = l.R0(this, musicViewModel, UploadRecordDialogAction(this))
            .apply {
                setOnDismissAction {
                    uploadRecordDialog = null
                }
            }
    }

    internal fun showUploadVoiceDialog(){
        if(uploadVoiceDialog == null){
            // Start picks a file, stop opens the record dialog, and cancel goes to openBuyLingli.
            uploadVoiceDialog = AIMusicUploadVoiceLauncher.showUploadVoiceDialog(this) {
                startCallback = { openFilePicker() }
                stopCallback = { showUploadRecordDialog() }
                cancelCallback = { openBuyLingli() }
            }
        }else{
            uploadVoiceDialog?.show()
        }
    }
    //endregion

    //region Error Handling Methods
    private fun showTipDialog() {
        // Loading shows before checkPlan("music"), and AIMusicActivityShowTipDialog1 receives the
        // reply.
        showLoading()
        mainViewModel.checkPlan("music", AIMusicActivityShowTipDialog1(this))
    }

    internal fun handleCreateMusicError(errorCode: Int, error: String, fullParams: AIMusicFullParamsData? = null, createParams: AIMusicCreateParamsData? = null){
        // 401 opens login, 2011 and 10042 check the plan, and 2017 closes the create dialog and
        // opens purchase. For 10033, a paid account with params gets the queue-full dialog. For
        // example, fullMusic failing with 10033 there offers a confirm that resends its params
        // with fast_model true. No params, as from uploadMusic, or no paid access shows only the
        // tip dialog.
        when (errorCode) {
            401 -> {
                mainNavigator.openLoginDefault()
            }

            2011, 10042 -> {
                showTipDialog()
            }

            2017 -> {
                createDialog?.dismiss()
                openBuyLingli()
            }
            10033 -> {
                if (fullParams == null && createParams == null) {
                    showQueueFullTipDialog(
                        this,
                        musicViewModel.taskLimitContent
                    ) { }
                    return
                }
                if (hasPaidAccess()) {
                    showQueueFullDialog(
                        this,
                        musicViewModel.taskLimitContent
                    ) {
                        // Retries the request that failed in fast mode.
                        onConfirm = FastModelRetryCallback(this@AIMusicActivity, fullParams, createParams)
                    }
                } else {
                    showQueueFullTipDialog(
                        this,
                        musicViewModel.taskLimitContent
                    ) { }
                }
            }

            else -> {
                ToastUtil.show(if (error.isEmpty()) "生成失败" else error)
            }
        }
    }
    //endregion

}
