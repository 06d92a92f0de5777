package com.calnovio.mainapp.aichat.i

import com.android.base.app.aac.LiveBus

/**
 * 聊天模块内部 LiveBus。
 */
object ChatLiveBus : LiveBus()
