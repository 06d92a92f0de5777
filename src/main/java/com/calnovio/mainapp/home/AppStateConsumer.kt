/*
 * Reacts to each app-state value from an RxJava stream by first handing it to the home activity. A
 * true value is then broadcast on the receive_app_state_check event channel and the socket
 * connection is opened. A false value closes the shared WebSocketManager instead.
 */
package com.calnovio.mainapp.home

import com.app.base.socket.WebSocketManager
import com.calnovio.mainapp.event.AppEventBus
import com.calnovio.mainapp.socket.SocketMessageDispatcher
import logging.util.Logger
import io.reactivex.functions.Consumer

class AppStateConsumer(private val activity: HomeActivity) : Consumer<Any> {
    override fun accept(appStateCheck: Any) {
        // The cast throws ClassCastException if the stream ever emits anything other than a
        // Boolean.
        val appStateCheck = appStateCheck as Boolean
        Logger.debug("appStateCheck$appStateCheck")
        activity.handleAppState(appStateCheck)
        if (appStateCheck) {
            // Activity告诉任何需要接受消息的地方App状态切换
            AppEventBus.channel("receive_app_state_check")
                .postValue(appStateCheck)
            SocketMessageDispatcher.connect(activity)
        } else {
            // Creates the shared instance under a class lock when none exists yet, so the close
            // call below always has an object to act on.
            if (WebSocketManager.instance == null) {
                synchronized(WebSocketManager::class.java) {
                    WebSocketManager.instance =
                        WebSocketManager()
                }
            }
            WebSocketManager.instance!!.close()
        }
    }
}
