/*
 * Keeps WebSocket connections that are opened through one OkHttp client, keyed by URL, and reports
 * their events through WsCallback. connect builds a WebSocketConnector, which opens a socket only
 * while the manager's currentSocket is empty. Its listener stores the opened socket in socketMap,
 * updates the per-URL WebSocketInfo held in infoCache, and hands that info to the callback. send
 * looks the URL up in socketMap, so it can only succeed after onOpen has run. After a failure the
 * socket is dropped from the map and one reconnect may be started; closeAll ends the current
 * socket and closes every cached one.
 */
package com.app.base.socket.manager

import android.os.SystemClock
import com.app.base.socket.SocketConfig
import com.app.base.socket.WsCallback
import com.app.base.ws.cache.WebSocketInfoCache
import com.app.base.ws.connect.WebSocketInfo
import com.calnovio.library.net.utils.NetworkUtil
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import java.util.HashMap
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString

class WebSocketManager(
    client: OkHttpClient,
    sslSocketFactory: SSLSocketFactory,
    trustManager: X509TrustManager,
    reconnectInterval: Long,
    reconnectIntervalTimeUnit: TimeUnit
) {
    /**
     * Replaced in init by a derived client with the TLS settings and pings, so every socket comes
     * from that derived client.
     */
    private var client: OkHttpClient

    /**
     * Observables per WebSocket URL
     */
    private val infoObservables: MutableMap<String, Observable<WebSocketInfo>>

    /**
     * Whether a WebSocket is cached for the specified URL
     *
     * @param url asked URL
     */
    fun isConnected(url: String): Boolean {
        // A URL counts only after onOpen stored its socket; onClosed and the first onFailure take
        // it out again.
        return socketMap[url] != null
    }

    /**
     * Send a message string on a WebSocket
     *
     * @param url         WebSocket URL which should send msg
     * @param msg         A UTF-8 encoded string to send. Must not be `null`.
     * @return Observable<Boolean>
     */
    fun send(url: String, msg: String): Observable<Boolean> {
        // The lookup runs on each subscription, so the socket is read when subscribed, not when
        // send is called.
        return Observable.create(ObservableOnSubscribe { emitter: ObservableEmitter<Boolean> ->
            val socket = socketMap[url]
            if (socket == null) {
                emitter.onError(IllegalStateException("The WebSocket not open"))
            } else {
                // Emits OkHttp's enqueue result, which is false when the socket is already closing
                // or closed, or its outgoing queue is full.
                emitter.onNext(socket.send(msg))
            }
        } as ObservableOnSubscribe<Boolean>)
    }

    private fun getInfo(url: String?): WebSocketInfo {
        return infoCache[url]
    }

    private fun markConnected(
        url: String,
        webSocket: WebSocket
    ): WebSocketInfo {
        // The !! throws if the cache yields null for this url; the other mark helpers rely on the
        // same lookup.
        val info: WebSocketInfo = getInfo(url)!!
        info.isConnect = true
        info.mWebSocket = webSocket
        return info
    }

    private fun markBytesMessage(
        url: String,
        webSocket: WebSocket,
        byteString: ByteString
    ): WebSocketInfo {
        val info: WebSocketInfo = getInfo(url)!!
        info.isConnect = true
        info.mWebSocket = webSocket
        info.mByteStringMsg = byteString
        return info
    }

    private fun markStringMessage(
        url: String,
        webSocket: WebSocket,
        text: String
    ): WebSocketInfo {
        val info: WebSocketInfo = getInfo(url)!!
        info.isConnect = true
        info.mWebSocket = webSocket
        info.mStringMsg = text
        return info
    }

    /**
     * Unlike markConnected, this leaves isConnect untouched and raises isReconnect instead.
     */
    private fun markReconnect(
        url: String,
        webSocket: WebSocket
    ): WebSocketInfo {
        val info: WebSocketInfo = getInfo(url)!!
        info.isReconnect = true
        info.mWebSocket = webSocket
        return info
    }

    /**
     * Websocket 连接器
     *
     */
    private inner class WebSocketConnector(
        private val url: String,
        callback: WsCallback<WebSocketInfo>
    ) {
        /**
         * True from the first failure until the next open; it selects markReconnect over
         * markConnected and makes later failures take the early return.
         */
        private var reconnecting = false
        private var retryCount = 0
        /**
         * Compared with retryCount, which onOpen resets to zero.
         */
        private val maxRetry = 30

        /**
         * Locks this connector; because of the currentSocket check, a connect made while any
         * socket is still current opens nothing, e.g. connect(urlB) while urlA is handshaking.
         */
        @Synchronized
        private fun connectSocket(socketCallback: WsCallback<WebSocketInfo>) {
            if (currentSocket == null) {
                val request = Request.Builder().url(url).build()
                // The handshake runs asynchronously; the listener methods below are called later
                // on OkHttp's threads.
                currentSocket = client.newWebSocket(request, object : WebSocketListener() {
                    override fun onOpen(
                        webSocket: WebSocket,
                        response: Response
                    ) {
                        super.onOpen(webSocket, response)
                        timber.log.Timber.e("onOpen")
                        // Stored before the callback runs, so a send made from inside onSuccess
                        // finds the socket.
                        socketMap[url] = webSocket
                        if (reconnecting) {
                            socketCallback.onSuccess(markReconnect(url, webSocket))
                        } else {
                            socketCallback.onSuccess(markConnected(url, webSocket))
                        }
                        reconnecting = false
                        retryCount = 0
                        // Lazily creates the shared SocketConfig if none exists yet.
                        if (SocketConfig.instance == null) {
                            synchronized(SocketConfig::class.java) {
                                SocketConfig.instance = SocketConfig()
                            }
                        }
                        SocketConfig.instance!!.isConnected = false
                    }

                    override fun onMessage(
                        socket: WebSocket,
                        text: String
                    ) {
                        super.onMessage(socket, text)
                        socketCallback.onMessage(markStringMessage(url, socket, text))
                    }

                    override fun onMessage(
                        socket: WebSocket,
                        bytes: ByteString
                    ) {
                        super.onMessage(socket, bytes)
                        socketCallback.onMessage(markBytesMessage(url, socket, bytes))
                    }

                    override fun onClosing(
                        webSocket: WebSocket,
                        code: Int,
                        reason: String
                    ) {
                        super.onClosing(webSocket, code, reason)
                        timber.log.Timber.e("onClosing:$reason")
                    }

                    override fun onClosed(
                        webSocket: WebSocket,
                        code: Int,
                        reason: String
                    ) {
                        super.onClosed(webSocket, code, reason)
                        timber.log.Timber.e("onClosed:$reason")
                        // The identity check keeps the close of an older socket from clearing a
                        // newer current one.
                        if (currentSocket === webSocket) currentSocket = null
                        removeSocket(webSocket)
                        // The closed state is reported through onSuccess, with the cached info
                        // that this method leaves unchanged.
                        socketCallback.onSuccess(getInfo(url))
                    }

                    override fun onFailure(
                        socket: WebSocket,
                        e: Throwable,
                        response: Response?
                    ) {
                        super.onFailure(socket, e, response)
                        timber.log.Timber.e("onFailure:$e")
                        // Only the first failure after an open takes the full path below.
                        if (reconnecting) {
                            // the failed retry is no longer current: a later connect opens anew
                            if (currentSocket === socket) currentSocket = null
                            return
                        }
                        // Set before removal and the retry, so the reconnect's open is reported
                        // through markReconnect.
                        reconnecting = true
                        if (currentSocket === socket) currentSocket = null
                        // Removal is by value, so send and isConnected stop seeing this socket.
                        removeSocket(socket)
                        timber.log.Timber.e("onFailure---removeWebSocketCache")
                        // The error code is always -1 here; the throwable's text is the only
                        // detail passed on.
                        socketCallback.onError(-1, e.toString())

                        if (SocketConfig.instance == null) {
                            synchronized(SocketConfig::class.java) {
                                SocketConfig.instance = SocketConfig()
                            }
                        }
                        // A retry is attempted only while the shared config's isConnected flag is
                        // false.
                        if (SocketConfig.instance!!.isConnected.not()) {
                            if (SocketConfig.instance == null) {
                                synchronized(SocketConfig::class.java) {
                                    SocketConfig.instance = SocketConfig()
                                }
                            }
                            // Retry only with a token, an available network and retries left
                            if (SocketConfig.instance!!.token.isNotEmpty() && NetworkUtil.isConnected()) {
                                if (retryCount <= maxRetry) {
                                    // Blocks the listener's thread for 200 ms before opening the
                                    // retry socket.
                                    SystemClock.sleep(200)
                                    // currentSocket was cleared just above, so this call opens a
                                    // new socket; if that one also fails, the reconnecting branch
                                    // returns without another retry.
                                    connectSocket(socketCallback)
                                    retryCount++
                                }
                            }
                        }
                    }
                })
            }
        }

        init {
            // The first connection starts during construction; connect keeps no reference to the
            // connector.
            connectSocket(callback)
        }
    }

    /**
     * Stop all WebSocket type long links
     */
    fun closeAll() {
        // a socket still opening is not cached yet: end it too, so that the next connect opens anew
        currentSocket?.cancel()
        // Cleared so the null check in connectSocket lets the next connect open a socket.
        currentSocket = null
        for (entry in socketMap.entries) {
            val socket = entry.value
            // Code 1000 is the WebSocket normal-closure code; OkHttp returns true only when it
            // starts the close, false if the socket is already closing or closed.
            if (socket != null && socket.close(
                    1000,
                    "normal close"
                )
            ) {
                // Drops every URL mapped to this socket, together with its observable entry.
                for ((key, value) in socketMap) {
                    if (value == socket) {
                        infoObservables.remove(key)
                        socketMap.remove(key)
                    }
                }
            }
        }
    }

    /**
     * One slot for the whole manager, shared by every URL and connector.
     */
    private var currentSocket: WebSocket? = null

    /**
     * Matches by value, so a socket stored under several URLs is removed from each of them.
     */
    private fun removeSocket(webSocket: WebSocket) {
        for ((key, value) in socketMap) {
            if (value == webSocket) {
                socketMap.remove(key)
            }
        }
    }

    fun connect(
        url: String,
        callback: WsCallback<WebSocketInfo>
    ) {
        // Locks the manager, so connector construction, and with it the first connect, runs for
        // one call at a time.
        synchronized(this) { WebSocketConnector(url, callback) }
    }

    /**
     * Cached WebSocket
     */
    private val socketMap: MutableMap<String, WebSocket> = HashMap(16)

    /**
     * Websocket information buffer
     */
    private val infoCache: WebSocketInfoCache = WebSocketInfoCache()

    init {
        infoObservables = HashMap(16)
        // The derived client keeps the original's other settings and adds the TLS factory and a 5
        // s ping; OkHttp fails the socket when a pong does not come back, which leads into
        // onFailure.
        this.client = client.newBuilder()
            .sslSocketFactory(sslSocketFactory, trustManager)
            .pingInterval(5, TimeUnit.SECONDS)
            .build()
    }
}
