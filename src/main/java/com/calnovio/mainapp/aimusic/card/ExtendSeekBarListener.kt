/*
 * Seek bar listener for the extend card. User drags update the time label. Release seeks the
 * card's player, triggering the play button first when the player is not playing.
 */
package com.calnovio.mainapp.aimusic.card

import android.widget.SeekBar
import com.app.base.utils.TimeUtils
import com.calnovio.mainapp.main.R

/**
 * 进度条拖动监听
 */
class ExtendSeekBarListener(private val card: AIMusicExtendCard) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // 1. 如果不是用户操作则return
        if (fromUser.not()) return

        // 2. 更新音乐时间显示
        card.setProgressTime(TimeUtils.formatDurationHms(progress.toLong()))
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    /**
     * A null player counts as not playing.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar) {
        // 播放中拖动
        if (card.audioPlayer?.isPlaying() == true) {
            card.audioPlayer?.seekTo(seekBar.progress * 1000L)
        }
        // 未播放则先开始播放再跳转
        else {
            // The play view's click is simulated before seeking. Progress is multiplied by 1000,
            // e.g. 30 becomes 30000.
            card.findViewById<android.view.View>(R.id.ivMusicExtendPlay)?.performClick()
            card.audioPlayer?.seekTo(seekBar.progress * 1000L)
        }
    }
}
