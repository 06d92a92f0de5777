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

/**
 * Mirrors player events onto the global player card. The detail dialog is also updated, but only
 * when it shows this track.
 */
class PlayingListener(private val activity: AIMusicNewActivity) : AudioPlayer.PlaybackListener {

    override fun onStart() {

        activity.findViewById<AIMusicGlobalMusicPlayerCard>(R.id.cardGlobalMusicNewPlayer)
            ?.setPlayIcon(true)

    }

    override fun onProgress(position: Long, duration: Long) {

        // A non-positive duration means the track is not ready. Loading starts only once per wait,
        // and this tick's UI updates are skipped, so no zero length is shown.
        if (duration <= 0L &&
            !activity.isLoading()
        ) {

            activity.startLoading()

            activity.lifecycleScope.launch {

                // The toast appears only if loading is still on after 500 ms, so quick loads stay
                // silent.
                delay(500L)

                if (activity.isLoading()) {

                    ToastUtils.showShort("音乐加载中...")

                }

            }

            return

        }

        // The dialog is updated only when it is showing and holds the track currently playing.
        AIMusicNewActivity.getDetailDialog(activity)
            ?.let { dialog ->

                if (dialog.isShowing() &&
                    dialog.isSameMusic(
                        activity.getPlayingMusicItem()?.music_id ?: ""
                    )
                ) {

                    dialog.setPlaying(true)

                    dialog.setCurrentTime(
                        TimeUtils.formatDurationHms(position)
                    )

                    dialog.setProgress(position)

                    // The total duration is not rewritten while the dialog reports that the user
                    // is seeking.
                    if (!dialog.isSeeking()) {

                        dialog.setTotalDuration(duration)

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

    override fun onPrepared(duration: Long) {

        // Non-positive durations are ignored. Loading then stays on until a real duration arrives
        // or onError clears it.
        if (duration <= 0L) return

        activity.stopLoading()

        AIMusicNewActivity.getDetailDialog(activity)
            ?.let { dialog ->

                if (dialog.isShowing() &&
                    dialog.isSameMusic(
                        activity.getPlayingMusicItem()?.music_id ?: ""
                    )
                ) {

                    dialog.setTotalDuration(duration)

                    dialog.setTotalTime(
                        TimeUtils.formatDurationHms(duration)
                    )

                }

            }

        // The card's progress bar max is the duration converted with toInt, so values beyond Int
        // range wrap around.
        activity.findViewById<AIMusicGlobalMusicPlayerCard>(R.id.cardGlobalMusicNewPlayer)
            ?.let {

                (it.findCachedView(R.id.linearProgressMusic) as ProgressBar?)
                    ?.let { progress ->

                        progress.max = duration.toInt()

                    }

            }

    }

    override fun onPause() {

        activity.findViewById<AIMusicGlobalMusicPlayerCard>(R.id.cardGlobalMusicNewPlayer)
            ?.setPlayIcon(false)

    }

    override fun onCompleted(position: Long) {

        AIMusicNewActivity.getDetailDialog(activity)
            ?.let { dialog ->

                if (dialog.isShowing() &&
                    dialog.isSameMusic(
                        activity.getPlayingMusicItem()?.music_id ?: ""
                    )
                ) {

                    dialog.setCurrentTime(
                        TimeUtils.formatDurationHms(position)
                    )

                    dialog.setProgress(position)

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

    override fun onError() {

        // Clearing loading lets the next zero-duration tick start loading and its toast again.
        activity.stopLoading()

        ToastUtil.show("音乐加载失败")

    }

}
