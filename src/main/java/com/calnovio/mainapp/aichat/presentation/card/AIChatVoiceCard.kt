/*
 * Drives a voice-input card: binding shows the recording panel, starts a per-second elapsed-time
 * counter on the main thread and starts the shared VoiceRecognizer with a callback tied to this
 * card. That callback feeds text, speech end, errors and volume back into the card, which switches
 * between recording, conversion and tip panels and forwards results to a VoiceCardListener. The
 * flags stopped and cancelled link both sides: stopVoiceInput sets them and clearTimerState resets
 * them. So text arriving after a stop is reported as final, or dropped when cancelled.
 */
package com.calnovio.mainapp.aichat.presentation.card

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.android.base.utils.android.views.setGone
import com.android.base.utils.android.views.setVisible
import com.app.base.card.BaseCard
import com.app.base.voice.VoiceRecognizer
import com.app.base.widget.dialog.ToastUtil
import com.calnovio.mainapp.main.R
import com.qmuiteam.qmui.kotlin.onClick
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import log.core.Logger

class AIChatVoiceCard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : BaseCard(context, attrs, 0) {

    /**
     * Elapsed time shown as mm:ss; seconds wraps to 0 at 60 and carries into minutes.
     */
    private var minutes = 0
    private var seconds = 0
    private var stopped: Boolean = false
    private var cancelled: Boolean = false

    /**
     * Guards startRipple so a new ripple cannot start while the flag is set; RippleRepeater clears
     * it.
     */
    private var rippleActive = false

    private var listener: VoiceCardListener? = null

    private var timerJob: Job? = null

    fun setListener(listener: VoiceCardListener?): AIChatVoiceCard {
        this.listener = listener
        // Returns the card so the call can be chained.
        return this@AIChatVoiceCard
    }

    init {
        // Inflates into this card, so every findViewById below resolves against that layout.
        ViewGroup.inflate(context, R.layout.card_ai_chat_voice, this)
    }

    class RippleRepeater(private val card: AIChatVoiceCard) : Runnable {
        /**
         * Clears the ripple guard so a later volume update may start a ripple, then reposts itself
         * to repeat that every 1500 ms.
         */
        override fun run() {
            card.rippleActive = false
            card.postDelayed(this, 1500)
        }
    }

    class VoiceResultCallback(private val card: AIChatVoiceCard) :
        VoiceRecognizer.RecognizeListener {
        override fun onTextUpdate(resultBuffer: StringBuffer) {
            Logger.info("onRecordResult")
            // After a stop, this update is the last result, so the conversion panel is hidden.
            if (card.stopped) {
                card.findViewById<ConstraintLayout>(R.id.containerConvertVoice).setGone()
            }
            if (card.cancelled) {
                return
            }
            val result = resultBuffer.toString()
            Logger.info("result===$result")
            // Sends the whole buffer text, with stopped doubling as the final flag.
            card.listener?.onResult(result,card.stopped)
        }

        override fun onBeginOfSpeech() {
            Logger.info("onBeginOfSpeech")
        }

        override fun onEndOfSpeech() {
            Logger.info("onEndOfSpeech")
            // Speech end stops listening and swaps the recording panel for the conversion panel
            // before notifying the listener.
            card.stopVoiceInput()
            card.findViewById<ConstraintLayout>(R.id.containerRecordVoice).setGone()
            card.findViewById<ConstraintLayout>(R.id.containerConvertVoice).setVisible()
            card.listener?.onEndOfSpeech()
        }

        override fun onError(errorCode: Int) {
            Logger.info("onError")
            // Only these two codes give feedback; any other code is just logged.
            when (errorCode) {
                10118 -> {
                    // The shared recognizer is created by its holder on first use.
                    VoiceRecognizer.instance!!.apply {
                        // With the permission granted, the tip panel is shown; without it, the
                        // toast asks for the recording permission.
                        if (ContextCompat.checkSelfPermission(
                                card.context,
                                Manifest.permission.RECORD_AUDIO
                            ) == PackageManager.PERMISSION_GRANTED
                        ) {
                            card.findViewById<ConstraintLayout>(R.id.containerRecordVoiceTip)
                                .setVisible()
                            ToastUtil.show("MSP_ERROR_NO_DATA")
                        }else{
                            ToastUtil.show("请打开录音权限")
                        }
                    }
                }

                10114 -> {
                    ToastUtil.show("网络异常")
                }

            }
        }

        override fun onVolumeChanged(volume: Int, data: ByteArray) {
            Logger.info("volume===$volume")
            // Example: volume 3 falls in 1..5 giving 1.5f; 5 also hits 1..5 first, 10 hits 5..10
            // giving 2f, and 60 falls to else giving 1f, a ripple with no growth.
            if (volume > 2 && !card.rippleActive) {
                val endScale = when (volume) {
                    in 1..5 -> {
                        1.5f
                    }

                    in 5..10 -> {
                        2f
                    }

                    in 10..20 -> {
                        2.5f
                    }

                    in 20..50 -> {
                        3f
                    }

                    else -> 1f
                }
                card.startRipple(1f, endScale)
            }
        }
    }

