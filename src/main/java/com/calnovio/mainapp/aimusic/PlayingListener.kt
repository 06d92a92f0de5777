/*
 * Forwards AudioPlayer playback events to AIMusicActivity's UI. The global player card is updated
 * on each event that reaches it, and the detail dialog only while it is showing and isSameMusic
 * matches the playingItem's id, with an empty id when nothing plays. The loading state is shown
 * while progress reports no total length, and dismissed on prepare with a positive duration or on
 * error. Positions and durations go to the views unchanged and as text through
 * TimeUtils.formatDurationHms.
 */
package com.calnovio.mainapp.aimusic

import android.widget.ProgressBar
import androidx.lifecycle.lifecycleScope
import com.app.base.audio.AudioPlayer
import com.app.base.utils.TimeUtils
import com.app.base.widget.dialog.ToastUtil
import com.blankj.utilcode.util.ToastUtils
import com.calnovio.mainapp.aimusic.card.AIMusicGlobalMusicPlayerCard
import com.calnovio.mainapp.main.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class PlayingListener(
    private val activity: AIMusicActivity
) : AudioPlayer.PlaybackListener {
    override fun onProgress(p1: Long, p2: Long) {
        // A total of zero or less means the media is not ready yet: loading is shown once, since
        // the isLoading check stops repeats, and no views are updated. If loading still shows
        // after 500 ms a short toast appears; the coroutine runs in the activity's lifecycle
        // scope.
        if (p2 <= 0 && !activity.isLoading()) {
            activity.showLoading()
            activity.lifecycleScope.launch {
                delay(500)
                if (activity.isLoading()){
                    ToastUtils.showShort("音乐加载中...")
                }
            }
            return
        }
        activity.detailDialog?.let {
            val id = activity.playingItem?.music_id ?: ""
            if (it.isShowing && it.isSameMusic(id)) {
                it.setPlaying(isPlay = true)
                it.setProgressTime(time = TimeUtils.formatDurationHms(p1))
                it.setSeekProgress(progress = p1)
                // The dialog's maximum and total time are set here only while its total time view
                // is not visible, so a value set earlier by onPrepared or a previous event is not
                // set again.
                if (!it.isTotalTimeVisible()) {
                    it.setMaxDuration(maxDuration = p2)
                    it.setTotalTime(time = TimeUtils.formatDurationHms(p2))
                }
            }
        }
        activity.findViewById<AIMusicGlobalMusicPlayerCard>(R.id.cardGlobalMusicPlayer)?.apply {
            setPlayIcon(true)
            setCurrentTime(TimeUtils.formatDurationHms(p1))
            setProgress(progress = p1)
        }
    }

    override fun onPause() {
        activity.findViewById<AIMusicGlobalMusicPlayerCard>(R.id.cardGlobalMusicPlayer)?.setPlayIcon(false)
    }

    override fun onStart() {
        activity.findViewById<AIMusicGlobalMusicPlayerCard>(R.id.cardGlobalMusicPlayer)?.setPlayIcon(true)
    }

    /**
     * Shows the final position p in both views and switches them to the paused icon.
     */
    override fun onCompleted(p: Long) {
        activity.detailDialog?.let {
            val id = activity.playingItem?.music_id ?: ""
            if (it.isShowing && it.isSameMusic(id)) {
                it.setProgressTime(time = TimeUtils.formatDurationHms(p))
                it.setSeekProgress(progress = p)
                it.setPlaying(isPlay = false)
            }
        }

        activity.findViewById<AIMusicGlobalMusicPlayerCard>(R.id.cardGlobalMusicPlayer)?.apply {
            setCurrentTime(TimeUtils.formatDurationHms(p))
            setProgress(progress = p)
            setPlayIcon(false)
        }
    }

    override fun onError() {
        activity.dismissLoading()
        ToastUtil.show("音乐加载失败")
    }

    override fun onPrepared(p: Long) {
        // A non-positive duration is ignored, leaving any loading state to onProgress.
        if (p <= 0) return
        activity.dismissLoading()
        activity.detailDialog?.let {
            val id = activity.playingItem?.music_id ?: ""
            if (it.isShowing && it.isSameMusic(id)) {
                it.setMaxDuration(maxDuration = p)
                it.setTotalTime(time = TimeUtils.formatDurationHms(p))
            }
        }
        activity.findViewById<AIMusicGlobalMusicPlayerCard>(R.id.cardGlobalMusicPlayer)?.apply {
            // The card's progress bar max is the duration converted with toInt, on the same scale
            // as the positions passed to setProgress.
            val progressBar = findViewById<android.view.View>(R.id.linearProgressMusic) as ProgressBar?
            if (progressBar != null) {
                progressBar.max = p.toInt()
            }
        }
    }
}
