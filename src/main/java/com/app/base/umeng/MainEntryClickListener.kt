package com.app.base.umeng

import android.app.Application
import com.app.base.push.PushTokenListener
import com.umeng.message.IUmengRegisterCallback
import com.umeng.message.PushAgent
import logging.core.Logger

/**
 * Registration of the device with Umeng push. The device token is kept once received, so later
 * callers get it without registering again.
 */
object MainEntryClickListener {

    @Volatile
    private var token: String = ""

    @JvmStatic
    fun isRegistered(): Boolean = token.isNotEmpty()

    @JvmStatic
    fun getToken(): String = token

    /**
     * Registers with Umeng. On success the listener hears the token. On failure it hears
     * onSucceeded, which the push manager's listener (RegisterListener) answers by registering
     * again a minute later.
     */
    @JvmStatic
    fun register(application: Application, listener: PushTokenListener) {
        PushAgent.getInstance(application).register(object : IUmengRegisterCallback {
            override fun onSuccess(deviceToken: String) {
                token = deviceToken
                listener.onTokenReceived(deviceToken)
            }

            override fun onFailure(code: String?, message: String?) {
                Logger.error("umeng register failed: $code $message")
                listener.onSucceeded()
            }
        })
    }
}
