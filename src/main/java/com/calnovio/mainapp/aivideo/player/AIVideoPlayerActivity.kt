/*
 * Plays one AI-generated video passed in as AIVideoItemData, with extend, download, share and
 * delete actions around it. initView shows a cover and then picks a playback engine. Remote URLs
 * go through VideoPreloadManager's proxy on the default ExoVideoView, while local files are probed
 * for their codec on the IO dispatcher, and "h264" ones get an IjkVideoView. playVideo then
 * attaches the shared VideoPlayerController, the prepare view and DragCloseHelper to whichever
 * view was chosen. When the controller reports an early position reset while the network is
 * connected, switchPlayer swaps to the other engine, guarded by isPlayerSwitched.
 */
package com.calnovio.mainapp.aivideo.player

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import cn.belnoro.android.l
import cn.lanvabex.lib.videozipnew.VideoComPressHelp
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.android.base.imageloader.ImageLoader
import com.android.base.utils.android.navbar.NavigationBarUtils
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setGone
import com.android.base.utils.android.views.setTopMargin
import com.android.base.utils.android.views.setVisible
import com.android.base.utils.android.views.setVisibleOrGone
import com.android.base.utils.common.DragCloseHelper
import com.app.base.AppContext
import com.app.base.download.DownloadMaterial
import com.app.base.player.catch_.VideoPreloadManager
import com.app.base.player.controller.VideoPlayerControlView
import com.app.base.player.controller.VideoPlayerController
import com.app.base.player.controller.VideoPlayerPrepareView
import com.app.base.player.exo.ExoVideoView
import com.app.base.player.ijk.IjkVideoView
import com.app.base.widget.AppNavigationBar
import com.app.base.widget.dialog.ToastUtil
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.calnovio.library.net.utils.NetworkUtil
import com.calnovio.mainapp.aivideo.AIVideoViewModel
import com.calnovio.mainapp.aivideo.bus.AIVideoBus
import com.calnovio.mainapp.aivideo.data.AIVideoCreateParamsData
import com.calnovio.mainapp.aivideo.data.AIVideoItemData
import com.calnovio.mainapp.aivideo.dialog.AIVideoExtendDialog
import com.calnovio.mainapp.main.R
import com.tencent.bugly.crashreport.CrashReport
import com.wangnan.library.util.DimensionUtil
import dagger.hilt.android.AndroidEntryPoint
import logging.core.Logger
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import xyz.doikki.videoplayer.player.VideoView
import xyz.doikki.videoplayer.player.VideoViewManager

