/*
 * Wraps the SDK's SpeechRecognizer in a process-wide singleton that turns dictation callbacks into
 * running text for a single app-supplied RecognizeListener. createRecognizer must run first: it
 * builds the recognizer and applies the engine, JSON result, language, punctuation and audio-save
 * parameters, and until then startListening and stopListening do nothing. Each session,
 * startListening stores the listener, clears earlier segments and starts the SDK. handleResult
 * then parses each partial JSON result, stores the segment text under its sn, and re-sends the
 * whole text joined in insertion order. Volume, begin, end and error events are forwarded as they
 * arrive.
 */
package com.app.base.voice

import android.content.Context
import android.os.Bundle
import com.iflytek.cloud.InitListener
import com.iflytek.cloud.RecognizerListener
import com.iflytek.cloud.RecognizerResult
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.SpeechRecognizer
import logging.core.Logger
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener

/**
 * 讯飞 语音转文本
 */
class VoiceRecognizer {

    /**
     * onTextUpdate receives all text recognised so far in the session, not only the newest
     * segment.
     */
    interface RecognizeListener {
        fun onVolumeChanged(volume: Int, data: ByteArray)
        fun onError(errorCode: Int)
        fun onBeginOfSpeech()
        fun onEndOfSpeech()
        fun onTextUpdate(textBuffer: StringBuffer)
    }

    companion object {
        /**
         * instance holder
         */
        @Volatile
        private var holder: VoiceRecognizer? = null

        /**
         * getInstance()
         *
         * @return VoiceRecognizer
         */
        val instance: VoiceRecognizer
            get() = holder ?: synchronized(this) {
                // Double-checked locking: the volatile read skips the lock once the instance
                // exists, and the second check inside synchronized stops two threads from creating
                // separate instances.
                holder ?: VoiceRecognizer().also { holder = it }
            }
    }

    // Mark: Fields
    private var recognizer: SpeechRecognizer? = null

    /**
     * RecognizeListener 语音识别返回结果接口监听
     */
    private var listener: RecognizeListener? = null

    private val resultBuffer = StringBuffer()

    // 按 sn 顺序保存各段识别文本
    private val results: HashMap<String?, String> = LinkedHashMap()

    private val engineType = "cloud"
    private val resultType = "json"

    // Mark: Initialize
    private val recognizerListener: RecognizerListener = object : RecognizerListener {
        override fun onVolumeChanged(volume: Int, data: ByteArray) {
            listener?.onVolumeChanged(volume, data)
        }

        override fun onBeginOfSpeech() {
            listener?.onBeginOfSpeech()
        }

        override fun onEndOfSpeech() {
            listener?.onEndOfSpeech()
        }

        // isLast is only logged, so the final segment is handled like any other; parsing runs only
        // because resultType matches the "json" format requested in configureRecognizer.
        override fun onResult(results: RecognizerResult?, isLast: Boolean) {
            if (results != null) {
                Logger.debug(results.getResultString())
                if (isLast) {
                    Logger.debug("onResult 结束")
                }

                if ("json" == this@VoiceRecognizer.resultType) {
                    this@VoiceRecognizer.handleResult(results)
                }
            }
        }

        // Null errors are dropped, and only the numeric code reaches the app listener.
        override fun onError(error: SpeechError?) {
            if (error != null) {
                Logger.info("onError " + error.getPlainDescription(true))
                listener?.onError(error.errorCode)
            }
        }

        override fun onEvent(eventType: Int, arg1: Int, arg2: Int, obj: Bundle?) {}
    }

    private val language = "zh_cn"

    private val initListener: InitListener = InitListener { code ->
        Logger.debug("InitListener init() code = $code")
    }

