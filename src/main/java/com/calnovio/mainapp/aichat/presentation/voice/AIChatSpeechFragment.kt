/*
 * Runs a voice conversation screen. It listens through RecordVoiceManagerV2, sends the recognised
 * text to AIChatViewModel.chatSpeech under a fresh seqId, takes the streamed reply from a
 * ChatLiveBus channel and plays its audio through AudioPlayManager. Three SingleLiveData fields
 * (asrStatus, ttsState and playState) hold the recognition, request and playback phases. Observers
 * set up in subscribeEvents map each phase onto the views, while click handlers and playback
 * callbacks post the next phase. The seqId links a request to its reply. The selected voice role
 * is stored under "VOICE_ID", and request error codes send the user to purchase or subscription
 * screens.
 */
package com.calnovio.mainapp.aichat.presentation.voice

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.os.SystemClock
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import cn.belnoro.android.Q
import cn.belnoro.android.V
import cn.belnoro.android.X0
import cn.belnoro.android.l0
import com.airbnb.lottie.LottieAnimationView
import com.android.base.app.fragment.tools.FragmentArgumentProperty
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setGone
import com.android.base.utils.android.views.setVisible
import com.android.base.utils.android.views.setVisibleOrGone
import com.android.sdk.social.wechat.SingleLiveData
import com.app.base.AppContext
import com.app.base.utils.CommonConfigUtil
import com.app.base.voiceV2.RecordVoiceManagerV2
import com.app.base.widget.dialog.ToastUtil
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ScreenUtils
import com.google.gson.reflect.TypeToken
import com.calnovio.lib.collect.utils.Md5Utils
import com.calnovio.lib_data_report.GravityEngineSDKUtil
import com.calnovio.mainapp.AppNavigator
import com.calnovio.mainapp.aichat.i.ChatLiveBus
import com.calnovio.mainapp.aichat.data.AudioData
import com.calnovio.mainapp.aichat.data.MsgStreamData
import com.calnovio.mainapp.aichat.data.VoiceRoleData
import com.calnovio.mainapp.aichat.presentation.AIChatViewModel
import com.calnovio.mainapp.aichat.presentation.voice.data.AsrStatus
import com.calnovio.mainapp.aichat.presentation.voice.data.PlayState
import com.calnovio.mainapp.aichat.presentation.voice.data.TtsState
import com.calnovio.mainapp.aichat.presentation.voice.widget.JumpingBigCard
import com.calnovio.mainapp.aichat.presentation.voice.widget.JumpingNotesCard
import com.calnovio.mainapp.audio.AudioPlayManager
import com.calnovio.mainapp.data.MainViewModel
import com.calnovio.mainapp.data.model.ConfigData
import com.calnovio.mainapp.home.data.AgentData
import com.calnovio.mainapp.home.data.AgentLingliData
import com.calnovio.mainapp.home.presentation.dialog.hasPaidAccess
import com.calnovio.mainapp.home.presentation.dialog.showQueueFullDialog
import com.calnovio.mainapp.main.R
import com.calnovio.mainapp.socket.SocketMessageDispatcher
import com.calnovio.mainapp.subscription.data.SubscribeBundleData
import com.calnovio.mainapp.utils.AnimationUtils2
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import log.core.Logger

/**
 * Hilt generates the base class Hilt_AIChatSpeechFragment, which performs field injection of
 * mMainNavigator when the fragment is attached.
 */
@AndroidEntryPoint
class AIChatSpeechFragment : Hilt_AIChatSpeechFragment() {

    /**
     * Used to open the agent page (balance click), the AI dialog (error 2017) and the subscription
     * page (errors 10042 and 2011).
     */
    @Inject
    lateinit var mMainNavigator: AppNavigator

    /**
     * Read from the fragment arguments. It is sent with each speech request, checked by
     * useIntegralVoice and used to look up the text model key when error 2017 occurs.
     */
    val modelId: Int by FragmentArgumentProperty("ai_chat_data_model_id")
    private val modelName: String by FragmentArgumentProperty("ai_chat_data_model_name")
    /**
     * This can start empty. The first streamed reply then fills it, and every later chatSpeech
     * call sends it so the requests stay in one session.
     */
    var sessionId: String by FragmentArgumentProperty("ai_chat_data_session_id")
    private val temperature: Float by FragmentArgumentProperty("ai_chat_data_temperature")

    /**
     * Both view models are scoped to this fragment, so they are not shared with the hosting
     * activity.
     */
    val chatViewModel: AIChatViewModel by viewModels()
    private val mainViewModel: MainViewModel by viewModels()

