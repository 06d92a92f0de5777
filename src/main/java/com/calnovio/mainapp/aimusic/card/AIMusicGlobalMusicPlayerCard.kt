/*
 * Runs the bottom playback bar for one song. Unlike the extend card, it controls the shared
 * AudioPlayer.getOrCreate() instance rather than a player of its own. onBind shows the cover,
 * title and tags, and when the song is flagged for autoplay it resets the shared player and then
 * toggles playback after 200 ms. The play button goes through the same togglePlay path. The
 * progress and current-time setters are not called from within this card.
 */
package com.calnovio.mainapp.aimusic.card

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import cn.belnoro.android.l
import com.android.base.imageloader.ImageLoader
import com.android.base.utils.android.views.onDebouncedClick
import com.app.base.AppContext
import com.app.base.audio.AudioPlayer
import com.app.base.card.BaseCard
import com.google.android.material.imageview.ShapeableImageView
import com.calnovio.mainapp.aimusic.data.AIMusicItemData
import com.calnovio.mainapp.main.R

/**
 * 全局（底部一条）播放控制
 */
class AIMusicGlobalMusicPlayerCard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : BaseCard(context, attrs, 0) {

    /**
     * This is the song last bound, and togglePlay plays its mp3_url.
     */
    private var currentData: AIMusicItemData? = null

    init {
        inflate(context, R.layout.card_aimusic_global_music_player, this)
    }

    override fun afterBind(bindData: Any) {

        findViewById<ImageView>(R.id.ivGlobalMusicPlay).onDebouncedClick {
            togglePlay()
        }
    }

    override fun onBind(bindData: Any) {
        super.onBind(bindData)
        if (bindData is AIMusicItemData) {
            currentData = bindData
            currentData?.apply {

                //需要显示账号登录且 user_id 大于 0 时，直接显示默认图片
                if (!(AppContext.storageManager()
                        .stableStorage().getBoolean("show_account_login", false) && user_id > 0)
                ) {
                    ImageLoader.getInstance().display(
                        findViewById<ShapeableImageView>(R.id.ivGlobalMusicPlayImg),
                        cover_url, l.T(R.drawable.icon_music_default_img)
                    )
                } else {
                    findViewById<ShapeableImageView>(R.id.ivGlobalMusicPlayImg)
                        .setImageResource(R.drawable.icon_music_default_img)
                }
                findViewById<TextView>(R.id.tvGlobalMusicPlayName).text = title
                findViewById<TextView>(R.id.tvGlobalMusicPlayStyle).text = tags.joinToString()

                //自动播放
                if (isAutoPlay) {
                    // After the reset, togglePlay runs 200 ms later and decides between play and
                    // pause from the shared player's state at that moment.
                    AudioPlayer.getOrCreate().reset()
                    postDelayed({
                        togglePlay()
                    }, 200)
                }
            }
        }
    }

    fun getProgress(): Long {
        // Returns 0 when the progress bar is not found.
        return findViewById<ProgressBar>(R.id.linearProgressMusic)?.progress?.toLong() ?: 0
    }

    fun setProgress(progress: Long) {
        findViewById<ProgressBar>(R.id.linearProgressMusic)?.apply {
            // Progress below 1 is raised to 1, so the bar never shows 0.
            val tmpProgress = if (progress < 1) {
                1
            } else {
                progress.toInt()
            }
            setProgress(tmpProgress)
        }
    }

    fun setCurrentTime(currentTime: String) {
        findViewById<TextView>(R.id.tvMusicCurTime)?.apply {
            text = currentTime
        }
    }

    fun setPlayIcon(isPlaying: Boolean) {
        findViewById<ImageView>(R.id.ivGlobalMusicPlay).setImageResource(
            if (isPlaying) R.drawable.icon_music_btn_play_black else R.drawable.icon_music_btn_pause_black
        )
    }

    fun togglePlay() {
        if (!AppContext.get().checkNetwork(true)) {
            return
        }
        // The shared player's state decides the action. If it is already playing, even a track
        // started elsewhere, a tap pauses it instead of switching to this song.
        if(AudioPlayer.getOrCreate().isPlaying()){
            AudioPlayer.getOrCreate().pause()
            setPlayIcon(false)
        }else {
            AudioPlayer.getOrCreate().play(currentData?.mp3_url ?: "")
            setPlayIcon(true)
        }
    }
}
