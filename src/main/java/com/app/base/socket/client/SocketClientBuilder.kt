/*
 * Collects the settings that SocketClient reads once in its constructor; each setter returns the
 * builder for chaining.
 */
package com.app.base.socket.client

import android.content.Context
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient

class SocketClientBuilder {
    /**
     * Left null, SocketClient uses a default OkHttpClient.
     */
    private var okHttpClient: OkHttpClient? = null
    /**
     * SocketClient's heartbeat checks only whether the context is null and skips beats without it.
     */
    private var context: Context? = null
    private var sslSocketFactory: SSLSocketFactory? = null
    private var trustManager: X509TrustManager? = null
    /**
     * 0 means unset; SocketClient turns it into 1.
     */
    private var reconnectInterval: Long = 0
    /**
     * A null unit becomes seconds in SocketClient.
     */
    private var reconnectIntervalUnit: TimeUnit? = null


    fun setOkHttpClient(okHttpClient: OkHttpClient?): SocketClientBuilder {
        this.okHttpClient = okHttpClient
        return this
    }

    fun getOkHttpClient(): OkHttpClient? {
        return okHttpClient
    }

    /**
     * 获取上下文
     */
    fun getContext(): Context? {
        return context
    }

    /**
     * 获取重新连接时间
     */
    fun getReconnectInterval(): Long {
        return reconnectInterval
    }

    /**
     * 获取重新连接时间单位
     */
    fun getReconnectIntervalUnit(): TimeUnit? {
        return reconnectIntervalUnit
    }

    /**
     * 获取认证工厂
     */
    fun getSslSocketFactory(): SSLSocketFactory? {
        return sslSocketFactory
    }

    /**
     * 获取颁发机构类型
     *
     * @return X509TrustManager
     */
    fun getTrustManager(): X509TrustManager? {
        return trustManager
    }

    /**
     * Sets the value and the unit together, e.g. 1 and SECONDS for a one-second reconnect wait.
     */
    fun setReconnectInterval(reconnectInterval: Long, reconnectIntervalTimeUnit: TimeUnit): SocketClientBuilder {
        this.reconnectInterval = reconnectInterval
        this.reconnectIntervalUnit = reconnectIntervalTimeUnit
        return this
    }


    /**
     * 设置上下文
     */
    fun setContext(context: Context): SocketClientBuilder {
        this.context = context
        return this
    }

    /**
     * The factory may be null here, but SocketClient asserts that both are non-null when it is
     * built.
     */
    fun setSocketFactory(sslSocketFactory: SSLSocketFactory?, trustManager: X509TrustManager): SocketClientBuilder {
        this.sslSocketFactory = sslSocketFactory
        this.trustManager = trustManager
        return this
    }
}
