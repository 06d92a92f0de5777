/*
 * Plays one video passed in through route extras, choosing between an Exo-based and an Ijk-based
 * player view and wiring a shared controller, drag-to-close gestures and a download dialog around
 * it. onCreate registers an auto-rotate setting observer and an accelerometer listener, then
 * checks on an IO coroutine whether the video is wide. initView shows the cover, starts a size
 * probe and launches setVideoView, which picks the engine and hands off to startPlayback. Rotation
 * only resets the controls once wideVideo and videoReady are set, auto-rotate is on and no
 * download dialog is open. If playback resets near its start while the network is up, switchPlayer
 * swaps the engine once the flag it sets is checked.
 */
package com.app.base.player.ui

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import cn.belnoro.android.F0
import cn.belnoro.android.V0
import cn.lanvabex.lib.videozipnew.VideoComPressHelp
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.android.base.imageloader.ImageLoader
import com.android.base.utils.android.StatusBarUtils
import com.android.base.utils.android.XAppUtils
import com.android.base.utils.android.views.setGone
import com.android.base.utils.android.views.setVisible
import com.android.base.utils.common.DragCloseHelper
import com.app.base.AppContext
import com.app.base.R
import com.app.base.app.AppBaseActivity
import com.app.base.config.AutoRotateListener
import com.app.base.config.ScreenRotateObserver
import com.app.base.download.DownloadMaterial
import com.app.base.player.catch_.VideoPreloadManager
import com.app.base.player.controller.VideoPlayerControlView
import com.app.base.player.controller.VideoPlayerController
import com.app.base.player.controller.VideoPlayerPrepareView
import com.app.base.player.exo.ExoVideoView
import com.app.base.player.ijk.IjkVideoView
import com.app.base.widget.AppNavigationBar
import com.calnovio.library.net.utils.NetworkUtil
import com.tencent.bugly.crashreport.CrashReport
import com.wangnan.library.util.DimensionUtil
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import log.util.Logger
import xyz.doikki.videoplayer.player.VideoView
import xyz.doikki.videoplayer.player.VideoViewManager

/**
 * 视频播放
 */
@AndroidEntryPoint
@Route(path = "/app_player/player")
class VideoPlayerActivity : Hilt_VideoPlayerActivity(), VideoPlayerControlView.PlayerControlListener {
    /**
     * Used by the download dialog to start saving the video, and told to dismiss its toast dialog
     * in onDestroy.
     */
    @Inject
    lateinit var downloadMaterial: DownloadMaterial

    /**
     * Filled from route extras by ARouter under these keys; a videoUrl that is null or starts with
     * "http" takes the network branch of setVideoView, anything else is treated as a local file.
     */
    @JvmField @Autowired(name = "player_video_url") var videoUrl: String? = null
    @JvmField @Autowired(name = "player_video_thumb_url") var thumbUrl: String? = null
    @JvmField @Autowired(name = "player_video_title") var videoTitle: String? = null

    /**
     * Written only by setVideoFullButtonStyle; while false the sensor callback ignores every
     * orientation change.
     */
    private var wideVideo: Boolean = false
    private val handlerRef = WeakReference(Handler())
    /**
     * Assigned in onCreate and used again in onDestroy to unregister orientationListener, so both
     * must exist before destruction.
     */
    private lateinit var sensorManager: SensorManager
    private lateinit var orientationListener: AppBaseActivity.OrientationSensorListener

    /**
     * 是否开启屏幕旋转,手机设置的自动旋转屏幕开关
     */
    private var autoRotateEnabled = false

    /**
     * 是否正在显示下载弹窗
     */
    internal var dialogShown = false

    /**
     * 当前屏幕状态
     */
    private var currentOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

    internal var pendingOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    /**
     * 视频编码是否检测完成
     */
    private var videoReady = false
    /**
     * Resolved on first use through the viewModel getter below.
     */
    private val viewModelLazy: Lazy<VideoPlayerViewModel> = viewModels()