    /**
     * Identifies the request in flight. It is empty when none is pending. chatSpeech sets it, a
     * confirmed cancel clears it, and onStreamData drops replies whose seq_id differs.
     */
    internal var seqId: String = ""

    private var pauseBgAnimator: AnimatorSet? = null
    /**
     * Request phase. chatSpeech posts TTS_SUBMIT, resetVoiceState posts TTS_NONE, and
     * onSpeechButtonClick and onCompletion branch on its current value.
     */
    internal var ttsState: MutableLiveData<TtsState> = SingleLiveData()
    /**
     * Recognition phase. Its observer sets the tvState prompt and shows or hides the volume row.
     */
    internal val asrStatus: MutableLiveData<AsrStatus> = SingleLiveData()
    /**
     * Playback phase: PLAYING while reply audio plays, PAUSE when the user paused or a reply
     * finished, and NONE while listening or idle.
     */
    internal val playState: MutableLiveData<PlayState> = SingleLiveData()
    /**
     * Set to true when the user pauses. It is cleared on restart, on prepare and on completion.
     */
    internal var paused = false
    /**
     * Set to true only by onInterrupt. It stops restartRecordVoice and onCompletion from starting
     * to listen again, and onPrepared clears it.
     */
    internal var interrupted = false
    /**
     * True from the moment playback is prepared until TTS_END, completion or a playback error.
     */
    internal var speaking = false
    /**
     * Taken from elapsedRealtime in onPrepared. onCompletion subtracts it to measure how long the
     * reply played.
     */
    internal var startTime = 0L
    internal var voiceId = 0
    /**
     * Set by the voice dialog callback. While it is non-zero it replaces voiceId in requests. It
     * is not written to storage here, so the stored VOICE_ID stays unchanged.
     */
    internal var pendingVoiceId = 0
    /**
     * Makes the queue dialog show once per utterance. The retry from the dialog passes the gate,
     * and a request that goes out resets the flag.
     */
    internal var fastTipShown = false
    internal var voiceRoles = arrayListOf<VoiceRoleData>()
    private var volumeAnimator: AnimatorSet? = null
    /**
     * Time of the last accepted volume pulse. setVolume uses it to ignore pulses that arrive less
     * than 80 ms apart.
     */
    private var lastVolumeTime = 0L

    override fun getContentLayout(): Any = R.layout.fragment_voice_chat

    /**
     * Returns true so the back press is consumed here. The block passed to X0 calls onInterrupt.
     */
    override fun interceptBackPress(): Boolean {
        requireActivity().X0 {
            onInterrupt()
        }
        return true
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        // Keeps the screen awake while in voice chat. onDestroy clears the flag.
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // The stored config may be absent. In that case tvBottomDesc keeps its layout text.
        val config = AppContext.storageManager.stableStorage()
            .getEntity("common_config", object : TypeToken<ConfigData>() {}.type) as ConfigData?
        config?.let {
            requireView().findViewById<TextView>(R.id.tvBottomDesc).text =
                config.modelShowTip.assistant
        }
        requireView().findViewById<ImageView>(R.id.ivStop).onDebouncedClick {
            onSpeechButtonClick()
        }
        requireView().findViewById<ImageView>(R.id.ivVoiceSwitch).onDebouncedClick {
            showVoiceSelect()
        }
        requireView().findViewById<ImageView>(R.id.ivPlayState).onDebouncedClick {
            togglePlayState()
        }
        requireView().findViewById<ConstraintLayout>(R.id.clState).onDebouncedClick {
            chatSpeed()
        }
        // The coroutine runs up to the delay and then suspends, so voiceId is loaded from storage
        // further down before the list callback calls checkDefaultVoice.
        lifecycleScope.launch {
            delay(300L)
            showDefaultLoading()
            chatViewModel.voiceList { list ->
                dismissLoading()
                // A null list leaves voiceRoles empty, and showVoiceSelect then refuses to open.
                if (list != null) {
                    voiceRoles = ArrayList(list)
                    checkDefaultVoice()
                }
            }
        }
        // The stored voice is used, or 507 if none was stored. checkDefaultVoice replaces it if
        // the role list does not contain it.
        voiceId = AppContext.storageManager.stableStorage().getInt("VOICE_ID", 507)
        val paramsState = requireView().findViewById<ConstraintLayout>(R.id.speechContent)
            .layoutParams as ConstraintLayout.LayoutParams
        // Height divided by width decides the layout. For example, 1920/1080 ≈ 1.78 shrinks the
        // content area, while 2400/1080 ≈ 2.22 keeps the layout sizes.
        if (ScreenUtils.getScreenHeight() * 1.0f / ScreenUtils.getScreenWidth() <= 2) {
            // 屏幕高宽比不超过2时缩小内容区域
            paramsState.topMargin = Q(36)
            paramsState.height = Q(280)
            // The same width value is used for ivContent, ivPauseBg and lottieThinking, so all
            // three stay square and the same size.
            val width = Q(220)
            requireView().findViewById<ImageView>(R.id.ivContent).layoutParams.width = width
            requireView().findViewById<ImageView>(R.id.ivContent).layoutParams.height = width
            requireView().findViewById<ImageView>(R.id.ivPauseBg).layoutParams.width = width
            requireView().findViewById<ImageView>(R.id.ivPauseBg).layoutParams.height = width
            requireView().findViewById<LottieAnimationView>(R.id.lottieThinking).layoutParams.height =
                width
            requireView().findViewById<LottieAnimationView>(R.id.lottieThinking).layoutParams.width =
                width
        }
        showLingli()
        chatViewModel.initConfigData()
    }

