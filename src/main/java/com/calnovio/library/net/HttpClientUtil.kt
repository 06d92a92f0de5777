package com.calnovio.library.net

import com.calnovio.library.net.dns.XngDns
import com.calnovio.library.net.interceptor.HeadInterceptor
import com.calnovio.library.net.interceptor.RetryIntercepter
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * The one OkHttpClient of the library, shared by the Retrofit services (clients for special jobs
 * derive from it with newBuilder(), which keeps its pool and dispatcher).
 */
object HttpClientUtil {

    /**
     * Logs request and response lines with headers; set before the first getHttpClient() call.
     */
    @JvmStatic
    @Volatile
    var logEnabled: Boolean = false

    private val client: OkHttpClient by lazy { build() }

    @JvmStatic
    fun getHttpClient(): OkHttpClient = client

    private fun build(): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .connectTimeout(15L, TimeUnit.SECONDS)
            .readTimeout(30L, TimeUnit.SECONDS)
            .writeTimeout(30L, TimeUnit.SECONDS)
            .connectionPool(ConnectionPool(10, 5L, TimeUnit.MINUTES))
            .dns(XngDns())
            .addInterceptor(HeadInterceptor(true))
            .addInterceptor(RetryIntercepter(2))
        if (logEnabled) {
            builder.addInterceptor(HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.HEADERS
            })
        }
        // A 401 means the login has expired; null tells OkHttp not to retry with new credentials.
        builder.authenticator { _, _ ->
            NetLibary.getInstance().apiHandler?.isLoginExpired()
            null
        }
        return builder.build()
    }
}