    /**
     * 视频播放器
     */
    internal var videoView: VideoView =
        ExoVideoView(AppContext.get().applicationContext)
    /**
     * Created on first access through the controller getter; it holds the activity, so it lives as
     * long as the activity does.
     */
    private val controllerLazy: Lazy<VideoPlayerController> =
        lazy { VideoPlayerController(this@VideoPlayerActivity) }

    /**
     * 自动旋转监听
     */
    private lateinit var orientationObserver: ScreenRotateObserver
    /**
     * Stays null until startPlayback runs, so dispatchTouchEvent skips gesture handling before
     * playback is set up.
     */
    private var gestureHelper: DragCloseHelper? = null
    /**
     * Kept only so onDestroy can dispose the size probe if it is still running.
     */
    private var playDisposable: Disposable? = null
    internal var videoWidth = 0
    internal var videoHeight = 0
    /**
     * Set at the end of switchPlayer; once true, onPositionReset no longer schedules a swap.
     */
    private var playerSwitched = false
    /**
     * Render view captured in startPlayback; onBackPressed clears its background.
     */
    internal var surfaceView: View? = null

    /**
     * 播放器UI事件
     */
    private val playerListener: VideoPlayerController.ControllerListener =
        object : VideoPlayerController.ControllerListener {
            // Only the tracked orientation is reset here; requestedOrientation is left unchanged.
            override fun onFullScreenBack() {
                currentOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }

            override fun onLongPressed() {}
        }

