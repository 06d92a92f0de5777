/*
 * Builds a single shared OkHttpClient.Builder for long streaming calls, once, when the object is
 * first used. Every caller gets this same builder instance, so any setting one caller adds is seen
 * by the others. TLS reuses the trust manager from HttpClientUtil's client.
 */
package com.calnovio.mainapp.aichat.net

import com.calnovio.library.net.HttpClientUtil
import com.calnovio.library.net.NetLibary
import com.calnovio.library.net.dns.XngDns
import com.calnovio.library.net.interceptor.HeadInterceptor
import com.calnovio.library.net.interceptor.RetryIntercepter
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.brotli.BrotliInterceptor
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager

object StreamHttpUtil {
    private object LoginExpiryAuthenticator : Authenticator {
        /**
         * OkHttp calls this on an authentication challenge. It reports login expiry to the API
         * handler and returns null, so no retry is made and the response goes back to the caller.
         */
        override fun authenticate(route: Route?, response: Response): Request? {
            NetLibary.getInstance().getApiHandler().isLoginExpired()
            return null
        }
    }

    val httpClientBuilder: OkHttpClient.Builder = getOKHttpClientBuilder()

    private fun getOKHttpClientBuilder(): OkHttpClient.Builder {
        // Keeps at most 15 idle connections, each dropped after 60 idle minutes.
        val connectionPool = ConnectionPool(15, 60L, TimeUnit.MINUTES)
        val builder = OkHttpClient.Builder()
            .connectTimeout(300L, TimeUnit.SECONDS)
            .writeTimeout(300L, TimeUnit.SECONDS)
            .readTimeout(300L, TimeUnit.SECONDS)
            .connectionPool(connectionPool)
            .dns(XngDns())
            .addInterceptor(HeadInterceptor(true))
            .addInterceptor(RetryIntercepter(2))
            .addInterceptor(BrotliInterceptor)
        // The authenticator is registered only if a handler exists when the builder is made.
        if (NetLibary.getInstance().getApiHandler() != null) {
            builder.authenticator(LoginExpiryAuthenticator)
        }
        // Any exception here, including a null trust manager failing at !!, leaves OkHttp's
        // default TLS settings in place.
        try {
            val x509TrustManager = HttpClientUtil.getHttpClient().x509TrustManager!!
            val sc = SSLContext.getInstance("SSL")
            sc.init(null, arrayOf<TrustManager>(x509TrustManager), SecureRandom())
            sc.socketFactory?.let {
                // The hostname verifier is set only together with the socket factory.
                builder.sslSocketFactory(it, x509TrustManager).hostnameVerifier(NonEmptyHostnameVerifier())
            }
        } catch (ignored: Exception) {
        }
        return builder
    }
}
