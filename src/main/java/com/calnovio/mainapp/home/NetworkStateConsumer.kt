/*
 * Reconnects the socket when a network-state event reports a connection, but only while no network
 * alert has been raised and the home screen is visible.
 */
package com.calnovio.mainapp.home

import com.android.base.receiver.NetworkState
import com.calnovio.mainapp.socket.SocketMessageDispatcher
import io.reactivex.functions.Consumer

class NetworkStateConsumer(private val activity: HomeActivity) : Consumer<Any> {
    override fun accept(`object`: Any) {
        val networkState = `object` as NetworkState
        if (networkState.isConnected && !activity.isNetworkAlerted && activity.isHomeVisible) {
            SocketMessageDispatcher.connect(activity)
            activity.isNetworkAlerted = false
        }
    }
}
