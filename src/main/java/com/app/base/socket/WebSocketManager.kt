/*
 * Holds one socket client and its heartbeat timer for a single connection. connect builds the
 * authenticated url and opens it through the client with a ConnectCallback, whose first success
 * calls startHeartBeat. close stops the socket and the timer but keeps the client for reuse.
 */
package com.app.base.socket

import android.content.Context
import app.logging.Logger
import com.app.base.socket.client.SocketClient
import com.app.base.socket.client.SocketClientBuilder
import com.app.base.socket.heartbeat.HeartBeatMessageProvider
import com.app.base.ws.connect.WebSocketInfo
import com.app.base.ws.data.hearBeatRequestMsg
import com.calnovio.library.net.utils.Util
import io.reactivex.disposables.Disposable
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.net.URLEncoder
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager

class WebSocketManager {

    /**
     * Url with its query string from the last accepted connect; close leaves it in place, so
     * isSocketOpen keeps checking it.
     */
    var url: String = ""
        private set

    var token: String = ""
        private set

    var isConnected = false

    private var okHttpClient: OkHttpClient? = null
    private val logInterceptor = HttpLoggingInterceptor()
    private var heartBeatDisposable: Disposable? = null

    private var socketClient:SocketClient?=null

    companion object{
        var instance: WebSocketManager? = null
    }

    /**
     * 开始连接 ws
     */
    fun connect(
        context: Context,
        wsUrl: String,
        token: String,
        uId: String,
        version: String,
        callback: WsCallback<WebSocketInfo>? = null
    ) {
        // An empty url, token or uId returns before any field changes.
        if (wsUrl.isEmpty() || token.isEmpty() || uId.isEmpty()) {
            return
        }
        // connect
        if (okHttpClient == null) {
            // Built once with 10-second timeouts and shared by every later connect.
            logInterceptor.level = HttpLoggingInterceptor.Level.BODY
            okHttpClient = OkHttpClient.Builder()
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .connectTimeout(10, TimeUnit.SECONDS)
                .addInterceptor(logInterceptor)
                .retryOnConnectionFailure(true) //设置连接失败，是否重新连接
                .build()
        }
        this.token = token
        val trustManager =EntryClickListener()
        var sslSocketFactory: SSLSocketFactory? = null

        // If SSL setup fails, the error is logged and a null factory reaches the builder.
        try {
            val sslContext = SSLContext.getInstance("SSL")
            sslContext.init(null, arrayOf<TrustManager>(trustManager), SecureRandom())
            sslSocketFactory = sslContext.socketFactory
        } catch (e: Exception) {
            Logger.log(">>>>createSSLSocketFactory ERROR:%s", e.message)
        }

        // A new builder is filled on each call but is read only when the first client is made, so
        // later context or factory values have no effect.
        val builder = SocketClientBuilder()
        builder.setContext(context)
        builder.setSocketFactory(sslSocketFactory, trustManager)
        builder.setReconnectInterval(1, TimeUnit.SECONDS)
        builder.setOkHttpClient(okHttpClient)
        // One client per manager, so that a connect while its socket is opening or open does
        // nothing (the worker keeps one current socket) instead of opening a second one.
        socketClient = socketClient ?: SocketClient(builder)
        val deviceId = URLEncoder.encode(Util.getDevicesId(), "utf-8")
      // The device id is URL-encoded as UTF-8. For base B, uId 7, token t and version 2 the url is
      // B?user_id=7&token=t&platform=android&device_id=D&app_version=2&protocol_version=json.
      val wsUrlWithCode:String = StringBuilder(wsUrl).append("?user_id=").append(uId).append("&token=").append(token)
            .append("&platform=android").append("&device_id=").append(deviceId).append("&app_version=").append(
                version
            ).append(
                "&protocol_version=json"
            ).toString()

        url = wsUrlWithCode
        if (socketClient!=null) {
            Logger.log("ws connect 开始：" + wsUrl)
            socketClient?.connect(url, ConnectCallback(this, null))
        }

    }

    /**
     * 连接关闭
     */
    fun close() {
        // The client and url are kept, so a later connect reuses the same worker.
        token = ""
        socketClient?.close()
        heartBeatDisposable?.dispose()
        heartBeatDisposable = null
    }

    /**
     * False before the first connect; otherwise the worker's state for the current url.
     */
    val isSocketOpen: Boolean
        get() = if (socketClient!= null) socketClient!!.isConnected(url) else false

    /**
     * 开始心跳
     */
    fun startHeartBeat(url: String) {
        Logger.log("startHeartBeat---进入")
        // Disposing the old timer first keeps at most one heartbeat running, since each reconnect
        // calls this again.
        if (heartBeatDisposable != null) {
            heartBeatDisposable!!.dispose()
            heartBeatDisposable = null
        }
        Logger.log("startHeartBeat---执行")
        heartBeatDisposable = socketClient?.startHeartBeat(
            url,
            30,  //轮询间隔
            TimeUnit.SECONDS,  //轮询间隔时间
            object : HeartBeatMessageProvider {
                // The timestamp is ignored; every beat comes from the same request message
                // builder.
                override fun createHeartBeat(timestamp: Long): String {
                    return hearBeatRequestMsg()
                }
            }
        )
    }






}
