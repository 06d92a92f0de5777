/*
 * Passes notification taps from the Umeng push SDK to the owning manager's listener, converting
 * each UMessage to a PushMessage first. Custom actions are reported as onClick, and app launches
 * as onOpen.
 */
package com.app.base.umeng

import android.content.Context
import com.app.base.umeng.UmengPushManager.Companion.toPushMessage
import com.umeng.message.UmengNotificationClickHandler
import com.umeng.message.entity.UMessage

class UmengClickHandler(private val owner: UmengPushManager) : UmengNotificationClickHandler() {

    /**
     * 自定义行为回调
     */
    override fun dealWithCustomAction(context: Context?, msg: UMessage) {
        owner.listener?.onClick(msg.toPushMessage())
    }

    /**
     * 友盟内置，用于启动一个appIntent, action为设置的打开应用或其他动作：activity, service, url等等
     */
    override fun launchApp(context: Context?, msg: UMessage) {
        super.launchApp(context, msg)
        // Runs after the SDK's own launch handling, so the app is already being opened when onOpen
        // fires; a null listener makes this a no-op.
        owner.listener?.onOpen(msg.toPushMessage())
    }
}
