/*
 * Plays one video, whose URL, thumbnail URL and index come from fragment arguments. onViewPrepared
 * picks the player: sources not starting with "http" get an IjkVideoView, while http sources keep
 * the Exo player and are routed through the cache proxy. It then wires up the controller, the
 * prepare view and the thumbnail. onResume starts playback once per created view, guarded by
 * pendingStart, which onDestroyView sets again. After starting, it reads the video size on the IO
 * dispatcher to decide whether to show the full-screen button. onPause pauses the player, onResume
 * resumes it, and onDestroy releases it.
 */
package com.app.base.player.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.lifecycleScope

import cn.lanvabex.lib.videozipnew.VideoComPressHelp

import com.android.base.app.fragment.BaseFragment
import com.android.base.app.fragment.tools.FragmentArgumentProperty
import com.android.base.imageloader.ImageLoader
import com.android.base.utils.android.NavigationBarUtils
import com.android.base.utils.android.views.setGone
import com.android.base.utils.android.views.setVisible
import com.app.base.AppContext
import com.app.base.R
import com.app.base.player.catch_.VideoCacheManager
import com.app.base.player.controller.VideoPlayerControlView
import com.app.base.player.controller.VideoPlayerController
import com.app.base.player.controller.VideoPlayerPrepareView
import com.app.base.player.exo.ExoVideoView
import com.app.base.player.ijk.IjkVideoView

import com.qmuiteam.qmui.util.QMUIStatusBarHelper

import util.log.Logger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import com.tencent.bugly.crashreport.CrashReport

import xyz.doikki.videoplayer.player.VideoView

class VideoPlayerFragment : BaseFragment(), VideoPlayerControlView.PlayerControlListener {

    private var videoUrl: String by FragmentArgumentProperty("player_video_url")
    private var thumbUrl: String by FragmentArgumentProperty("player_video_thumb_url")
    private var mCurrentIndex: Int by FragmentArgumentProperty("index")

    /**
     * Starts as an Exo player built with the application context. onViewPrepared swaps it for an
     * Ijk player when the source is not http.
     */
    private var videoView: VideoView =
        ExoVideoView(AppContext.get().applicationContext)
    /**
     * True means the next onResume must call start; it begins true and is set true again in
     * onDestroyView so that a recreated view starts playing.
     */
    private var pendingStart: Boolean = true

    /**
     * Created lazily on first use because requireContext is only valid once the fragment is
     * attached.
     */
    private val videoController: VideoPlayerController by lazy {
        VideoPlayerController(requireContext())
    }

    override fun getContentLayout(): Any? {
        return R.layout.fragment_video_player
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NavigationBarUtils.setup(requireActivity())
        QMUIStatusBarHelper.setStatusBarDarkMode(requireActivity())
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        Logger.debug(">>>>videoUrl=$videoUrl")
        val thumbUrl = thumbUrl
        Logger.debug(">>>>thumbUrl=$thumbUrl")
        if (!videoUrl.startsWith("http")) {
            videoView = IjkVideoView(requireContext())
        } else {
            val videoProxy = VideoCacheManager.getOrCreateProxyServer(requireContext())
            // From here on, videoUrl holds the proxy address, so setUrl, the thumbnail fallback
            // and isWideVideo all use it.
            videoUrl = videoProxy.getProxyUrl(videoUrl).toString()
        }
        val videoView =videoView
        // The player is detached from any earlier parent first, because adding a View that still
        // has a parent throws.
        if (videoView.parent != null) {
            val parent = videoView.parent
            if (parent is ViewGroup) {
                parent.removeView(videoView)
            }
        }
        val container = requireView().findViewById<FrameLayout>(R.id.player_container)
        // Index 0 places the player under the container's other children, so overlays declared in
        // the layout draw on top of it.
        container.addView(videoView, 0)
        val videoController = videoController
        if (videoController.parent != null) {
            val parent = videoController.parent
            if (parent is ViewGroup) {
                parent.removeView(videoController)
            }
        }
        // These setters go straight to the controller's control view, which the controller created
        // when it was set up.
        videoController.setDetailControlInterface(this)
        videoController.setTopVisible(false)
        videoController.setVideoSizeVisible(true)
        videoView.setVideoController(videoController)
        videoController.addTitleBar("")
        val prepareView =
            requireView().findViewById<VideoPlayerPrepareView>(R.id.player_detail_prepare_view)
        // Passing true keeps the prepare view where the layout placed it, instead of adding it
        // into the controller's own view tree.
        videoController.addControlComponent(prepareView, true)
        videoController.setControllerListener(controllerListener)
        videoView.addOnStateChangeListener(PlayStateListener(this))
        videoView.setLooping(true)
        videoView.setMute(false)
        videoView.setUrl(videoUrl)

        // 初始化封面首帧
        val thumbUrl00 = thumbUrl.ifEmpty { videoUrl }
        val view = requireView().findViewById<AppCompatImageView>(R.id.ivVideoThumb)
        view.setVisible()
        // An empty thumbUrl falls back to videoUrl, which for http sources is the proxy URL.
        ImageLoader.getInstance().display(view, thumbUrl00, ThumbnailLoadCallback(this, thumbUrl00))
    }