    private fun startRipple(startScale: Float, endScale: Float) {
        if (rippleActive) return
        rippleActive = true
        val animationSet = AnimationSet(true)

        // Scales around the view centre, once, over one second.
        val scaleAnimation =
            ScaleAnimation(
                startScale, endScale,
                startScale, endScale,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            )
        scaleAnimation.duration = 1000
        scaleAnimation.repeatCount = 0
        animationSet.addAnimation(scaleAnimation)
        findViewById<ImageView>(R.id.ivRipple).startAnimation(animationSet)
        post(RippleRepeater(this))
    }

    override fun afterBind(data: Any) {
        findViewById<ConstraintLayout>(R.id.containerRecordVoice).onClick {
            // When no tick has been counted yet, the attempt is reset and reported as failed;
            // otherwise the card waits on the conversion panel for the final text.
            if (seconds < 1) {
                stopVoiceInput()
                clearTimerState()
                ToastUtil.show("抱歉，我没听清楚，请重新使用语音输入。")
                listener?.onRecordFailed()
            } else {
                stopVoiceInput()
                findViewById<ConstraintLayout>(R.id.containerRecordVoice).setGone()
                findViewById<ConstraintLayout>(R.id.containerConvertVoice).setVisible()
            }
        }
        findViewById<ImageView>(R.id.ivStopConvertVoice).onClick {
            // Resets the flags and time and reports failure; it does not call stopListening.
            clearTimerState()
            listener?.onRecordFailed()
        }
        findViewById<TextView>(R.id.tvVoiceReStart).onClick {
            startRecording()
        }
    }

    override fun onDetachedFromWindow() {
        // Stops the shared recognizer and timer so they do not keep running for a detached card.
        stopVoiceInput()
        super.onDetachedFromWindow()
    }

    override fun onBind(data: Any) {
        super.onBind(data)
        // Recording starts as soon as data is bound.
        startRecording()
    }

    @SuppressLint("SetTextI18n")
    private fun clearTimerState() {
        seconds = 0
        minutes = 0
        stopped = false
        cancelled = false
        findViewById<TextView>(R.id.tvVoiceTime)?.setText("00:00")
    }
    fun startRecording() {
        findViewById<ConstraintLayout>(R.id.containerRecordVoice).setVisible()
        findViewById<ConstraintLayout>(R.id.containerConvertVoice).setGone()
        findViewById<ConstraintLayout>(R.id.containerRecordVoiceTip).setGone()
        clearTimerState()
        // Counts the recording time once per second until stopped
        timerJob = CoroutineScope(Dispatchers.Main).launch {
            while (true) {
                // Checked both before and after the delay so a stop during the wait adds no tick.
                if (stopped) break
                delay(1000)
                if (stopped) break
                seconds += 1
                // Example: at seconds 59 the next tick gives 60, which becomes 0 with minutes 1,
                // shown as 01:00.
                if (seconds == 60) {
                    seconds = 0
                    minutes += 1
                }
                val timeString = String.format("%02d:%02d", minutes, seconds)
                withContext(Dispatchers.Main) {
                    findViewById<TextView>(R.id.tvVoiceTime)?.text = timeString
                }
            }
        }
        Logger.info("startRecordVoice")
        VoiceRecognizer.instance!!.apply {
            // Each start registers a new callback bound to this card.
            startListening(VoiceResultCallback(this@AIChatVoiceCard))
        }
    }

    fun stopVoiceInput(isCancel: Boolean = false) {
        VoiceRecognizer.instance!!.apply {
            stopListening()
        }
        // Setting stopped makes later text updates final and ends the timer loop; isCancel true
        // also makes them be dropped.
        stopped = true
        cancelled = isCancel
        timerJob?.cancel()
    }



    companion object {
        const val INITIAL_STATE = 0
    }
}
