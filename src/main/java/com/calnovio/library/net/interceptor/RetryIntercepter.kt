package com.calnovio.library.net.interceptor

import com.calnovio.common.xlog.xLog
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the request again when it fails with an IOException, at most [maxRetry] more times.
 * Answers of the server (any HTTP status) are not retried; a cancelled call is not retried.
 */
class RetryIntercepter(private val maxRetry: Int) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var retried = 0
        while (true) {
            try {
                return chain.proceed(request)
            } catch (e: IOException) {
                if (retried >= maxRetry || chain.call().isCanceled()) {
                    throw e
                }
                retried++
                xLog.w("xng_net", "retry $retried/$maxRetry ${request.url}: $e")
            }
        }
    }
}
