/*
 * Builds a video controller on top of the gesture controller base class from the doikki video
 * player library. It assembles an error view, a restyled title bar and a separately created
 * VideoPlayerControlView. Most setters forward flags to that control view, so they only take
 * effect once initView has created it. setDownloadAllowed has to be called before addTitleBar,
 * because the extra title button is only built when addTitleBar runs. The gesture and visibility
 * hooks below are overridden with empty or fixed bodies. Back presses are split three ways: when
 * the controls are locked, when the player is in full screen, and otherwise.
 */
package com.app.base.player.controller

import android.content.Context
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import cn.belnoro.android.AppContextHolder

import com.android.base.utils.android.views.setGone
import com.app.base.R
import com.app.base.widget.VideoPlayerTitleView

import kotlin.jvm.JvmOverloads

import xyz.doikki.videoplayer.controller.ControlWrapper
import xyz.doikki.videoplayer.controller.GestureVideoController
import xyz.doikki.videoplayer.player.VideoView

class VideoPlayerController @JvmOverloads constructor(context: Context) :
    GestureVideoController(context), OnClickListener {
    /**
     * Stored and handed out through getClickListener; no code in this class calls it.
     */
    private var clickListener: OnClickListener? = null
    /**
     * Read only inside addTitleBar, so changing it later does not add or remove the extra title
     * button.
     */
    private var downloadAllowed: Boolean = false
    /**
     * Created in initView and only reached through safe calls, so every forwarding setter is a
     * no-op while it is null.
     */
    private var controlView: VideoPlayerControlView? = null
    private var videoUrl: String? = ""
    private var controllerListener: ControllerListener? = null

    interface ControllerListener {
        fun onLongPressed()
        fun onFullScreenBack()
    }

    /**
     * Each call builds a new error view and a new title view and adds them to the controller,
     * while the single controlView is moved across to the newest call.
     */
    fun addTitleBar(title: String?) {
        val errorView = VideoPlayErrorView(context)
        val titleView = VideoPlayerTitleView(context)
        titleView.setTitle(title)
        val backView = titleView.findViewById<ImageView>(R.id.back)
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the back icon is only as wide as its image
        // plus the 16dp and 12dp side padding.
        backView.layoutParams.width = -2
        backView.setPadding(AppContextHolder.dp2px(16), 0, AppContextHolder.dp2px(12), 0)
        backView.setImageResource(R.drawable.app_base_icon_back_round)
        // The back button is tagged 0 and the optional title button 1 for ControllerClickListener,
        // which receives this controller.
        backView.setOnClickListener(ControllerClickListener(0, this))
        val batteryView = titleView.findViewById<View>(R.id.iv_battery)
        // Battery and clock indicators are hidden so that only the back button, the title and the
        // optional extra button remain.
        batteryView.setGone()
        val systemTimeView = titleView.findViewById<View>(R.id.sys_time)
        systemTimeView.setGone()
        val titleContainer = titleView.findViewById<LinearLayout>(R.id.title_container)
        titleContainer.layoutParams.height = AppContextHolder.dp2px(56)
        if (downloadAllowed) {
            val download = ImageView(context)
            download.setImageResource(R.drawable.app_base_icon_more_white)
            val lp =
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, AppContextHolder.dp2px(56))
            lp.gravity = Gravity.CENTER
            download.setPadding(0, 0, AppContextHolder.dp2px(16), 0)
            titleContainer.addView(download, lp)
            download.setOnClickListener(ControllerClickListener(1, this))
        }
        addControlComponent(errorView, titleView)

        // A View can have only one parent, and adding one that is still attached throws, so
        // controlView is detached from any earlier parent first.
        controlView?.apply {
            if (parent != null) {
                val parent = parent
                if (parent is ViewGroup) {
                    parent.removeView(this)
                }
            }
        }
        addControlComponent(controlView)
    }

    fun setControllerListener(videoPlayerControllerInterface: ControllerListener) {
        this.controllerListener = videoPlayerControllerInterface
    }

    fun resetControlView() {
        // Passes straight through to the control view's full-screen toggle.
        controlView?.toggleFullScreen()
    }

    fun getControllerListener(): ControllerListener? {
        return controllerListener
    }

    fun getControlWrapper(): ControlWrapper {
        return mControlWrapper
    }

    fun getClickListener(): OnClickListener? {
        return clickListener
    }

    fun getControlView(): VideoPlayerControlView? {
        return controlView
    }

    override fun getLayoutId(): Int {
        return R.layout.standard_controller_layout
    }

    fun setNetVideo(isNetVideo: Boolean) {
        // Network videos turn on the control view's loading indicator.
        controlView?.setShowLoading(isNetVideo)
    }

    fun setControlMargin(margin: Int) {
        controlView?.setBottomMargin(margin)
    }

    override fun initView() {
        super.initView()
        controlView = VideoPlayerControlView(getContext())
    }

    fun setBottomVisible(isVisible: Boolean) {
        controlView?.setBottomBarVisible(isVisible)
    }

    fun setTopVisible(isVisible: Boolean) {
        // Forwards the flag to the control view's bottom-progress setting, not to any top bar.
        controlView?.setShowBottomProgress(isVisible)
    }

    fun setDownloadAllowed(downloadAllowed: Boolean) {
        this.downloadAllowed = downloadAllowed
    }

    fun setClickListener(clickListener: OnClickListener) {
        this.clickListener = clickListener
    }

    override fun onClick(v: View?) {

    }


    fun setDetailControlInterface(playerDetailControlInterface: VideoPlayerControlView.PlayerControlListener?) {
        controlView?.setListener(playerDetailControlInterface)
    }

    fun setVideoUrl(videoUrl: String?) {
        this.videoUrl = videoUrl
    }

    /**
     * Exceptions thrown while attaching to the window are ignored.
     */
    override fun onAttachedToWindow() {
        try {
            super.onAttachedToWindow()
        } catch (e: Exception) {
        }

    }

    /**
     * The empty body stops vertical slides from changing brightness.
     */
    override fun slideToChangeBrightness(deltaY: Float) {

    }

    /**
     * The empty body stops vertical slides from changing volume.
     */
    override fun slideToChangeVolume(deltaY: Float) {

    }

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {

    }

    override fun onLockStateChanged(isLocked: Boolean) {

    }

    /**
     * Returns true without acting, so a double tap is consumed and does nothing.
     */
    override fun onDoubleTap(e: MotionEvent?): Boolean {
        return true
    }

    override fun onBackPressed(): Boolean {
        // A locked controller shows its controls and a lock hint, and consumes the back press.
        return if (isLocked()) {
            show()
            Toast.makeText(context, R.string.dkplayer_lock_tip, Toast.LENGTH_SHORT).show()
            true
        } else if (mControlWrapper.isFullScreen()) {
            if (controllerListener != null) {
                controllerListener!!.onFullScreenBack()
            }
            stopFullScreen()
        } else {
            super.onBackPressed()
        }
    }

    override fun onLongPress(e: MotionEvent?) {
        super.onLongPress(e)
        if (controllerListener != null) {
            controllerListener!!.onLongPressed()
        }
    }


    override fun onPlayerStateChanged(playerState: Int) {
        super.onPlayerStateChanged(playerState)
        // Back in normal (non-full-screen) mode, the controller is given MATCH_PARENT layout
        // params again so it fills its container.
        if (playerState == VideoView.PLAYER_NORMAL) {
            this.layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    override fun showNetWarning(): Boolean {
        // Returning false tells the player that no mobile-network warning is needed before
        // playback.
        return false
    }

    fun setVideoSizeVisible(isVisible: Boolean) {
        // Controls whether the full-screen button on the control view is shown.
        controlView?.setFullScreenButtonVisible(isVisible)
    }
}
