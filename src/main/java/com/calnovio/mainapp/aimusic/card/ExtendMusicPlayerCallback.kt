/*
 * Player callback that mirrors playback on the extend card. Progress ticks update the play icon,
 * the time label and the seek bar. Preparation and later ticks set the bar maximum and the total
 * time. Completion switches the icon off, and errors show a toast.
 */
package com.calnovio.mainapp.aimusic.card

import android.widget.SeekBar
import android.widget.TextView
import com.app.base.audio.AudioPlayer
import com.app.base.utils.TimeUtils
import com.app.base.widget.dialog.ToastUtil
import com.android.base.utils.android.views.isVisible
import com.calnovio.mainapp.main.R

/**
 * 延长卡片的播放器回调
 * - 更新播放进度、总时长与播放图标
 * - onError：提示加载失败
 */
class ExtendMusicPlayerCallback(private val card: AIMusicExtendCard) : AudioPlayer.PlaybackListener {

    override fun onStart() {
    }

    override fun onPause() {
    }

    /**
     * On completion the reported time is shown as both the label and the bar position, and the
     * icon changes to its non-playing state.
     */
    override fun onCompleted(time: Long) {
        card.setProgressTime(TimeUtils.formatDurationHms(time))
        card.setProgress(time)
        card.setPlayIcon(false)
    }

    override fun onPrepared(total: Long) {
        // A non-positive total leaves the bar and label untouched; onProgress can fill them in
        // later.
        if (total <= 0) return

        card.findViewById<SeekBar>(R.id.seekBarMusicExtend)?.apply {
            max = total.toInt()
        }
        card.setTotalTime(TimeUtils.formatDurationHms(total))
    }

    override fun onError() {
        ToastUtil.show("音乐加载失败")
    }

    override fun onProgress(current: Long, total: Long) {
        // 1. 更新播放进度
        card.setPlayIcon(true)
        card.setProgressTime(TimeUtils.formatDurationHms(current))
        card.setProgress(current)

        // 2. 总时长未显示时更新音乐总时长
        val totalTimeView = card.findViewById<TextView>(R.id.tvMusicExtendTotalTime)
        // This block runs whenever the total label is missing or not visible, which covers the
        // case where onPrepared returned early.
        if (totalTimeView?.isVisible() != true) {

            card.findViewById<SeekBar>(R.id.seekBarMusicExtend)?.apply {
                max = total.toInt()
            }

            card.setTotalTime(TimeUtils.formatDurationHms(total))
        }
    }
}
