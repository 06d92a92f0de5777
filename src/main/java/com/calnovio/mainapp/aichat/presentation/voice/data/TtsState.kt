package com.calnovio.mainapp.aichat.presentation.voice.data

/**
 * TTS状态
 */
enum class TtsState {
    /**
     * 暂无状态，初始值及结束时使用
     */
    TTS_NONE,

    /**
     * TTS已提交播报请求，等待TTS返回播报起始信号
     */
    TTS_SUBMIT,

    /**
     * TTS开始播放
     */
    TTS_STARTED,

    /**
     * TTS暂停播放
     */
    TTS_PAUSE,

    /**
     * TTS播放结束
     */
    TTS_END,

    /**
     * TTS播放出错
     */
    TTS_ERROR
}
