/*
 * Seek bar listener for the detail player card. While the user drags, it only updates the time
 * label and flags the card as seeking. On release it seeks the shared audio player, starting
 * playback first when nothing is playing.
 */
package com.calnovio.mainapp.aimusic.card

import android.widget.SeekBar
import android.widget.TextView
import com.app.base.audio.AudioPlayer
import com.app.base.utils.TimeUtils
import com.calnovio.mainapp.main.R

/**
 * 进度条拖动监听
 */
class DetailSeekBarListener(private val card: AIMusicDetailMusicPlayerCard) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // 1. 如果不是用户操作则return
        if (fromUser.not()) return

        // 2. 更新音乐时间显示
        TimeUtils.formatDurationHms(progress.toLong()).apply {
            card.findViewById<TextView>(R.id.tvMusicProgressTime)?.text = this
        }
    }

    /**
     * isSeeking stays true from touch down until release.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        card.isSeeking = true
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        card.isSeeking = false
        // 播放中拖动
        if (AudioPlayer.getOrCreate().isPlaying()) {
            // The progress value is multiplied by 1000 before seekTo, e.g. 75 becomes 75000.
            AudioPlayer.getOrCreate().seekTo(seekBar.progress * 1000L)
        }
        // 未播放则先开始播放再跳转
        else {
            // togglePlayback runs before seekTo, so the seek applies to the playback it has just
            // started.
            card.togglePlayback()
            AudioPlayer.getOrCreate().seekTo(seekBar.progress * 1000L)
        }
    }
}