    override fun getLayoutId(): Any {
        return R.layout.activity_video_player
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        Logger.d(">>>>videoUrl=$videoUrl")
        Logger.d(">>>>thumbUrl=$thumbUrl")
        // The cover falls back to videoUrl itself, so with thumbUrl "" or null the image loader is
        // given the video address.
        val videoCover: String?
        videoCover = if (!thumbUrl.isNullOrEmpty()) {
            thumbUrl
        } else {
            videoUrl
        }
        // Shares its transition name with the player container set in startPlayback, which links
        // the cover and the player in a shared-element transition.
        findViewById<VideoPlayerPrepareView>(R.id.player_detail_prepare_view).thumb.transitionName =
            "transition_animation_video_play"
        ImageLoader.getInstance().display(
            findViewById<VideoPlayerPrepareView?>(R.id.player_detail_prepare_view)?.thumb,
            videoCover
        )
        // initValue runs before observing so the observer starts from the initialized value;
        // onPlayStarted later calls changeVideoSizeValue.
        viewModel.initValue()
        viewModel.isChangeVideoSize.observe(this, PlaybackStateObserver(this))
        // The size probe runs on the IO scheduler and is delivered on the main thread; its errors
        // go to IgnoreErrorConsumer, and nothing starts when the URL is null or empty.
        if (!TextUtils.isEmpty(videoUrl)) {
            playDisposable = Observable.create(VideoSizeSource(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(VideoSizeConsumer(this), IgnoreErrorConsumer)
        }
        // setVideoView suspends while probing on IO but resumes on Main, so the player view is
        // created and added to the layout on the UI thread.
        lifecycleScope.launch(Dispatchers.Main) {
            setVideoView()
        }

        // 设置播放视频顶部标题栏
        val navigationBar = findViewById<AppNavigationBar>(R.id.anbPlayer)
        navigationBar.setBarBackgroundColor(Color.TRANSPARENT)
        navigationBar.setTitle(videoTitle)
        navigationBar.setLeftClickListener(
            View.OnClickListener {
                // In landscape the back arrow only records portrait as the current state and does
                // not finish; in any other requested orientation it closes the screen.
                if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    // 切换竖屏
                    currentOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                } else {
                    finish()
                }
            }
        )
        // The right button is hidden and its click handler does nothing.
        navigationBar.setRightVisible(false)
        navigationBar.setRightIcon(R.drawable.app_base_icon_more_white)
        navigationBar.setRightClickListener(
            View.OnClickListener {

            }
        )
        // Downloading through the controller is disabled, but its click listener still opens the
        // dialog, which also sets dialogShown and pauses rotation handling.
        controller.setDownloadAllowed(false)

        controller.setClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                showDownloadDialog(this@VideoPlayerActivity)
            }
        })
    }

    /**
     * Maps the configuration value onto the ActivityInfo constants the sensor callback compares
     * with; for example ORIENTATION_LANDSCAPE gives SCREEN_ORIENTATION_LANDSCAPE, and every other
     * value, undefined included, gives portrait.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        currentOrientation = if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Only on API 26 with a translucent or floating window is fixOrientation called before
        // super.onCreate; the same check makes the sensor callback return early, so rotation is
        // never handled in that case.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O &&
            isTranslucentOrFloating()
        ) {
            fixOrientation()
        }
        super.onCreate(savedInstanceState)
        StatusBarUtils.setImmersive(this)
        // Seeds the tracked state from the orientation the activity was started with.
        currentOrientation = requestedOrientation
        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        sensorManager.let { mSensorManager ->
            //获取系统是否允许自动旋转
            autoRotateEnabled = XAppUtils.isScreenAutoRotate(AppContext.get())
            //获取重力，加速度感应器
            val accelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
            // The Handler is only weakly held and may already be cleared; the fallback Handler()
            // binds to the current looper, which is the main one in onCreate.
            val handler = handlerRef.get() ?: Handler()
            // When the system auto-rotate switch changes, the setting is read again instead of
            // trusting the callback argument.
            orientationObserver = ScreenRotateObserver(
                this,
                handler,
                object : AutoRotateListener {
                    override fun onAutoRotateChanged(deviceChange: Boolean) {
                        autoRotateEnabled = XAppUtils.isScreenAutoRotate(this@VideoPlayerActivity)
                        Logger.i(">>>>>自动旋转开关变化了:$deviceChange,screenAutoRotate=$autoRotateEnabled")
                    }
                }
            )
            // Started here and stopped in onDestroy.
            orientationObserver.start()

            // The order of checks matters. Narrow videos are ignored first; before videoReady the
            // new value is only recorded. Then auto-rotate being off or an open dialog drops the
            // change without recording it. For example, wide, ready, auto-rotate on, portrait to
            // landscape calls resetControlView, while a repeated landscape reading does not.
            orientationListener =
                AppBaseActivity.OrientationSensorListener(object : AppBaseActivity.OrientationSensorListener.OrientationCallback {
                    override fun onOrientationChanged(newOrientation: Int) {
                        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O &&
                            isTranslucentOrFloating()
                        ) {
                            return
                        }
                        Logger.i(">>>>currOrientation=${currentOrientation},newOrientation=${newOrientation},screenAutoRotate=${autoRotateEnabled},isDialogShown=${dialogShown}," +
                                "wideVideo=${wideVideo}," +
                                "videoCodeReady=${videoReady}")

                        //非宽视频不响应旋转
                        if (!wideVideo) {
                            return
                        }

                        //视频数据还未获取到
                        if (!videoReady) {
                            Logger.i(">>>>videoInfo还未获取到，不响应屏幕旋转")
                            // Recording here means the first change after readiness is compared
                            // against the latest sensor value, not against the starting
                            // orientation.
                            currentOrientation = newOrientation
                            return
                        }
                        if (!autoRotateEnabled || dialogShown) {
                            return
                        }
                        if (currentOrientation != newOrientation) {
                            controller.resetControlView()
                        }
                        currentOrientation = newOrientation
                    }
                })
            // Registered at the normal sensor rate and unregistered in onDestroy.
            mSensorManager.registerListener(
                orientationListener, accelerometer,
                SensorManager.SENSOR_DELAY_NORMAL
            )
        }

        // Only a local path (non-null, not starting with "http") waits 500 ms before the wide
        // check; a null URL compares null with false and skips the wait. Failures in the IO work
        // are handled inside setVideoFullButtonStyle, not by this try.
        lifecycleScope.launch {
            try {
                // 本地视频先等待500毫秒
                if (videoUrl?.startsWith("http") == false) {
                    delay(500)
                }
                lifecycleScope.launch(Dispatchers.Main) {
                    setVideoFullButtonStyle()
                }
            } catch (e: Exception) {
                Logger.d("error: $e")
            }
        }
    }

    override fun isStatusBarEnabled(): Boolean {
        return true
    }

    private suspend fun setVideoView() {
        val playUrl = videoUrl
        // Network or null URLs skip the codec probe and keep the Exo view created at field
        // initialization.
        if (playUrl == null || playUrl.startsWith("http")) {
            videoReady = true
            controller.setVideoUrl(playUrl)
            // Double-checked creation of the shared preload manager, so concurrent callers end
            // with a single instance.
            if (VideoPreloadManager.instance == null) {
                synchronized(VideoPreloadManager::class.java) {
                    if (VideoPreloadManager.instance == null) {
                        VideoPreloadManager.instance = VideoPreloadManager()
                    }
                }
            }
            // The proxy address, which may be null, is what gets played, not the raw URL; only a
            // proxy starting with "http" marks the controller as playing a network video.
            val originalProxyUrl: String? = VideoPreloadManager.instance?.getProxyUrl2(videoUrl)
            if (originalProxyUrl != null && originalProxyUrl.startsWith("http")) {
                controller.setNetVideo(true)
            }
            startPlayback(this, originalProxyUrl)
            return
        }
        // A local file's codec is probed on IO. Missing or invalid info counts as "h264", and any
        // exception is reported to Bugly and yields true. For example, codec "hevc" gives false
        // and keeps Exo, while "h264" switches to Ijk.
        val deferredVideoCoding = lifecycleScope.async(Dispatchers.IO) {
            try {
                val videoCoding = VideoComPressHelp.getVideoInfo(videoUrl)
                val codec = if (videoCoding != null && videoCoding.valid) {
                    videoCoding.codec
                } else {
                    "h264"
                }
                Logger.d("code===$codec")
                return@async "h264" == codec
            } catch (e: java.lang.Exception) {
                CrashReport.postCatchedException(RuntimeException("VideoComPressHelp.getVideoCoding", e))
            }
            return@async true
        }
        // videoReady is set only after the probe finishes, and before playback starts, so rotation
        // handling turns on right as the player is built.
        val h264 = deferredVideoCoding.await()
        videoReady = true
        // The swap happens before startPlayback adds a view, so in this branch the
        // field-initialized Exo view is never added to the layout.
        if (h264) {
            videoView = IjkVideoView(this@VideoPlayerActivity)
        }
        startPlayback(this, playUrl)
    }

    //判断是否是宽视频
    private suspend fun setVideoFullButtonStyle() {
        // The first two metadata values are compared, and a fifth value, when present, gives the
        // rotation. For example, ["1920","1080"] gives rotation 0 and true; with rotation "90" the
        // test flips and gives false. Blank first values give true. A one-element list, or
        // non-numeric text, throws and is caught, which also gives true.
        val deferred = lifecycleScope.async(Dispatchers.IO) {
            return@async try {
                val videoMeta = VideoComPressHelp.getVideoMeta(videoUrl)
                if (videoMeta.isNotEmpty() &&
                    !videoMeta[0].isNullOrEmpty() &&
                    !videoMeta[1].isNullOrEmpty()
                ) {
                    val rotation = if (videoMeta.size >= 5) {
                        videoMeta[4].toInt()
                    } else {
                        0
                    }
                    if (rotation != 90 && rotation != 270) {
                        videoMeta[0].toInt() > videoMeta[1].toInt()
                    } else {
                        videoMeta[0].toInt() < videoMeta[1].toInt()
                    }
                } else {
                    true
                }
            } catch (e: Exception) {
                CrashReport.postCatchedException(RuntimeException("MediaMetadataRetriever.setDataSource error", e))
                true
            }
        }
        // The result is assigned after the await on the Main coroutine, and the controller's size
        // button is shown only for wide videos.
        wideVideo = deferred.await()
        controller.setVideoSizeVisible(wideVideo)
    }

    override fun onControlsVisibilityChanged(show: Boolean) {}

    /**
     * Every touch goes to the drag-close helper first and is still dispatched normally afterwards.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        gestureHelper?.handleEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    /**
     * When the network is up, progress is under 1000 and no swap has happened, the cover is shown
     * over a loading overlay. The engine is then swapped after 100 ms; the next onProgressUpdate
     * hides the overlay again.
     */
    override fun onPositionReset(progress: Long) {
        if (NetworkUtil.isConnected() &&
            progress < 1000 &&
            !playerSwitched
        ) {
            val videoCover = thumbUrl?.takeIf { it.isNotEmpty() } ?: videoUrl
            ImageLoader.getInstance().display(
                findViewById<VideoPlayerPrepareView>(R.id.ivErrorSwitchPlayerBg).thumb,
                videoCover
            )
            findViewById<VideoPlayerPrepareView>(R.id.ivErrorSwitchPlayerBg).setVisible()
            findViewById<VideoPlayerPrepareView>(R.id.ivErrorSwitchPlayerBg).startLoading()

            lifecycleScope.launch(Dispatchers.Main) {
                delay(100L)
                switchPlayer(this@VideoPlayerActivity)
            }
        }
    }

    override fun onSeekBarProgress(progress: Int) {}
    override fun onPlayReset() {}
    override fun seekToPosition(newPosition: Long) {}
    override fun setOnPlayClick(clickListener: View) {}
    /**
     * The first frame hides the prepare view that held the cover thumbnail.
     */
    override fun onPlayStarted() {
        viewModel.changeVideoSizeValue()
        findViewById<View>(R.id.player_detail_prepare_view).setGone()
    }

    override fun buffer() {}
    /**
     * Any progress tick hides the overlay shown by onPositionReset.
     */
    override fun onProgressUpdate(totalDuration: Long, currentPosition: Long) {
        findViewById<VideoPlayerPrepareView>(R.id.ivErrorSwitchPlayerBg).setGone()
    }

    /**
     * The title bar and controls are hidden and the surface background cleared before videoView is
     * asked; the activity only handles back itself when videoView returns false.
     */
    override fun onBackPressed() {
        val navigationBar = findViewById<AppNavigationBar?>(R.id.anbPlayer)
        navigationBar?.setGone()
        controller.getControlView()?.setGone()
        surfaceView?.setBackgroundColor(Color.TRANSPARENT)
        if (!videoView.onBackPressed()) {
            super.onBackPressed()
        }
    }

    /**
     * The player is released before super.onDestroy; after that the observers, sensor listener,
     * toast dialog and size probe are torn down.
     */
    override fun onDestroy() {
        videoView.release()
        super.onDestroy()
        orientationObserver.stop()
        sensorManager.unregisterListener(orientationListener)
        downloadMaterial.dismissToastDialog()
        playDisposable?.takeIf {!it.isDisposed}?.dispose()
    }

    /**
     * Pauses only when actually playing, while onResume calls resume unconditionally.
     */
    override fun onPause() {
        super.onPause()
        if (videoView.isPlaying) {
            videoView.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        videoView.resume()
    }

    internal val controller: VideoPlayerController
        get() = controllerLazy.value
    internal val viewModel: VideoPlayerViewModel
        get() = viewModelLazy.value

    companion object {
        const val UNSET_STATE: Int = 0

        /**
         * Toggles between the two engine classes, reattaches the controller and proxy URL, and
         * restarts looping playback unmuted. The new view is registered under the same tag
         * startPlayback uses.
         */
        private fun switchPlayer(activity: VideoPlayerActivity) {
            activity.videoView = if (activity.videoView is ExoVideoView) {
                IjkVideoView(activity)
            } else {
                ExoVideoView(activity)
            }
            activity.controller.F0()
            activity.controller.setVideoUrl(activity.videoUrl)
            if (VideoPreloadManager.instance == null){
                synchronized( VideoPreloadManager::class.java){
                    if (VideoPreloadManager.instance == null){
                        VideoPreloadManager.instance = VideoPreloadManager()
                    }
                }
            }
            val originalProxyUrl  = VideoPreloadManager.instance?.getProxyUrl2(activity.videoUrl)
            // Same rule as setVideoView: only an "http" proxy marks the video as a network one.
            if (originalProxyUrl?.startsWith("http") == true) {
                activity.controller.setNetVideo(true)
            }
            val container = activity.findViewById<FrameLayout>(R.id.player_container)
            container.removeView(activity.videoView)
            activity.videoView.F0()
            container.addView(activity.videoView)
            activity.videoView.setVideoController(activity.controller) //设置控制器
            activity.videoView.setUrl(originalProxyUrl)
            activity.videoView.setLooping(true)
            activity.videoView.setMute(false)
            activity.videoView.start()
            // Set after start, so any later reset in onPositionReset will not swap engines again.
            activity.playerSwitched = true
            VideoViewManager.instance().add(activity.videoView, "video_view_tag")
            Logger.d("播放器切换到：" + activity.videoView)
        }

        /**
         * dialogShown is set before the dialog appears so rotation is ignored while it is open.
         * The only item, index 0, starts the download with videoUrl, which throws if that URL is
         * null.
         */
        private fun showDownloadDialog(activity: VideoPlayerActivity) {
            activity.dialogShown = true
            activity.V0 {
                items = mutableListOf("保存至相册")
                onItemClick = { index, _ ->
                    if ( index == 0){
                        activity.downloadMaterial.startDownload(activity.videoUrl!!, 6)
                    }
                }
            }.setOnDismissListener(PlayerDismissListener(activity))
        }

        /**
         * Registers the view, adds it to the container, configures the controller and attaches it,
         * then sets the URL and starts looping unmuted playback. Drag-to-close and the render view
         * are set up only after start.
         */
        private fun startPlayback(activity: VideoPlayerActivity, playUrl: String?) {
            VideoViewManager.instance().add(activity.videoView, "video_view_tag")
            activity.videoView.setScreenScaleType(VideoView.SCREEN_SCALE_DEFAULT)
            activity.videoView.F0()
            activity.findViewById<FrameLayout>(R.id.player_container).addView(activity.videoView)
            activity.controller.F0()
            activity.controller.setDetailControlInterface(activity)
            activity.controller.setControlMargin(DimensionUtil.dp2px(activity.baseContext, 20.0f))
            activity.controller.addTitleBar("")
            activity.controller.addControlComponent(
                activity.findViewById<VideoPlayerPrepareView>(R.id.player_detail_prepare_view),
                true
            )
            activity.controller.setControllerListener(activity.playerListener)
            activity.videoView.setVideoController(activity.controller)
            activity.videoView.setUrl(playUrl)
            activity.videoView.setLooping(true)
            activity.videoView.setMute(false)
            activity.videoView.start()
            activity.gestureHelper = DragCloseHelper(activity).apply {
                setShareElementMode(true)
            }

            // The cast matches the two view classes this activity assigns, so whichever engine is
            // active supplies its render view.
            if (activity.videoView is ExoVideoView){
                activity.surfaceView = (activity.videoView as ExoVideoView).getRenderView()
            }else {
                activity.surfaceView = (activity.videoView as IjkVideoView).getRenderView()
            }
            // The container gets the same transition name as the prepare thumbnail, and dragging
            // the root layout or the container can close the screen.
            activity .findViewById<FrameLayout>(R.id.player_container)?.apply {
                // 提供共享元素名称
                transitionName = "transition_animation_video_play"
                activity.gestureHelper?.setDragCloseViews(activity.findViewById<RelativeLayout>(R.id.rlRoot),this)
            }
            // Drag-close events are handled by PlayerUiCallback, which holds this activity.
            activity.gestureHelper?.setDragCloseListener(PlayerUiCallback(activity))
        }
    }
}