    override fun subscribeEvents() {
        //语音回答结果
        ChatLiveBus.mutableLiveData<MsgStreamData>("receiver_ai_draw_img_detail_favorite").observe(this) { data ->
            if (sessionId.isEmpty()) {
                // Only the first reply's session id is adopted. Later replies never overwrite a
                // non-empty sessionId.
                sessionId = data.session_id
            }
            // Every reply arriving on this channel goes through onStreamData, which filters by
            // seqId.
            onStreamData(data)
        }
        //语音回复文案状态
        asrStatus.observe(this) {
            Logger.log("<<<<<<<asrState<<$it")
            when (it) {
                AsrStatus.STATUS_START -> {
                    requireView().findViewById<TextView>(R.id.tvState).text = "你可以开始说话"
                    requireView().findViewById<LinearLayout>(R.id.llVoice).setVisible()
                    requireView().findViewById<ImageView>(R.id.ivContent).setVisible()
                    requireView().findViewById<ImageView>(R.id.ivInterrupt).setGone()
                    requireView().findViewById<LottieAnimationView>(R.id.lottieThinking).setGone()
                    updateStateTextColor()
                    // The generic prompt is set first. This lookup then replaces it with the
                    // role's name only if the current voiceId matches a loaded role.
                    lifecycleScope.launch {
                        voiceRoles.find { it.voice_id == voiceId }?.name?.let {
                            requireView().findViewById<TextView>(R.id.tvState).text = "正在和${it}说话"
                            updateStateTextColor()
                        }
                    }
                }

                AsrStatus.STATUS_PROCESSING -> {
                    requireView().findViewById<LinearLayout>(R.id.llVoice).setVisible()
                    requireView().findViewById<ImageView>(R.id.ivInterrupt).setGone()
                    requireView().findViewById<LottieAnimationView>(R.id.lottieThinking).setGone()
                    requireView().findViewById<TextView>(R.id.tvState).text = "正在听..."
                    updateStateTextColor()
                }

                // Only the prompt changes. A later tap on ivStop sees STATUS_ERROR and resets all
                // three phases.
                AsrStatus.STATUS_ERROR -> {
                    requireView().findViewById<TextView>(R.id.tvState).text = "点击重试"
                    updateStateTextColor()
                }

                AsrStatus.STATUS_END -> {
                    requireView().findViewById<LinearLayout>(R.id.llVoice).setGone()
                    requireView().findViewById<ImageView>(R.id.ivInterrupt).setGone()
                    requireView().findViewById<TextView>(R.id.tvState).text = "点击打断"
                    updateStateTextColor()
                }

                AsrStatus.STATUS_PAUSE -> {
                    requireView().findViewById<TextView>(R.id.tvState).text = "点击恢复"
                    requireView().findViewById<LinearLayout>(R.id.llVoice).setGone()
                    requireView().findViewById<ImageView>(R.id.ivInterrupt).setGone()
                    updateStateTextColor()
                }

                else -> {

                }
            }
        }
        ttsState.observe(this) {
            Logger.log("<<<<<<<ttsState<<$it")
            when (it) {
                TtsState.TTS_SUBMIT -> {
                    requireView().findViewById<ImageView>(R.id.ivPlayState)
                        .setImageResource(R.drawable.icon_interrupt)
                    // The thinking animation replaces ivContent while the request waits for a
                    // reply.
                    setContentVisibility(true)
                }

                TtsState.TTS_STARTED -> {
                    setContentVisibility(false)
                }

                // TTS_END only clears speaking and leaves the views as they are.
                TtsState.TTS_END -> speaking = false
                TtsState.TTS_ERROR -> {
                    setContentVisibility(false)
                }

                else -> {

                }
            }
        }
        playState.observe(this) {
            when (it) {
                PlayState.PLAYING -> {
                    requireView().findViewById<ImageView>(R.id.ivPlayState)
                        .setImageResource(R.drawable.icon_interrupt)
                    requireView().findViewById<ImageView>(R.id.ivInterrupt).setGone()
                    requireView().findViewById<TextView>(R.id.tvState).text = "点击打断"
                    requireView().findViewById<ImageView>(R.id.ivPauseBg).setGone()
                    requireView().findViewById<ImageView>(R.id.ivContent).setGone()
                    // During playback bigBoll replaces ivContent and the pause background, and any
                    // running pause animation is stopped.
                    requireView().findViewById<JumpingBigCard>(R.id.bigBoll).setVisible()
                    cancelPauseAnimation()
                    updateStateTextColor()
                }

                PlayState.PAUSE -> {
                    requireView().findViewById<ImageView>(R.id.ivPlayState)
                        .setImageResource(R.drawable.icon_play_voice)

                    requireView().findViewById<ImageView>(R.id.ivContent).setGone()
                    requireView().findViewById<JumpingBigCard>(R.id.bigBoll).setGone()
                    requireView().findViewById<ImageView>(R.id.ivPauseBg).setVisible()

                    // While paused, ivPauseBg is shown and slowly scales up.
                    startPauseBgAnimation()
                }

                PlayState.NONE -> {
                    requireView().findViewById<ImageView>(R.id.ivPlayState)
                        .setImageResource(R.drawable.icon_pause_voice)
                    requireView().findViewById<ImageView>(R.id.ivPauseBg).setGone()
                    requireView().findViewById<ImageView>(R.id.ivContent).setVisible()
                    requireView().findViewById<JumpingBigCard>(R.id.bigBoll).setGone()
                    cancelPauseAnimation()
                }

                else -> {

                }
            }
        }
    }

