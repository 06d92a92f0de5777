/*
 * Shows one song with a play button, seek bar, time labels and an editable "mm:ss" time field, and
 * plays the song through an AudioPlayer that the card creates and owns. The player's listener
 * callbacks drive the play icon, the total and current time labels and the seek bar, and the total
 * label, current label and bar are made visible only once a positive duration arrives. onBind
 * stores the song, fills the title, tags and cover, and attaches a watcher to the time field.
 * afterBind wires the play button and seek bar. setTime supplies the bounds that the watcher
 * checks input against, and the player is released when the card is detached.
 */
package com.calnovio.mainapp.aimusic.card

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import cn.belnoro.android.l
import com.android.base.imageloader.ImageLoader
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setVisible
import com.app.base.AppContext
import com.app.base.audio.AudioPlayer
import com.app.base.card.BaseCard
import com.google.android.material.imageview.ShapeableImageView
import com.calnovio.mainapp.aimusic.data.AIMusicItemData
import com.calnovio.mainapp.main.R
import log.core.Logger
import java.util.Locale

/**
 * 歌曲添加播放内容
 */
class AIMusicExtendCard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : BaseCard(context, attrs, 0) {

    private var musicData: AIMusicItemData? = null
    /**
     * This instance belongs to this card and is separate from the shared AudioPlayer.getOrCreate()
     * that other cards use.
     */
    internal var audioPlayer: AudioPlayer? = null
    private var timeWatcher: TextWatcher? = null
    /**
     * These are the minute and second strings from the last setTime call, used by the time watcher
     * as the upper bound. The list is empty until setTime runs.
     */
    private var timeParts: List<String> = emptyList()

    init {

        inflate(context, R.layout.card_aimusic_extend, this)

        audioPlayer = AudioPlayer()
        audioPlayer?.init(context)
        audioPlayer?.setListener(object : AudioPlayer.PlaybackListener {
            override fun onStart() {
                setPlayIcon(true)
            }

            override fun onPause() {
                setPlayIcon(false)
            }

            override fun onError() {
                setPlayIcon(false)
            }

            override fun onCompleted(dur: Long) {
                setPlayIcon(true)
            }

            // Non-positive durations are ignored, so the time labels and seek bar stay hidden.
            // Example: 125000 ms shows "2:05".
            // The player reports seconds; the labels below work in milliseconds.
            override fun onPrepared(dur: Long) {
                val duration = (dur * 1000).toInt()
                if (duration > 0) {
                    setTotalTime(
                        String.format(
                            Locale.CHINA, "%d:%02d",
                            duration / 1000 / 60, (duration / 1000) % 60
                        )
                    )
                }
            }

            // Positions are converted to milliseconds before formatting, so pos 65 becomes 65000
            // and shows "1:05".
            override fun onProgress(pos: Long, dur: Long) {
                val currentPosition = (pos * 1000).toInt()
                val duration = (dur * 1000).toInt()
                if (duration > 0) {
                    setProgress(currentPosition.toLong())
                    setProgressTime(
                        String.format(
                            Locale.CHINA, "%d:%02d",
                            currentPosition / 1000 / 60, (currentPosition / 1000) % 60
                        )
                    )
                }

            }

        })

    }

