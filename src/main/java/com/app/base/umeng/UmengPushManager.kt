/*
 * Implements PushClient on top of Umeng. fetchToken gets a device token through
 * MainEntryClickListener and, once a new registration yields a token, installs the click and
 * message handlers on PushAgent. Those handlers report back through the listener field, so events
 * are dropped while it is null.
 */
package com.app.base.umeng

import android.app.Application
import com.app.base.push.PushClient
import com.app.base.push.PushMessage
import com.app.base.push.PushMessageListener
import com.app.base.push.PushTokenListener
import com.umeng.message.PushAgent
import com.umeng.message.entity.UMessage

/**
 * 采用友盟实现
 */
class UmengPushManager(private val application: Application) : PushClient {

    var listener: PushMessageListener? = null

    fun fetchToken(pushCallBack: PushTokenListener) {
        // When already registered, the stored token is passed back at once, and neither
        // onSucceeded nor handler setup runs on this path.
        if (MainEntryClickListener.isRegistered()) {
            val token= MainEntryClickListener.getToken()
            pushCallBack.onTokenReceived(token)
        } else {
            MainEntryClickListener.register(application, object : PushTokenListener {
                override fun onSucceeded() {
                    pushCallBack.onSucceeded();
                }

                override fun onTokenReceived(token: String) {
                    pushCallBack.onTokenReceived(token)
                    //注册回调//以更新listener
                    registerHandlers()
                }
            });
        }
    }

    /**
     * Both handlers keep this manager and read listener on each event, so a later change to
     * listener takes effect without registering again.
     */
    private fun registerHandlers() {
        //注册点击通知栏打开app回调
        PushAgent.getInstance(application).notificationClickHandler = UmengClickHandler(this)
        //注册消息接收通知
        PushAgent.getInstance(application).messageHandler = UmengMessageListener(this)
    }


    companion object {


        fun UMessage.toPushMessage(): PushMessage {
            return UmengUtils.convertToMessage(this);
        }

    }
}
