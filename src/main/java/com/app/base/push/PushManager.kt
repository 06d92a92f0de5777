/*
 * Lazily creates one push coordinator that builds an UmengPushManager, sets the shared message
 * handler as its listener and requests a token with a RegisterListener. pushClient stays null
 * until init succeeds, so init must run before attachCallback.
 */
package com.app.base.push

import android.app.Application
import cn.belnoro.android.l
import com.app.base.umeng.UmengPushManager
import util.log.Logger

class PushManager private constructor() {
    @JvmField internal val messageHandler = PushMessageHandler()
    @JvmField internal var pushClient: PushClient? = null

    companion object {
        @Volatile private var instance: PushManager? = null

        /**
         * Exposed to Java as register; the cast fails if init has not set pushClient.
         */
        @JvmStatic @JvmName("register")
        internal fun attachCallback(pushManager: PushManager) {
            (pushManager.pushClient as UmengPushManager).fetchToken(
                RegisterListener(pushManager),
            )
        }

        @JvmStatic
        fun getInstance(): PushManager {
            // The volatile field is checked again inside the lock, so two threads cannot both
            // create an instance.
            return instance ?: synchronized(PushManager::class.java) {
                instance ?: PushManager()
                    .also { instance = it }
            }
        }
    }

    fun init(application: Application) {
        try {
            pushClient = UmengPushManager(application)
            l.Y(application)
            Logger.printf("not support")
            (pushClient as UmengPushManager).listener = messageHandler
            (pushClient as UmengPushManager).fetchToken(
                RegisterListener(this),
            )
        } catch (e: Exception) {
            Logger.tag("PushManager").log(e.toString())
        }
    }
}
