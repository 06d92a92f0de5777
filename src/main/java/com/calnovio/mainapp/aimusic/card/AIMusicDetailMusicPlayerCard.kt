/*
 * Player card for one AIMusicItemData, driving the shared AudioPlayer returned by getOrCreate.
 * onBind only stores the item. afterBind wires the replay button, the play/pause button and the
 * seek bar, so the controls respond only after afterBind. Replay seeks to zero and plays the
 * item's mp3_url. The play button toggles between pausing and playing. An item flagged isNewPlay
 * first resets the player and posts a global play event through AIMusicLiveBus. The flag is then
 * cleared, so later toggles just pause or resume.
 */
package com.calnovio.mainapp.aimusic.card

import android.content.Context
import android.util.AttributeSet
import com.app.base.AppContext
import com.app.base.audio.AudioPlayer
import com.app.base.card.BaseCard
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setVisible
import com.calnovio.mainapp.aimusic.data.AIMusicItemData
import com.calnovio.mainapp.aimusic.livebus.AIMusicLiveBus
import com.calnovio.mainapp.main.R
import kotlinx.android.synthetic.main.card_aimusic_detail_music_player2.view.*

class AIMusicDetailMusicPlayerCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : BaseCard(context, attrs, 0) {

    // Null until a bind supplies an AIMusicItemData. While it is null, play calls receive an empty
    // URL.
    private var musicItem : AIMusicItemData?= null

    /** True while the user drags the seek bar (set by DetailSeekBarListener). */
    var isSeeking = false

    init {
        inflate(context, R.layout.card_aimusic_detail_music_player2, this)
    }

    override fun onBind(data: Any) {
        super.onBind(data)

        if (data is AIMusicItemData) {
            this.musicItem = data
        }
    }

    override fun afterBind(data: Any) {
        // Replay always restarts from position 0 and plays the stored URL, then sets the icon for
        // the playing state.
        ivMusicRePlay.onDebouncedClick {
            if (AudioPlayer.getOrCreate() == null) {
                synchronized(AudioPlayer::class.java) {
                    if (AudioPlayer.getOrCreate() == null) {
                        AudioPlayer.getOrCreate()
                    }
                }
            }
            AudioPlayer.getOrCreate().seekTo(0)
            if (AudioPlayer.getOrCreate() == null) {
                synchronized(AudioPlayer::class.java) {
                    if (AudioPlayer.getOrCreate() == null) {
                        AudioPlayer.getOrCreate()
                    }
                }
            }
            AudioPlayer.getOrCreate().play(musicItem?.mp3_url ?: "")
            updatePlayIcon(true)
        }

        ivMusicPlay.onDebouncedClick {
            togglePlayback()
        }

        // Gives the listener this card, so it can reach the card's state while the user drags.
        seekBarMusic.setOnSeekBarChangeListener(DetailSeekBarListener(this))
    }

    // Callers pass true right after starting playback and false right after pausing. true selects
    // icon_music_btn_play_white and false selects icon_music_btn_pause_white.
    fun updatePlayIcon(isPlay: Boolean) {
        ivMusicPlay.setImageResource(
            if (isPlay) {
                R.drawable.icon_music_btn_play_white
            } else {
                R.drawable.icon_music_btn_pause_white
            }
        )
    }

    fun togglePlayback() {
        // Without a network the toggle returns early, leaving the player, the flag and the icon
        // untouched.
        if (!AppContext.getAppContext().checkNetwork(true)) {
            return
        }
        musicItem?.let {
            if (it.isNewPlay) {
                if (AudioPlayer.getOrCreate() == null) {
                    synchronized(AudioPlayer::class.java) {
                        if (AudioPlayer.getOrCreate() == null) {
                            AudioPlayer.getOrCreate()
                        }
                    }
                }
                // The player is reset before the global play event is posted, so the previous
                // track is cleared before the new one starts.
                AudioPlayer.getOrCreate().reset()
                AIMusicLiveBus.postGlobalPlay(it)
                // After clearing, the next toggle skips the reset and only pauses or resumes.
                it.isNewPlay = false
            }
        }
        // The player's current state picks the branch. Pausing shows the false icon. Otherwise the
        // player plays the URL, shows the true icon and reveals replay.
        if (AudioPlayer.getOrCreate().isPlaying()) {
            AudioPlayer.getOrCreate().pause()
            updatePlayIcon(false)
        } else {
            AudioPlayer.getOrCreate().play(musicItem?.mp3_url ?: "")
            updatePlayIcon(true)
            // The replay button is shown only once playback has been started from here.
            ivMusicRePlay.setVisible()
        }
    }
}