    /**
     * 解析返回数据
     */
    private fun handleResult(result: RecognizerResult) {
        // 使用json解析
        val text = result.getResultString()
        var joText: JSONObject? = null
        val stringBuffer = StringBuffer()
        try {
            val tokener = JSONTokener(text)
            joText = JSONObject(tokener)
            // Each "ws" entry contributes the "w" of its first "cw" candidate, so for ws
            // [{cw:[{w:"你"}]},{cw:[{w:"好"}]}] the segment text is "你好". If parsing throws partway,
            // the words appended so far are kept.
            val jsonArray: JSONArray = joText.getJSONArray("ws")
            for (i in 0 until jsonArray.length()) {
                val obj: JSONObject = jsonArray.getJSONObject(i)
                val arr: JSONArray = obj.getJSONArray("cw")
                val sw: JSONObject = arr.getJSONObject(0)
                val word = sw.getString("w")
                stringBuffer.append(word)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val resultText: String = stringBuffer.toString()
        var sn: String? = null
        try {
            // The JSON is parsed again only to read sn. optString gives an empty string when sn is
            // absent. If the JSON is invalid, sn stays null and the text is stored under a null
            // key, which LinkedHashMap allows.
            joText = JSONObject(result.getResultString())
            sn = joText.optString("sn")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        results.put(sn, resultText)

        // Example: segments "今天" and "天气" stored under sn 1 and 2 yield "今天天气". A new StringBuffer
        // is built and passed on each call.
        val sb = StringBuffer()
        val iterator = results.keys.iterator()
        while (iterator.hasNext()) {
            val keyString = iterator.next()

            sb.append(results[keyString])
        }

        listener?.onTextUpdate(sb)
    }

    // Public Methods
    fun stopListening() {
        // isListening is checked so that stop is only sent while a session is running.
        if (recognizer != null && recognizer!!.isListening()) {
            recognizer!!.stopListening()
        }
    }

    /**
     * 创建实例对象
     */
    fun createRecognizer(context: Context) {
        //1.创建SpeechRecognizer对象，第二个参数：本地听写时传InitListener
        recognizer = SpeechRecognizer.createRecognizer(context, initListener)
        //2.设置听写参数
        configureRecognizer(context)
    }


    /**
     * Clears all earlier parameters with "params" set to null, then sets each one again; it does
     * nothing before createRecognizer has assigned a recognizer.
     */
    fun configureRecognizer(context: Context) {
        if (recognizer != null) {
            // 清空参数
            recognizer!!.setParameter("params", null)

            // 设置听写引擎
            recognizer!!.setParameter("engine_type", engineType)

            // 设置返回结果格式
            recognizer!!.setParameter("result_type", resultType)

            // language is a fixed "zh_cn", so only this branch runs, and it also sets the Mandarin
            // accent.
            if (language.equals("zh_cn")) {
                Logger.debug("language = $language")
                val lag = "zh_cn"
                // 设置语言
                recognizer!!.setParameter("language", lag)
                // 设置语言区域
                recognizer!!.setParameter("accent", "mandarin")
            } else {
                recognizer!!.setParameter("language", language)
            }
            Logger.info("last language:" + recognizer!!.getParameter("language"))


            // setParameter takes only strings, so numeric settings such as these two values are
            // passed as text.
            val vadBOS = "10000"
            recognizer!!.setParameter("vad_bos", vadBOS)

            val vadEOS = "10000"
            recognizer!!.setParameter("vad_eos", vadEOS)

            //是否有标点符号
            recognizer!!.setParameter("asr_ptt", "1")

            // 设置音频保存
            recognizer!!.setParameter("audio_format", "wav")
            // The recording goes to iat.wav in the app's "msc" external files folder; if
            // getExternalFilesDir returns null, the !! throws NullPointerException out of
            // createRecognizer.
            recognizer!!.setParameter(
                "asr_audio_path",
                context.getExternalFilesDir("msc")!!.absolutePath + "/iat.wav"
            )
        }
    }

    /**
     * 开始语音识别
     *
     * @param listener VoiceRecognizer.RecognizeListener
     */
    fun startListening(listener: RecognizeListener) {
        // The listener is replaced even while a session is running, so the rest of that session's
        // callbacks go to the new listener, and the call returns without restarting.
        this.listener = listener
        if (recognizer != null && recognizer!!.isListening()) {
            return
        }

        resultBuffer.setLength(0)
        // Segments are cleared before each start, so each session's text begins empty and sn
        // values from an earlier session cannot merge into it.
        results.clear()

        // The safe call means that nothing starts if createRecognizer was never called.
        recognizer?.startListening(recognizerListener)
    }
}
