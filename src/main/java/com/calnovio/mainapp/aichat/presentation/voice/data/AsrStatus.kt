package com.calnovio.mainapp.aichat.presentation.voice.data

/**
 * Reordering these values changes their ordinals.
 */
enum class AsrStatus {
    //暂无
    STATUS_NO_READY,

    //初始化
    STATUS_READY,

    //开始录音
    STATUS_START,

    //暂停录音
    STATUS_PAUSE,

    //录音完成
    STATUS_END,

    //异常
    STATUS_ERROR,
    //正在听
    STATUS_PROCESSING
}
