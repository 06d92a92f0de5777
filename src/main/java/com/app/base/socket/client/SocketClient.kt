/*
 * Wraps one socket worker built from a builder's settings and adds heartbeat sending on top of it.
 * Each call delegates to the worker for a given url. startHeartBeat sends one beat at once if that
 * url is connected. An Rx timer then sends a provider-made beat each period while the network is
 * up and the url stays connected. Send results and errors are only logged.
 */
package com.app.base.socket.client

import android.annotation.SuppressLint
import android.content.Context
import app.logging.Logger
import com.app.base.socket.WsCallback
import com.app.base.socket.heartbeat.HeartBeatMessageProvider
import com.app.base.socket.manager.WebSocketManager as WebSocketWorker
import com.app.base.ws.connect.WebSocketInfo
import com.app.base.ws.data.hearBeatRequestMsg
import com.calnovio.library.net.utils.NetworkUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.Timed
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient

class SocketClient(builder: SocketClientBuilder) {

    private val sslSocketFactory: SSLSocketFactory?
    private val trustManager: X509TrustManager?
    private val reconnectInterval: Long
    private val reconnectIntervalUnit: TimeUnit?
    private val context: Context?
    private val okHttpClient: OkHttpClient?

    private var worker: WebSocketWorker?

    init {
        context = builder.getContext()
        // A missing client falls back to a default OkHttpClient.
        okHttpClient = builder.getOkHttpClient() ?: OkHttpClient()
        sslSocketFactory = builder.getSslSocketFactory()
        trustManager = builder.getTrustManager()
        // A zero interval becomes 1, so the builder's default of 0 with no unit yields 1 second.
        reconnectInterval = if (builder.getReconnectInterval() == 0L) 1 else builder.getReconnectInterval()
        reconnectIntervalUnit = builder.getReconnectIntervalUnit() ?: TimeUnit.SECONDS
        // The builder must carry a socket factory and a trust manager; the non-null assertions
        // throw otherwise.
        worker = WebSocketWorker(
            okHttpClient!!,
            sslSocketFactory!!,
            trustManager!!,
            reconnectInterval,
            reconnectIntervalUnit!!

        )
    }
    /**
     * 开始连接
     * @param url 地址
     * @param callback 返回数据
     */
    fun connect(url: String,
                    callback: WsCallback<WebSocketInfo>
    ) {
        worker?.connect(url, callback)

    }

    fun close() {
        worker?.closeAll()
    }

    /**
     * 是否连接
     * @param url 地址
     */
    fun isConnected(url: String):Boolean {
         return worker?.isConnected(url)?:false
    }


    /**
     * 发送心跳消息
     *
     * @param url    ws 连接地址
     * @param heartBeatMsg 心跳消息
     */
    @SuppressLint("CheckResult")
    fun sendHeartBeat(url: String, heartBeatMsg: String) {
        // The send runs on the io scheduler and its result is logged on the main thread; nothing
        // is returned to the caller.
        worker?.send(url, heartBeatMsg)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.doOnError(ErrorLogConsumer)
            ?.subscribe(SubscribeLogConsumer)
    }

    /**
     * 开始心跳
     *
     * @param url               连接地址
     * @param period            轮询间隔
     * @param unit              轮询间隔时间
     * @param heartBeatProvider 心跳提供者
     * @return Disposable
     */
    @SuppressLint("CheckResult")
    fun startHeartBeat(
        url: String,
        period: Long,
        unit: TimeUnit?,
        heartBeatProvider: HeartBeatMessageProvider?
    ): Disposable? {
        if (worker!=null &&worker!!.isConnected(url)) {
            // The first beat uses the request message builder directly, not the provider.
            val heartBeatData = hearBeatRequestMsg()
            sendHeartBeat(url, heartBeatData)
            Logger.log("startHeartBeat---发送首次")
        }else{

            Logger.log("mWorkerImpl==null :${worker==null}")
            Logger.log("hasWebSocketConnection :${worker?.isConnected(url)}")
        }
        // interval emits 0, 1, 2… once per period, and timestamp attaches the emission time that
        // feeds the provider. The timer starts even when the url was not connected.
        return Observable.interval(period, unit)
            .timestamp()
            .retry()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { timestamp: Timed<Long> ->
                if (context == null || !NetworkUtil.isConnected()) { //无网络连接，不发送心跳！
                    // Skipped ticks are not queued; the next tick after the network returns sends
                    // normally.
                    Logger.log("无网络连接，不发送心跳，下次网络连通时，再次发送心跳")
                    return@subscribe  //无网络连接，不发送心跳，下次网络连通时，再次发送心跳
                }
                // A null provider throws here on the first tick that has network.
                val data = heartBeatProvider!!.createHeartBeat(timestamp.time())
                Logger.log("发送心跳消息: $data")
                // Each tick re-checks the connection, so beats stop silently while disconnected
                // and resume after a reconnect.
                if (worker!=null&&worker!!.isConnected(url)) {
                    sendHeartBeat(url, data)
                }
            }
    }

    /**
     * 发送消息时日志
     */
    private object SubscribeLogConsumer : Consumer<Boolean?> {
        /**
         * Logs the send result as the worker reports it.
         */
        @Throws(Exception::class)
        override fun accept(result: Boolean?) {
            Logger.log("发送心跳消息" + "subscribe: $result")
        }
    }

    /**
     * 发送消息时 错误日志
     */
    private object ErrorLogConsumer : Consumer<Throwable?> {
        @Throws(Exception::class)
        override fun accept(result: Throwable?) {
            Logger.log("发送心跳消息send Error: $result")
        }
    }
}