@AndroidEntryPoint
@Route(path = "/app_main/ai_video_player")
class AIVideoPlayerActivity : Hilt_AIVideoPlayerActivity(),
    VideoPlayerControlView.PlayerControlListener {

    /**
     * Render view of the engine that playVideo set up; onBackPressed clears its background.
     */
    internal var playerView: View? = null
    /**
     * Built in playVideo and fed every touch by dispatchTouchEvent; while it is null, touches
     * simply pass through.
     */
    private var touchHelper: DragCloseHelper? = null
    /**
     * Set by switchPlayer; once true, onPositionReset no longer starts an engine swap.
     */
    private var isPlayerSwitched = false
    /**
     * Read from videoItemData in initView; switchPlayer reuses it to rebuild the proxy URL for the
     * new engine.
     */
    var videoUrl: String? = null
        private set
    private var thumbnailUrl: String? = null
    private var title: String? = null

    /**
     * Kept so submitExtend can dismiss the dialog after a successful extend request.
     */
    var extendDialog: AIVideoExtendDialog? = null
        private set

    @Inject
    lateinit var downloadMaterial: DownloadMaterial

    @Autowired(name = "ai_video_player_data")
    @JvmField
    var videoItemData: AIVideoItemData? = null

    private val viewModel by viewModels<AIVideoViewModel>()

    /**
     * Starts as an Exo engine built on the application context. initView may replace it with an
     * IjkVideoView for local "h264" files, and switchPlayer toggles it; every lifecycle method
     * acts on whichever instance is current.
     */
    private var videoView: VideoView = ExoVideoView(AppContext.get().applicationContext)
    /**
     * The same controller instance is attached to every video view that playVideo or switchPlayer
     * starts.
     */
    internal val videoController by lazy { VideoPlayerController(this) }

    private fun getVideoControllerInstance(): VideoPlayerController = videoController

    override fun getLayoutId(): Any = R.layout.activity_ai_video_player

    /**
     * Playback is launched on Dispatchers.Main, which posts the coroutine, so the buttons and
     * layout below are wired before any player view is added.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        videoUrl = videoItemData?.video_url
        thumbnailUrl = videoItemData?.thumbnail_url
        title = ""
        Logger.debug(">>>>videoUrl=$videoUrl")
        Logger.debug(">>>>thumbUrl=$thumbnailUrl")

        val ivCover = findViewById<VideoPlayerPrepareView>(R.id.player_detail_prepare_view)
        val ivCoverImageView = ivCover.thumb
        ivCoverImageView.transitionName = "transition_animation_video_play"
        // With no thumbnail the video URL itself is loaded as the cover; the result is null only
        // when both are null.
        val coverUrl =
            if (thumbnailUrl.isNullOrEmpty()) {
                videoUrl
            } else {
                thumbnailUrl
            }
        ImageLoader.getInstance().display(
            findViewById<VideoPlayerPrepareView>(R.id.player_detail_prepare_view)?.thumb,
            coverUrl
        )
        lifecycleScope.launch(Dispatchers.Main) {
            val currentUrl = videoUrl
            // A null URL also takes this branch, so the codec probe runs only for non-null values
            // not starting with "http", which are local paths.
            if (currentUrl == null || currentUrl.startsWith("http")) {
                getVideoControllerInstance().setVideoUrl(currentUrl)
                // 网络视频
                if (VideoPreloadManager.instance == null) {
                    // Double-checked creation of the shared preload manager; switchPlayer repeats
                    // the same check, so whichever runs first creates it.
                    synchronized(VideoPreloadManager::class.java) {
                        if (VideoPreloadManager.instance == null) {
                            VideoPreloadManager.instance = VideoPreloadManager()
                        }
                    }
                }

                // The player is given the preload proxy's URL rather than videoUrl itself.
                val risPlayUrl =
                    VideoPreloadManager.instance?.getProxyUrl2(videoUrl)

                // The controller is marked as playing a network video only when the proxy URL is
                // still http.
                if (risPlayUrl?.startsWith("http") == true) {
                    getVideoControllerInstance().setNetVideo(true)
                }
                playVideo(this@AIVideoPlayerActivity, risPlayUrl)

            } else {
                // 本地视频先检测编码，再决定播放器内核
                val isH264 = lifecycleScope.async(Dispatchers.IO) {
                    try {
                        // This runs on Dispatchers.IO and is awaited, so the main-thread coroutine
                        // suspends until the codec is known.
                        val infoBean = VideoComPressHelp.getVideoInfo(videoUrl)
                        // A missing or invalid probe result counts as "h264" and so selects Ijk.
                        // For example, codec "hevc" gives false and the default Exo view is kept.
                        val videoCoding = if (infoBean != null && infoBean.valid) {
                            infoBean.codec

                        } else {
                            "h264"
                        }
                        Logger.debug("code===$videoCoding")
                        "h264" == videoCoding
                    } catch (e: Exception) {
                        // A failed probe is reported to Bugly and then treated as H.264, so
                        // playback still goes ahead.
                        CrashReport.postCatchedException(
                            RuntimeException(
                                "VideoComPressHelp.getVideoCoding", e
                            )
                        )
                        true
                    }
                }.await()
                if (isH264) {
                    videoView = IjkVideoView(this@AIVideoPlayerActivity)
                }
                // Local files are played by their plain path, without the preload proxy.
                playVideo(this@AIVideoPlayerActivity, currentUrl)
            }
        }
        val bar = findViewById<AppNavigationBar>(R.id.anbPlayer)
        bar.setBarBackgroundColor(Color.TRANSPARENT)
        bar.setTitle(title)
        bar.setLeftClickListener(BackClickListener(this))
        bar.setRightVisible(false)
        // Controller-level download is turned off; downloading is offered only through the
        // separate download button below.
        getVideoControllerInstance().setBottomVisible(false)
        getVideoControllerInstance().setDownloadAllowed(false)

        // The info panel is placed at half the screen height plus half the estimated video height,
        // first assuming 16:9. On a 1080×2340 screen: 2340/2 = 1170, and with integer division
        // (1080/16*9)/2 = (67*9)/2 = 301, giving 1471 plus l.Q(15).
        var topPaddingTop = (ScreenUtils.getAppScreenHeight() / 2) +
            ((ScreenUtils.getAppScreenWidth() / 16 * 9) / 2) + l.Q(15)
        // Square and portrait items use half the screen width as the half-height instead, so the
        // same screen gives 1170 + 540 = 1710 plus l.Q(15). Zero or negative sizes keep the 16:9
        // value.
        videoItemData?.run {
            if (width == height && (width > 0 && height > 0)) {
                topPaddingTop = (ScreenUtils.getAppScreenHeight() / 2) +
                    ((ScreenUtils.getAppScreenWidth() / 2)) + l.Q(15)
            }
            if (width < height && (width > 0 && height > 0)) {
                topPaddingTop = (ScreenUtils.getAppScreenHeight() / 2) +
                    ((ScreenUtils.getAppScreenWidth() / 2)) + l.Q(15)
            }
        }
        findViewById<ConstraintLayout>(R.id.containerVideoInfo).setTopMargin(topPaddingTop)

        // The extend button is shown only when temp_id equals ZERO.
        findViewById<TextView>(R.id.tvVideoPlayerExtend).setVisibleOrGone(videoItemData?.temp_id == ZERO)
        findViewById<TextView>(R.id.tvVideoPlayerExtend).onDebouncedClick {
            videoItemData?.let { showExtendDialog(this, it) }
        }
        // Downloads go through the injected DownloadMaterial and do not depend on which engine is
        // playing.
        findViewById<TextView>(R.id.tvVideoPlayerDownload).onDebouncedClick {
            videoItemData?.let {
                downloadMaterial.requestDownload(it.video_url, 6)
            }
        }
        findViewById<TextView>(R.id.tvVideoPlayerShare).onDebouncedClick {
            // An empty share_url only shows a toast. Otherwise l.T0 gets a clickCallback that
            // passes the clicked view to viewModel.saveCard.
            videoItemData?.let { data ->
                if (data.share_url.isEmpty()) {
                    ToastUtil.show("分享链接异常")
                } else {
                    l.T0(this, data) {
                        clickCallback = { view ->
                            viewModel.saveCard(this@AIVideoPlayerActivity, view)
                        }
                    }
                }
            }
        }
        findViewById<TextView>(R.id.tvVideoPlayerDel).onDebouncedClick {
            videoItemData?.let { data ->
                l.I0(this) {
                    message = "确定删除当前视频吗？"
                    // Loading stays up until delVideo replies. On success the deleted item is
                    // posted on "receiver_ai_video_del" before the screen closes; on failure the
                    // screen stays and a toast is shown.
                    onConfirm = {
                        showLoading()
                        viewModel.delVideo(data.video_id) {
                            dismissLoading()
                            if (it.succeed) {
                                AIVideoBus.channel("receiver_ai_video_del")
                                    .postValue(data)
                                this@AIVideoPlayerActivity.onBackPressed()
                            } else {
                                ToastUtil.show("删除失败")
                            }
                        }
                    }
                }
            }
        }
        findViewById<TextView>(R.id.tvVideoPlayerPrompt)?.text = videoItemData?.prompt
        findViewById<TextView>(R.id.tvVideoPlayerPrompt)?.setOnLongClickListener(
            PromptCopyListener(
                this
            )
        )
    }

    /**
     * Must run after videoView holds its final engine, because it registers, attaches and starts
     * that exact instance. initView calls it once, from its coroutine.
     */
    private fun playVideo(activity: AIVideoPlayerActivity, url: String?) {
        // Registered under the same tag that switchPlayer uses for the replacement engine.
        VideoViewManager.instance().add(videoView, "video_view_tag")
        l.F0(activity.videoView)
        activity.findViewById<FrameLayout>(R.id.player_container).addView(videoView)
        l.F0(getVideoControllerInstance())
        val controller = getVideoControllerInstance()
        controller.setDetailControlInterface(activity)

        // 20 dp is converted to pixels with the activity's base context.
        controller.setControlMargin(DimensionUtil.dp2px(activity.baseContext, 20f))
        controller.addTitleBar("")
        // The layout's prepare view joins the controller here; onPlayStarted hides it later.
        controller.addControlComponent(
            activity.findViewById<VideoPlayerPrepareView>(R.id.player_detail_prepare_view),
            true
        )
        controller.setVideoSizeVisible(true)
        activity.videoView.apply {
            setScreenScaleType(VideoView.SCREEN_SCALE_DEFAULT)
            setVideoController(getVideoControllerInstance())
            setUrl(url)
            setLooping(true)
            setMute(false)
            start()
        }

        // Touches reach the helper through dispatchTouchEvent, and its drag-close callbacks go to
        // AIVideoPlayerCallback.
        touchHelper = DragCloseHelper(activity).apply {
            setShareElementMode(true)
        }

        // Any view that is not Exo is cast to IjkVideoView; these are the only two engines this
        // class creates.
        playerView = if (activity.videoView is ExoVideoView) {
            (activity.videoView as ExoVideoView).getRenderView()
        } else {
            (activity.videoView as IjkVideoView).getRenderView()
        }
        val playerContainer = activity.findViewById<FrameLayout>(R.id.player_container)
        playerContainer?.let {
            // Same transition name as the cover thumbnail set in initView.
            it.transitionName = "transition_animation_video_play"
            touchHelper?.setDragCloseViews(findViewById<ConstraintLayout>(R.id.rlRoot), it)
        }
        touchHelper?.setDragCloseListener(AIVideoPlayerCallback(activity))
    }

    companion object {
        /**
         * Compared against videoItemData.temp_id to decide whether extending is offered.
         */
        const val ZERO = 0

        /**
         * 在Exo与Ijk播放器之间切换
         */
        private fun switchPlayer(activity: AIVideoPlayerActivity) {
            // The old engine's view is detached and released before the new one replaces it.
            activity.findViewById<FrameLayout>(R.id.player_container).removeView(activity.videoView)
            activity.videoView.release()
            // Exo becomes Ijk and Ijk becomes Exo, both built on the activity context.
            activity.videoView = if (activity.videoView is ExoVideoView) {
                IjkVideoView(activity)
            } else {
                ExoVideoView(activity)
            }

            l.F0(activity.getVideoControllerInstance())
            activity.getVideoControllerInstance().setVideoUrl(activity.videoUrl)
            // 网络视频
            if (VideoPreloadManager.instance == null) {
                synchronized(VideoPreloadManager::class.java) {
                    if (VideoPreloadManager.instance == null) {
                        VideoPreloadManager.instance = VideoPreloadManager()
                    }
                }
            }
            // The new engine plays the preload manager's URL for videoUrl, whether or not it is a
            // network address.
            val risPlayUrl = VideoPreloadManager.instance?.getProxyUrl2(activity.videoUrl)
            if (risPlayUrl?.startsWith("http") == true) {
                activity.getVideoControllerInstance().setNetVideo(true)
            }

            activity.findViewById<FrameLayout>(R.id.player_container).removeView(activity.videoView)
            l.F0(activity.videoView)
            activity.findViewById<FrameLayout>(R.id.player_container).addView(activity.videoView)
            activity.videoView.apply {
                setVideoController(activity.getVideoControllerInstance())
                setUrl(risPlayUrl)
                setLooping(true)
                setMute(false)
                start()
            }
            // Set only after the new engine has started, so later short resets no longer trigger a
            // swap.
            activity.isPlayerSwitched = true
            // Re-registered under the same tag playVideo uses.
            VideoViewManager.instance().add(activity.videoView, "video_view_tag")
            Logger.debug("播放器切换到：" + activity.videoView)
        }

        /**
         * The dialog is stored in extendDialog so submitExtend can close it; its clickCallback
         * forwards the entered parameters.
         */
        private fun showExtendDialog(activity: AIVideoPlayerActivity, item: AIVideoItemData) {
            activity.extendDialog = l.S0(activity, item) {
                clickCallback = {
                    submitExtend(activity, it)
                }
            }
        }

        /**
         * The keyboard is hidden and loading is shown while extendVideo runs. errorCode 0
         * dismisses the dialog, posts true on "receiver_ai_video_create" and closes the screen.
         * Any other code toasts it.error and leaves the dialog open.
         */
        private fun submitExtend(activity: AIVideoPlayerActivity, data: AIVideoCreateParamsData) {
            activity.showLoading()
            KeyboardUtils.hideSoftInput(activity)
            activity.viewModel.extendVideo(data) {
                activity.dismissLoading()
                if (it.errorCode == 0) {
                    activity.extendDialog?.dismiss()
                    AIVideoBus.channel("receiver_ai_video_create").postValue(true)
                    activity.onBackPressed()
                } else {
                    ToastUtil.show(it.error)
                }
            }
        }
    }

    /**
     * The drag helper sees each event before normal dispatch, but the result always comes from
     * super, so the helper cannot consume a touch.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        touchHelper?.handleEvent(event)
        return super.dispatchTouchEvent(event)
    }

    /**
     * The bar and controls are hidden and the render background cleared before exiting. If the
     * video view handles back itself, the activity stays open with those views already hidden.
     */
    override fun onBackPressed() {
        findViewById<AppNavigationBar>(R.id.anbPlayer)?.setGone()
        getVideoControllerInstance().getControlView()?.setGone()
        playerView?.setBackgroundColor(Color.TRANSPARENT)
        if (!videoView.onBackPressed()) {
            super.onBackPressed()
        }
    }

    override fun buffer() {
    }

    /**
     * The cover prepare view is hidden as soon as playback reports a start.
     */
    override fun onPlayStarted() {
        findViewById<VideoPlayerPrepareView>(R.id.player_detail_prepare_view).setGone()
    }

    override fun onControlsVisibilityChanged(show: Boolean) {

    }

    /**
     * Only connected, early resets count. For example, a first reset at progress 500 shows the
     * error overlay with the same cover fallback as initView and switches after 100 ms. A reset at
     * 5000, a reset after a switch, or a reset while offline does nothing.
     */
    override fun onPositionReset(progress: Long) {
        if (NetworkUtil.isConnected()) {
            if (progress < 1000 && !isPlayerSwitched) {
                val picUrl = if (thumbnailUrl.isNullOrEmpty()) {
                    videoUrl
                } else {
                    thumbnailUrl
                }
                ImageLoader.getInstance().display(findViewById<VideoPlayerPrepareView>(R.id.ivErrorSwitchPlayerBg).thumb, picUrl)
                findViewById<VideoPlayerPrepareView>(R.id.ivErrorSwitchPlayerBg).setVisible()
                findViewById<VideoPlayerPrepareView>(R.id.ivErrorSwitchPlayerBg).startLoading()
                lifecycleScope.launch(Dispatchers.Main) {
                    delay(100)
                    switchPlayer(this@AIVideoPlayerActivity)
                }
            }
        }
    }

    override fun onPlayReset() {

    }

    override fun setOnPlayClick(view: View) {

    }

    override fun onSeekBarProgress(progress: Int) {
    }

    /**
     * Any progress report hides the error overlay, so it disappears once the new engine starts
     * reporting progress.
     */
    override fun onProgressUpdate(total: Long, progress: Long) {
        findViewById<VideoPlayerPrepareView>(R.id.ivErrorSwitchPlayerBg).setGone()
    }

    override fun seekToPosition(newPosition: Long) {

    }

    /**
     * On API 26, translucent or floating windows get fixOrientation before super.onCreate; the
     * navigation bar is set up afterwards.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            fixOrientation()
        }
        super.onCreate(savedInstanceState)
        NavigationBarUtils.setup(this)
    }

    /**
     * The current engine is released before super.onDestroy, and the download toast dialog is
     * dismissed afterwards.
     */
    override fun onDestroy() {
        videoView.release()
        super.onDestroy()
        downloadMaterial.dismissToastDialog()
    }

    /**
     * Pauses only when playing, so an already stopped video is left alone.
     */
    override fun onPause() {
        super.onPause()
        if (videoView.isPlaying()) {
            videoView.pause()
        }
    }

    /**
     * Resume is called on the current engine every time the activity resumes.
     */
    override fun onResume() {
        super.onResume()
        videoView.resume()
    }

    override fun isStatusBarEnabled(): Boolean {
        return true
    }
}
