/*
 * Shows a playback bar for one audio clip and drives the shared AIChatAudioPlayer singleton.
 * onBind first stops whatever the player is already playing. It then either starts the clip from
 * an AudioInfo or shows a loading state until playAudio is called with a URL. afterBind wires the
 * close, back, advance and play buttons, and they all act on that same player. togglePlayback
 * keeps the play icon in step with the player's playing state.
 */
package com.calnovio.mainapp.aichat.presentation.card

import android.view.View
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setGone
import com.android.base.utils.android.views.setVisible
import com.app.base.AppContext
import com.app.base.card.BaseCard
import com.calnovio.mainapp.aichat.data.AudioInfo
import com.calnovio.mainapp.aichat.presentation.play.AIChatAudioPlayer
import com.calnovio.mainapp.main.R

class AIChatPlayCard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : BaseCard(context, attrs, 0) {

    companion object {
        /**
         * Acts only when checkNetwork(true) passes; otherwise the player and icon stay unchanged.
         * Resuming calls play with the URL last stored by playAudio, so it relies on playAudio
         * having run first.
         */
        private fun AIChatPlayCard.togglePlayback() {
            if (!AppContext.getAppContext().checkNetwork(true)) {
                return
            }
            if (AIChatAudioPlayer.getOrCreateInstance().isPlaying()) {
                AIChatAudioPlayer.getOrCreateInstance().pause()
                updatePlayIcon(false)
            } else {
                AIChatAudioPlayer.getOrCreateInstance().play(playUrl)
                updatePlayIcon(true)
            }
        }
    }

    init {
        inflate(context, R.layout.card_ai_chat_play, this)
    }

    /**
     * Set only by playAudio, so it stays empty while the card shows its loading state.
     */
    private var playUrl = ""

    override fun onBind(data: Any) {
        super.onBind(data)
        // The player is shared across cards, so audio from an earlier bind is stopped and the icon
        // reset before new data is shown.
        AIChatAudioPlayer.getOrCreateInstance().let { manager ->
            if (manager.isPlaying()) {
                manager.stop()
                updatePlayIcon(false)
            }
        }
        if (data is AudioInfo) {
            playAudio(data.res_url)
        } else {
            // 加载过程中
            findViewById<View>(R.id.pbAIChatPlay).setVisible()
            findViewById<View>(R.id.containerAIChatDefaultBackAdvance).setVisible()
            findViewById<View>(R.id.containerAIChatBackAdvance).setGone()
            findViewById<ConstraintLayout>(R.id.containerAIChatPlayPause).setGone()
        }
        this.setVisible()
    }

    override fun afterBind(data: Any) {
        // Stops the shared player and hides the whole card; a later onBind makes it visible again.
        findViewById<ImageView>(R.id.ivAIChatPlayClose).onDebouncedClick {
            AIChatAudioPlayer.getOrCreateInstance().let { player ->
                player.stop()
            }
            this.setGone()
        }
        findViewById<ImageView>(R.id.ivAIChatBack).onDebouncedClick {
            // If the player is paused, seeking first resumes it through togglePlayback, which can
            // return early when offline; rewind runs in either case.
            AIChatAudioPlayer.getOrCreateInstance().let { manager ->
                if (!manager.isPlaying()) {
                    togglePlayback()
                }
            }
            AIChatAudioPlayer.getOrCreateInstance().rewind()
        }

        findViewById<ImageView>(R.id.ivAIChatAdvance).onDebouncedClick {
            AIChatAudioPlayer.getOrCreateInstance().let { manager ->
                if (!manager.isPlaying()) {
                    togglePlayback()
                }
            }
            AIChatAudioPlayer.getOrCreateInstance().fastForward()
        }
        findViewById<ImageView>(R.id.ivAIChatPlay).onDebouncedClick {
            togglePlayback()
        }
    }

    /**
     * Stores the URL for later resumes, starts playback at once and swaps the loading views for
     * the seek and play/pause controls. It can be called after onBind to end the loading state.
     */
    fun playAudio(playUrl: String) {
        this.playUrl = playUrl
        AIChatAudioPlayer.getOrCreateInstance().play(playUrl)
        // 加载过程结束
        findViewById<View>(R.id.pbAIChatPlay).setGone()
        findViewById<View>(R.id.containerAIChatDefaultBackAdvance).setGone()
        findViewById<View>(R.id.containerAIChatBackAdvance).setVisible()
        findViewById<ConstraintLayout>(R.id.containerAIChatPlayPause).setVisible()
    }

    /**
     * True selects icon_music_btn_play and false selects icon_music_btn_pause.
     */
    fun updatePlayIcon(isPlaying: Boolean) {
        findViewById<ImageView>(R.id.ivAIChatPlay).setImageResource(
            if (isPlaying) R.drawable.icon_music_btn_play else R.drawable.icon_music_btn_pause)
    }
}
