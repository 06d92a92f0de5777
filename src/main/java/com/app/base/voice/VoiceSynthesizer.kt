/*
 * Holds a process-wide SpeechSynthesizer in a singleton that initSynthesizer creates and
 * configures with cloud engine settings, the speaker stored under "voice_role", and the stream,
 * focus and audio-save options. Until initSynthesizer runs, isSpeaking returns null and
 * stopSpeaking does nothing. No method in this class starts speech; it only creates, configures,
 * queries and stops the engine.
 */
package com.app.base.voice

import android.content.Context
import com.app.base.AppContext
import com.iflytek.cloud.InitListener
import com.iflytek.cloud.SpeechSynthesizer
import logging.core.Logger

/**
 * 文本转语音
 */
class VoiceSynthesizer {

    companion object {
        /**
         * instance holder
         */
        @Volatile
        private var holder: VoiceSynthesizer? = null

        /**
         * getInstance()
         *
         * @return VoiceSynthesizer
         */
        val instance: VoiceSynthesizer
            get() = holder ?: synchronized(this) {
                // Same double-checked locking as the recognizer: the volatile holder plus a second
                // check under the lock yield one instance per process.
                holder ?: VoiceSynthesizer().also { holder = it }
            }
    }

    // Mark: Fields
    private var synthesizer: SpeechSynthesizer? = null

    /**
     * The init code is only logged, so callers are not told when initialisation fails.
     */
    private val initListener: InitListener = InitListener { code ->
        Logger.debug("InitListener init() code = $code")
    }

    /**
     * 实例化
     */
    fun initSynthesizer(context: Context) {
        //1.创建SpeechSynthesizer对象, 第二个参数：本地合成时传InitListener
        synthesizer = SpeechSynthesizer.createSynthesizer(context, initListener)

        //2.合成参数设置
        if (synthesizer != null) {
            // 清空参数
            synthesizer!!.setParameter("params", null)
            // 根据合成引擎设置相应参数
            val engineType = "cloud"
            // engineType is a local constant "cloud", so the local-engine branch below is never
            // taken.
            if (engineType == "cloud") {
                synthesizer!!.setParameter("engine_type", "cloud")
                synthesizer!!.setParameter(
                    "tts_data_notify",
                    "1"
                )
                // 设置在线合成发音人
                val role: String = AppContext.storageManager
                    .stableStorage()
                    .getString("voice_role", "xiaoyu")
                // The speaker is read from stable storage once, falling back to "xiaoyu", so a
                // changed "voice_role" takes effect only after initSynthesizer runs again.
                synthesizer!!.setParameter("voice_name", role)
                //设置合成语速
                synthesizer!!.setParameter(
                    "speed",
                    "50"
                )
                //设置合成音调
                synthesizer!!.setParameter(
                    "pitch",
                    "50"
                )
                //设置合成音量
                synthesizer!!.setParameter(
                    "volume",
                    "50"
                )
            } else {
                synthesizer!!.setParameter("engine_type", "local")
                // 设置本地合成发音人 voice_name。
                synthesizer!!.setParameter("voice_name", "")
            }
            //设置播放器音频流类型
            synthesizer!!.setParameter("stream_type", "3")

            // 设置播放合成音频时不申请音频焦点
            synthesizer!!.setParameter(
                "request_audio_focus",
                "false"
            )

            // 设置音频保存格式与路径
            synthesizer!!.setParameter("audio_format", "pcm")

            // Synthesised audio is saved as tts.pcm in the app's "msc" external files folder; if
            // getExternalFilesDir returns null, the !! throws from initSynthesizer.
            synthesizer!!.setParameter(
                "tts_audio_path",
                context.getExternalFilesDir("msc")!!.absolutePath + "/tts.pcm"
            )
        }
    }

    /**
     * Returns null rather than false while no synthesizer exists, so callers must handle null
     * separately.
     */
    fun isSpeaking(): Boolean? {
        return synthesizer?.isSpeaking()
    }

    fun stopSpeaking() {
        // Before initSynthesizer this does nothing, because synthesizer is still null.
        synthesizer?.stopSpeaking()
    }
}