    /**
     * Clears the keep-screen-on flag added in onViewPrepared.
     */
    override fun onDestroy() {
        super.onDestroy()
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * The checks run in order, and the first match decides. For example, PAUSE together with
     * TTS_SUBMIT starts listening rather than cancelling. With all phases at NONE or READY nothing
     * happens.
     */
    internal fun onSpeechButtonClick() {
        if (playState.value == PlayState.PAUSE) {
            startRecordVoice()
            return
        }
        if (ttsState.value == TtsState.TTS_SUBMIT) {
            cancelRequest()
            return
        }
        if (ttsState.value == TtsState.TTS_STARTED) {
            resetVoiceState()
            return
        }
        if (ttsState.value == TtsState.TTS_ERROR || asrStatus.value == AsrStatus.STATUS_ERROR) {
            resetVoiceState()
            return
        }
        if (playState.value == PlayState.PAUSE) {
            resetVoiceState()
            return
        }

    }

    /**
     * PLAYING or NONE pauses both recognition and audio. PAUSE starts listening when no audio is
     * playing; otherwise it stops the audio and moves to NONE.
     */
    internal fun togglePlayState() {
        val value = playState.value
        if (value == PlayState.PLAYING || value == PlayState.NONE) {
            paused = true
            RecordVoiceManagerV2.getInstance().stopRecognition()
            // postValue applies asynchronously, so playState.value still reads the old phase until
            // the main thread handles the post.
            playState.postValue(PlayState.PAUSE)
            asrStatus.postValue(AsrStatus.STATUS_PAUSE)
            AudioPlayManager.instance.pause()
            return
        }
        if (value == PlayState.PAUSE) {
            if (!AudioPlayManager.instance.isPlaying()) {
                startRecordVoice()
                return
            }
            playState.postValue(PlayState.NONE)
            AudioPlayManager.instance.stop()
        }
    }

    /**
     * The request runs only if checkNetwork(true) passes. The loading dialog is dismissed in the
     * callback, whatever its result.
     */
    internal fun chatSpeed() {
        if (AppContext.appContext.checkNetwork(true)) {
            showDefaultLoading()
            chatViewModel.speechSpeed(seqId) {
                dismissLoading()
            }
        }
    }

    internal fun onInterrupt() {
        // cancelRequest must run first because it uses seqId. Setting interrupted afterwards stops
        // playback callbacks from starting to listen again.
        cancelRequest()
        interrupted = true
        RecordVoiceManagerV2.getInstance().stopRecognition()
        AudioPlayManager.instance.release()
        pauseBgAnimator?.cancel()
        this.V()
    }

    private fun startPauseBgAnimation() {
        // Cancelling the previous animator keeps a single pause animation running. It scales from
        // 1 to 1.2 over 8 seconds.
        pauseBgAnimator?.cancel()
        val target = requireView().findViewById<ImageView>(R.id.ivPauseBg)
        pauseBgAnimator =
            AnimationUtils2.startScaleAnimation(target, startScale = 1f, relaiveScale = 1.2f, duration = 8_000L)
    }

    private fun cancelPauseAnimation() {
        if (pauseBgAnimator?.isRunning == true) {
            pauseBgAnimator?.cancel()
        }
    }

    /**
     * Hides both speed labels. With no seqId the state is reset at once. Otherwise the reset
     * happens only when the server confirms the cancel; on failure seqId and the phases stay as
     * they were.
     */
    internal fun cancelRequest() {
        requireView().findViewById<TextView>(R.id.tvSpeechSpeed).setGone()
        requireView().findViewById<TextView>(R.id.tvSpeechSpeeding).setGone()
        if (seqId.isEmpty()) {
            resetVoiceState()
            return
        }

        chatViewModel.cancelChatSpeech(seqId) {
            if (it) {
                seqId = ""
                resetVoiceState()
            }
        }
    }

    /**
     * Stops audio and puts all three phases back to their idle values. Callers use it after a
     * cancel, an error or a tap during TTS_STARTED.
     */
    private fun resetVoiceState() {
        AudioPlayManager.instance.stop()
        asrStatus.postValue(AsrStatus.STATUS_READY)
        ttsState.postValue(TtsState.TTS_NONE)
        playState.postValue(PlayState.NONE)
    }

    /**
     * Exactly one of ivContent and lottieThinking is visible. The Lottie animation plays only
     * while it is shown.
     */
    private fun setContentVisibility(isThinking: Boolean) {
        requireView().findViewById<ImageView>(R.id.ivContent).setVisibleOrGone(!isThinking)
        requireView().findViewById<LottieAnimationView>(R.id.lottieThinking)
            .setVisibleOrGone(isThinking)
        if (isThinking) {
            requireView().findViewById<LottieAnimationView>(R.id.lottieThinking).playAnimation()
        } else {
            requireView().findViewById<LottieAnimationView>(R.id.lottieThinking).pauseAnimation()
        }
    }

    /**
     * Stops audio and recognition whenever the fragment leaves the foreground. onResume
     * reinitialises the recognizer.
     */
    override fun onPause() {
        super.onPause()
        AudioPlayManager.instance.stop()
        RecordVoiceManagerV2.getInstance().stopRecognition()
    }

    override fun onResume() {
        super.onResume()
        // After a 300 ms delay, checkNetworkState runs and posts READY or ERROR.
        lifecycleScope.launch {
            delay(300L)
            checkNetworkState()
        }
        refreshLingliBalance()
        // The fast-voice container is shown only to users with paid access.
        requireView().findViewById<LinearLayout>(R.id.containerVoiceFast)
            .setVisibleOrGone(hasPaidAccess())
    }

    private fun checkNetworkState() {
        // The SDK is initialised on every resume, before the network check.
        RecordVoiceManagerV2.getInstance().initSdk()
        if (!AppContext.appContext.checkNetwork(true)) {
            ToastUtil.show("网络异常，请稍后重试")
            asrStatus.postValue(AsrStatus.STATUS_ERROR)
            return
        }
        asrStatus.postValue(AsrStatus.STATUS_READY)
    }

    override fun onStop() {
        // Posts true on the background channel before the fragment stops.
        ChatLiveBus.mutableLiveData<Any>("receiver_ai_chat_activity_bg").postValue(true)
        super.onStop()
    }

    private fun updateStateTextColor() {
        val color = if (asrStatus.value == AsrStatus.STATUS_END || playState.value == PlayState.PLAYING) {
            R.color.font_f19
        } else {
            R.color.font_f19
        }

        requireView().findViewById<TextView>(R.id.tvState).setTextColor(ColorUtils.getColor(color))
    }

    /**
     * Pulses arriving within 80 ms of the last accepted one are dropped.
     */
    internal fun setVolume(volume: Int) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastVolumeTime < 80) {
            return
        }

