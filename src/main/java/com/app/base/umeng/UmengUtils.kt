package com.app.base.umeng

import com.app.base.push.PushMessage
import com.umeng.message.entity.UMessage

/**
 * Conversions between Umeng's message type and the app's own push message.
 */
object UmengUtils {

    /** Copies the fields the push handlers read; extra is the message's own map (may be null). */
    @JvmStatic
    fun convertToMessage(message: UMessage): PushMessage {
        return PushMessage().apply {
            setMessageId(message.msg_id)
            setText(message.text)
            setContent(message.custom)
            setExtra(message.extra ?: HashMap())
            playVibrate = message.play_vibrate
            playSound = message.play_sound
            playLights = message.play_lights
            afterOpen = message.after_open
            ticker = message.ticker
        }
    }
}