    override fun onDestroy() {
        super.onDestroy()
        videoView.release()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        pendingStart = true
    }

    override fun onPause() {
        super.onPause()
        if (videoView.isPlaying()) {
            videoView.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        // Only a paused player is resumed, and the play-control icon is hidden because playback is
        // running again.
        if (videoView.getCurrentPlayState() == VideoView.STATE_PAUSED) {
            videoView.resume()
            requireView().findViewById<ImageView>(R.id.ivPlayController).setGone()
        }
        if (pendingStart) {
            pendingStart = false
            videoView.start()

            // The metadata read runs on IO, and the await resumes on Main before the button's
            // visibility is changed. Example: a 1920×1080 video gives true and shows the button,
            // while 720×1280 gives false and hides it.
            lifecycleScope.launch(Dispatchers.Main) {
                val deferred = lifecycleScope.async(Dispatchers.IO) {
                    isWideVideo()
                }
                videoController.setVideoSizeVisible(deferred.await())
            }
        }
    }

    override fun seekToPosition(newPosition: Long) {

    }

    override fun onPlayReset() {
    }

    override fun onSeekBarProgress(progress: Int) {
    }

    override fun onControlsVisibilityChanged(show: Boolean) {
    }

    override fun onProgressUpdate(total: Long, progress: Long) {
    }

    override fun setOnPlayClick(view: View) {
    }

    override fun buffer() {
    }

    override fun onPlayStarted() {
    }

    override fun onPositionReset(progress: Long) {
    }

    /**
     * Reads the video's width and height; true when it is wider than tall or the size is unknown.
     */
    private fun isWideVideo(): Boolean {
        return try {
            val videoMeta = VideoComPressHelp.getVideoMeta(videoUrl)
            // Each missing or empty field falls through to true, so an unknown size is treated as
            // wide.
            if (videoMeta.isNotEmpty()) {
                if (videoMeta[0].isNotEmpty()) {
                    if (videoMeta[1].isNotEmpty()) {
                        val videoWidth = videoMeta[0].toInt()
                        val videoHeight = videoMeta[1].toInt()
                        videoWidth > videoHeight
                    } else {
                        true
                    }
                } else {
                    true
                }
            } else {
                true
            }
        } catch (ex: Exception) {
            // Any failure is reported to Bugly without crashing and treated as wide: a non-numeric
            // size throws on toInt, and a one-element array throws on index 1.
            CrashReport.postCatchedException(java.lang.RuntimeException("MediaMetadataRetriever.setDataSource error", ex))
            true
        }
    }

    /**
     * Both callbacks are empty, so a long press or a full-screen back only runs the controller's
     * own handling.
     */
    private val controllerListener=object :VideoPlayerController.ControllerListener{
        override fun onLongPressed() {

        }

        override fun onFullScreenBack() {

        }

    }
}