        // Uses a safe call, so a layout without jumpCard skips the pulse.
        requireView().findViewById<JumpingNotesCard>(R.id.jumpCard)?.pulse(volume)

        // Volume is capped at 10, divided by 20 and added to 1, then the result is capped at 1.1.
        // For example, 0 gives 1.0, 1 gives 1.05, and 2 or more gives 1.1. A negative volume gives
        // a scale below 1.
        val relaiveScale = (1 + volume.coerceAtMost(10) * 1f / 20).coerceAtMost(1.1f)
        lastVolumeTime = currentTime
        val target = requireView().findViewById<ImageView>(R.id.ivContent)
        // Starting from the current scale means a new pulse continues from wherever the previous
        // one left ivContent.
        val scale = target.scaleX
        volumeAnimator?.l0 { }

        // 放大：从当前缩放值到relaiveScale
        val scaleUpXAnim =
            ObjectAnimator.ofFloat(target, "scaleX", scale, relaiveScale).setDuration(500)

        val scaleUpYAnim =
            ObjectAnimator.ofFloat(target, "scaleY", scale, relaiveScale).setDuration(500)

        // 缩回：从relaiveScale到1
        val scaleDownXAnim =
            ObjectAnimator.ofFloat(target, "scaleX", relaiveScale, 1f).setDuration(1000)