    override fun afterBind(bindData: Any) {

        findViewById<ImageView>(R.id.ivMusicExtendPlay).onDebouncedClick {
            if (AppContext.get().checkNetwork(true)) {
                musicData?.apply {
                    // 停止音乐推荐播放
                    if (isNewPlay) {
                        AudioPlayer.getOrCreate().pause()
                        isNewPlay = false
                    }
                }
                if (audioPlayer?.isPlaying() == true) {
                    audioPlayer?.pause()
                    setPlayIcon(false)
                } else {
                    // An empty URL is passed when there is no song or no mp3_url. The icon is
                    // switched right away rather than waiting for onStart.
                    audioPlayer?.play(musicData?.mp3_url ?: "")
                    setPlayIcon(true)
                }
            }
        }

        findViewById<SeekBar>(R.id.seekBarMusicExtend).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                if (seekBar != null) {
                    // Dragging while nothing is playing sends the bar back to 0 and performs no
                    // seek.
                    if (audioPlayer?.isPlaying() == false) {
                        seekBar.progress = 0
                        return
                    }
                    // The bar's progress is treated as a percentage of the duration, which is in
                    // seconds times 1000. For example, a 200 s song at progress 25 seeks to
                    // 200*1000*25/100 = 50000.
                    audioPlayer?.seekTo(audioPlayer?.getDurationSeconds()?.times(1000)?.times(seekBar.progress)!! / 100)
                }
            }

        })

    }

    override fun onBind(bindData: Any) {
        super.onBind(bindData)

        if (bindData is AIMusicItemData) {
            musicData = bindData
            musicData?.apply {
                findViewById<TextView>(R.id.tvMusicExtendName).text = title
                findViewById<TextView>(R.id.tvMusicExtendStyle).text = tags.joinToString()
                ImageLoader.getInstance().display(
                    findViewById<ShapeableImageView>(R.id.ivMusicExtendImg),
                    cover_url,
                    l.T(R.drawable.icon_music_default_img)
                )
            }

            // A new watcher is created on every bind and added to the time field below.
            timeWatcher = object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                @SuppressLint("SetTextI18n")
                override fun afterTextChanged(editable: Editable?) {

                    l.l0(editable) {
                        try {
                            // Checks run only when the value has five characters, the length of
                            // "mm:ss" such as "02:30". Shorter input typed along the way is left
                            // alone.
                            if (it.length == 5) {

                                // 格式错误，恢复到原时间
                                if (!l.p0(editable.toString())) {
                                    // If timeParts is still empty, indexing throws here and the
                                    // catch below logs it. Calling setText from inside
                                    // afterTextChanged runs this watcher again with the restored
                                    // value.
                                    val timeEdit = "${timeParts[0]}:${timeParts[1]}"
                                    findViewById<EditText>(R.id.etMusicExtendTime)?.apply {
                                        setText(timeEdit)
                                        setSelection(timeEdit.length)
                                    }
                                    return@l0
                                }

                                var timeEdit = ""
                                val inputTimes = editable.toString().split(":")
                                if (inputTimes.isNotEmpty() && timeParts.isNotEmpty()) {
                                    // Parts are compared as strings. When both sides have two
                                    // digits this matches numeric order, for example "03" > "02".
                                    if (inputTimes[0] > timeParts[0]) {
                                        // 分钟大了，还原为原时间
                                        timeEdit = "${timeParts[0]}:${timeParts[1]}"
                                    } else if (inputTimes[0] == timeParts[0] && inputTimes[1] > timeParts[1]) {
                                        // 分钟相等但秒数大了，还原为原时间
                                        timeEdit = "${timeParts[0]}:${timeParts[1]}"
                                    } else if (inputTimes[1].toInt() > 59) {
                                        //秒大了
                                        timeEdit = "${inputTimes[0]}:59"
                                    }
                                }

                                // An empty timeEdit means the input was accepted as typed.
                                // Skipping setText in that case avoids running the watcher again.
                                if (timeEdit.isNotEmpty()) {
                                    findViewById<EditText>(R.id.etMusicExtendTime)?.apply {
                                        setText(timeEdit)
                                        setSelection(timeEdit.length)
                                    }
                                }

                            }
                        } catch (e: Exception) {
                            Logger.error("error: $e")
                        }
                    }
                }

            }

            findViewById<EditText>(R.id.etMusicExtendTime)?.addTextChangedListener(timeWatcher)
        }
    }

    override fun onDetachedFromWindow() {
        // The owned player is released here. The init block is the only place it is created.
        audioPlayer?.release()
        super.onDetachedFromWindow()
    }

    fun setTime(timeText: String) {
        // For example, "03:20" gives ["03", "20"]. Those are the minute and second bounds the
        // watcher checks against.
        timeParts = timeText.split(":")
        findViewById<EditText>(R.id.etMusicExtendTime)?.apply {
            setFocusable(true)
            requestFocus()
            isFocusableInTouchMode = true
            // If the watcher is already attached, this setText runs it too. Because the value
            // equals timeParts, none of the branches that rewrite the text are taken.
            setText(timeText)
            setSelection(timeText.length)
        }
    }

    fun setProgress(progress: Long) {
        findViewById<SeekBar>(R.id.seekBarMusicExtend)?.apply {
            // Progress below 1 is raised to 1, so 0 shows as 1.
            val tmpProgress = if (progress < 1) {
                1
            } else {
                progress.toInt()
            }
            setProgress(tmpProgress)
        }
    }

    fun setProgressTime(progressTime: String) {
        findViewById<TextView>(R.id.tvMusicExtendProgressTime)?.apply {
            text = progressTime
        }
    }

    /**
     * This reveals the total time, current time and seek bar, which stay hidden until onPrepared
     * reports a positive duration. The icon is then refreshed if playback has already started.
     */
    fun setTotalTime(totalTime: String) {
        findViewById<TextView>(R.id.tvMusicExtendTotalTime)?.apply {
            text = totalTime
            setVisible()
        }

        findViewById<TextView>(R.id.tvMusicExtendProgressTime)?.apply {
            setVisible()
        }

        findViewById<SeekBar>(R.id.seekBarMusicExtend)?.apply {
            setVisible()
        }

        if (audioPlayer?.isPlaying() == true) setPlayIcon(true)
    }

    fun setPlayIcon(isPlaying: Boolean) {
        // true selects icon_music_btn_play_black and false selects icon_music_btn_pause_black.
        findViewById<ImageView>(R.id.ivMusicExtendPlay).setImageResource(
            if (isPlaying) R.drawable.icon_music_btn_play_black else R.drawable.icon_music_btn_pause_black
        )
    }
}
