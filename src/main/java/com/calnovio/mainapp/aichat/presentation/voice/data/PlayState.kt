package com.calnovio.mainapp.aichat.presentation.voice.data

/**
 * 播放状态
 */
enum class PlayState {
    //暂无
    NONE,

    //播放中
    PLAYING,

    //暂停
    PAUSE
}