        val scaleDownYAnim =
            ObjectAnimator.ofFloat(target, "scaleY", relaiveScale, 1f).setDuration(1000)

        // X and Y scale up together over 500 ms, then both return to 1 over 1000 ms. The whole set
        // takes 1.5 s, so a pulse every 80 ms keeps replacing it.
        volumeAnimator = AnimatorSet().apply {
            play(scaleUpXAnim).with(scaleUpYAnim)  // 两个动画同时执行
            play(scaleDownXAnim).with(scaleDownYAnim)
                .after(scaleUpXAnim)
            start()
        }
    }

    internal fun showVoiceSelect() {
        try {
            if (voiceRoles.isEmpty()) {
                ToastUtil.show("声音列表异常，请稍后重试")
                return
            }
            // When idle, the screen is paused the same way togglePlayState pauses it before the
            // dialog opens.
            if (playState.value == PlayState.NONE) {
                paused = true
                RecordVoiceManagerV2.getInstance().stopRecognition()
                playState.postValue(PlayState.PAUSE)
                asrStatus.postValue(AsrStatus.STATUS_PAUSE)
                AudioPlayManager.instance.pause()
            }
            val builder = VoiceRoleState(requireContext())
            builder.apply {
                roleList = ArrayList(voiceRoles)
                // The dialog only records the choice. It applies from the next chatSpeech call.
                roleCallback = { pendingVoiceId = it.voice_id }
            }
            AIChatVoiceListDialog(builder).show()
        } catch (e: Exception) {
            Logger.log("error: $e")
        }
    }

    private fun startRecordVoice() {
        Logger.log("<<<<<<<<<<<startRecordVoice")
        // NONE is posted before recording starts, which restores ivContent and the play icon.
        playState.postValue(PlayState.NONE)
        // The manager requires StartRecordVoiceListener: it reports the begin of speech, the
        // volume pulse and the recognised text, which goes to chatSpeech.
        RecordVoiceManagerV2.getInstance().startRecording(StartRecordVoiceListener(this))
    }

    /** Listens again after a reply or an empty result, unless the call was hung up. */
    internal fun restartRecordVoice() {
        if (interrupted) return
        paused = false
        startRecordVoice()
    }

    internal fun chatSpeech(text: String) {
        // The network is checked before the empty-text check, so even an empty result shows the
        // error when offline.
        if (!AppContext.appContext.checkNetwork(true)) {
            ToastUtil.show("网络异常，请稍后重试")
            asrStatus.postValue(AsrStatus.STATUS_ERROR)
            return
        }

        if (text.isEmpty()) {
            return
        }
        // The queue dialog appears only when all four hold: the user reached the cost limit, the
        // model uses credits for voice, the fast switch is off, and the dialog has not been shown
        // for this text.
        if (AppContext.appDataSource.user().reachCost && chatViewModel.useIntegralVoice(modelId)
            && !requireView().findViewById<Switch>(R.id.switcherVoiceFast).isChecked && !fastTipShown
        ) {
            // Confirming sets fastTipShown and calls chatSpeech again with the same text. The gate
            // then passes.
            showQueueFullDialog(requireContext(), SpannableStringBuilder("")) {
                fastTipShown = true
                chatSpeech(text)
            }
            return
        }
        fastTipShown = false

        // The socket is connected before sending, because the reply comes back through ChatLiveBus
        // rather than through this callback.
        SocketMessageDispatcher.connect(requireContext())
        ttsState.postValue(TtsState.TTS_SUBMIT)
        // The new id is the MD5 of the current millisecond time. It replaces any earlier seqId, so
        // replies to older requests are dropped.
        seqId = Md5Utils.MD5(System.currentTimeMillis().toString())
        Logger.log("<<<<<<<<<onRecordResult=chatSpeech${text}")
        chatViewModel.chatSpeech(
            text,
            modelId,
            seqId,
            sessionId,
            if (pendingVoiceId == 0) voiceId else pendingVoiceId,
            requireView().findViewById<Switch>(R.id.switcherVoiceFast).isChecked
        ) {
            // The callback reports only request errors. Audio arrives later through onStreamData.
            handleVoiceData(it)
        }
    }

    private fun onStreamData(data: MsgStreamData) {
        // Any ret other than 1 shows the server message and moves both recognition and request to
        // their error phases.
        if (data.ret != 1) {
            ToastUtil.show(data.msg)
            ttsState.postValue(TtsState.TTS_ERROR)
            asrStatus.postValue(AsrStatus.STATUS_ERROR)
        } else {
            val message = data.qa_result?.a
            if (message != null) {
                // A reply for another request returns early, which skips hiding the speed labels
                // below.
                if (seqId != message.audio?.seq_id) return

                val responseConts = message.audio?.res_url
                // Audio plays only while the request is still TTS_SUBMIT and the URL is non-empty.
                // After a cancel or reset the phase is TTS_NONE and the reply is ignored.
                if (ttsState.value == TtsState.TTS_SUBMIT && !TextUtils.isEmpty(responseConts)) {
                    AudioPlayManager.instance.playAudio(responseConts, audioPlayManager, volumeCallback)
                }
            }
        }
        requireView().findViewById<TextView>(R.id.tvSpeechSpeed).setGone()
        requireView().findViewById<TextView>(R.id.tvSpeechSpeeding).setGone()
    }

    /**
     * Playback callbacks for reply audio. They post playState changes and update the speaking,
     * paused and interrupted flags.
     */
    private val audioPlayManager = object : AudioPlayManager.PlaybackListener {

        fun onStartedPlay() {
            Logger.log("onStartedPlay")
            playState.postValue(PlayState.PLAYING)
        }

        override fun onPrepared() = onPrepared(false)

        // With exist set to true only PLAYING is posted. The plain onPrepared override passes
        // false, which also resets the flags and records startTime.
        fun onPrepared(exist: Boolean) {
            if (exist) {
                playState.postValue(PlayState.PLAYING)
                return
            }

            interrupted = false
            paused = false
            speaking = true
            playState.postValue(PlayState.PLAYING)
            startTime = SystemClock.elapsedRealtime()

            Logger.log("onPrepared")
        }

        // Completion returns to PAUSE with the recognizer ready in every case. The rest is skipped
        // after an interrupt.
        // A stop caused by another source or a stop() is not a completion.
        override fun onStopped(isInterrupt: Boolean) = if (isInterrupt) onStoped() else onCompletion()

        // Example: a reply that plays for 800 ms does not restart listening, while one of 2500 ms
        // calls startRecordVoice.
        fun onCompletion() {
            paused = false
            playState.postValue(PlayState.PAUSE)
            asrStatus.postValue(AsrStatus.STATUS_READY)
            speaking = false
            if (interrupted) {
                return
            }

            val endTime = SystemClock.elapsedRealtime() - startTime
            if (endTime > 1000) {
                startRecordVoice()
            }

            // TTS_STARTED leads to a full reset, while TTS_SUBMIT only drops back to TTS_NONE, so
            // onSpeechButtonClick no longer treats the request as pending.
            if (ttsState.value == TtsState.TTS_STARTED) {
                resetVoiceState()
            } else if (ttsState.value == TtsState.TTS_SUBMIT) {
                ttsState.postValue(TtsState.TTS_NONE)
            }

            Logger.log(">>>>>>>>>audioCompletion, endTime=$endTime")
        }

        fun onDataSourceInvalid() {
        }

        override fun onError() = onError(null)

        // The message is ignored. Playback returns to NONE and recognition shows the error prompt.
        fun onError(msg: String?) {
            playState.postValue(PlayState.NONE)
            asrStatus.postValue(AsrStatus.STATUS_ERROR)
            speaking = false
        }

        fun onStoped() {
            Logger.log("onStop")
        }

    }

    /**
     * setVolume is launched on lifecycleScope so it touches the views on the main thread. The
     * float is truncated, so 3.9 becomes 3.
     */
    private val volumeCallback: (Float) -> Unit = { volume ->
        lifecycleScope.launch {
            setVolume(volume.toInt())
        }
    }

    /**
     * The balance is fetched only for users with paid access. showLingli then redraws the label.
     */
    internal fun refreshLingliBalance() {
        if (hasPaidAccess()) {
            mainViewModel.getLingliBalance {
                showLingli()
            }
        }
    }

    /**
     * Each call sets visibility and balance text and registers the click again. A click opens
     * agent 7 with the buy URL, but only if the config is stored.
     */
    private fun showLingli() {
        requireView().findViewById<TextView>(R.id.tvVoiceLingli).setVisibleOrGone(
            hasPaidAccess()
        )
        requireView().findViewById<TextView>(R.id.tvVoiceLingli).text =
            AppContext.appDataSource.user().integral.balance.toString()
        requireView().findViewById<TextView>(R.id.tvVoiceLingli).onDebouncedClick {
            val config = AppContext.storageManager.stableStorage()
                .getEntity("common_config", object : TypeToken<ConfigData>() {}.type) as ConfigData?
            if (config != null) {
                val lingliData = AgentLingliData()
                lingliData.url = config.profile.buyLingilUrl
                lingliData.action = true
                lingliData.key = ""
                lingliData.contentType = ""
                lingliData.isWarn = false
                mMainNavigator.openAgent(AgentData(7, lingliData = lingliData))
            }
        }
    }

    /**
     * Example: a stored 507 that is missing from the list, or a voiceId of 0, falls back to the
     * default role. A stored id that is in the list is kept.
     */
    internal fun checkDefaultVoice() {
        if (voiceId != 0) {
            if (voiceRoles.find { it.voice_id == voiceId } == null) {
                selectDefaultVoice()
            }
            return
        }
        selectDefaultVoice()
    }

    private fun selectDefaultVoice() {
        // Takes the first role marked default and ignores it if its id is not positive. If none
        // qualifies, voiceId keeps its current value.
        val voice = voiceRoles.find { it.default }?.voice_id?.takeIf { it > 0 }
        if (voice != null) {
            voiceId = voice
            AppContext.storageManager.stableStorage().putInt("VOICE_ID", voice)
        }
    }

    /**
     * errorCode 0 does nothing here. On any other code ttsState stays at TTS_SUBMIT, so a tap on
     * ivStop goes through cancelRequest.
     */
    internal fun handleVoiceData(data: AudioData) {
        if (data.errorCode != 0) {
            when (data.errorCode) {
                2017 -> {
                    val config = AppContext.storageManager.stableStorage()
                        .getEntity("common_config", object : TypeToken<ConfigData>() {}.type) as ConfigData?
                    if (config != null) {
                        val voice = config.models.voice
                        // The first voice model's key is used, or "azure" when the list is null or
                        // empty. modelKey falls back to an empty string if no text model matches
                        // modelId.
                        val aiKey = if (voice.isNullOrEmpty()) {
                            "azure"
                        } else {
                            voice[0].modelKey
                        }
                        val modelKey = config.models.text.find { it.modelId == modelId }?.modelKey ?: ""
                        mMainNavigator.openAiDialog(
                            config.profile.buyLingilUrl,
                            false,
                            modelKey,
                            "text",
                            false,
                            false,
                            aiKey
                        )
                    }
                }

                10042, 2011 -> {
                    val modelPrice = data.model_price
                    val payCount = data.pay_count
                    val payTexts = data.pay_texts
                    // With the balance switch on, a plan check runs behind a loading dialog.
                    // Otherwise the subscription page opens at target page 2 with the price, count
                    // and texts from the response.
                    if (CommonConfigUtil.showBalanceSwitch) {
                        showDefaultLoading()
                        mainViewModel.checkPlan("voice") {
                            dismissLoading()
                        }
                    } else {
                        mMainNavigator.openSubscribe(
                            SubscribeBundleData(
                                targetPage = 2,
                                modelId = modelId,
                                fromPosition = "对话",
                                modelName = modelName,
                                unitPrice = modelPrice,
                                payCount = payCount,
                                texts = payTexts
                            )
                        )
                    }
                }

                2012 -> {
                    ToastUtil.show("因使用量过大，请联系客服处理")
                    // The error phase is posted and the thinking animation is hidden so the screen
                    // stops showing the wait state.
                    lifecycleScope.launch {
                        asrStatus.postValue(AsrStatus.STATUS_ERROR)
                        setContentVisibility(false)
                    }
                }

                2013, 2014, 2015 -> {
                    // The server's message is shown when it is present; otherwise the fallback
                    // toast is shown.
                    if (data.errorMsg.isNotEmpty()) {
                        ToastUtil.show(data.errorMsg)
                    } else {
                        ToastUtil.show("发送失败")
                    }
                }

                else -> {
                    // Unlisted codes show the fallback toast and report the failure with the model
                    // name and error code.
                    ToastUtil.show("发送失败")
                    GravityEngineSDKUtil.trackAnswerFailed(
                        modelName,
                        data.errorCode
                    )
                }
            }
        }
    }
}
