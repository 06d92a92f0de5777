package com.calnovio.library.net.interceptor

import com.calnovio.library.net.Config
import com.calnovio.library.net.utils.Util
import com.calnovio.library.net.utils.handMultiPart
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.Response

/**
 * Adds the common headers to every request: the public headers of [Config] (uid, token,
 * serial-k, ...), the user agent and the date. With [withPublicParam] each public parameter
 * (app_version, channel, device, net, ...) goes along as a header of its own name too.
 * Multipart uploads are rebuilt without per-part lengths (see handMultiPart).
 * A "serial-k" header in the answer is stored in Config for the following requests.
 */
class HeadInterceptor(private val withPublicParam: Boolean) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Later entries win: public parameters, then the public headers; a header the request
        // already carries is never replaced.
        val headers = LinkedHashMap<String, String>()
        if (withPublicParam) {
            val params = Util.getPublicParam()
            if (params != null) {
                val keys = params.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    headers[key] = params.optString(key)
                }
            }
        }
        headers.putAll(Config.getPublicHead())
        headers["User-Agent"] = Util.packUserAgent()
        val date = Util.getRFC1123()
        if (date.isNotEmpty()) {
            headers["Date"] = date
        }
        val builder = request.newBuilder()
        for ((key, value) in headers) {
            if (request.header(key) == null) {
                builder.header(key, headerSafe(value))
            }
        }
        val body = request.body
        val response = if (body is MultipartBody) {
            handMultiPart(body, chain, builder)
        } else {
            chain.proceed(builder.build())
        }
        val serialK = response.header(Config.HEAD_SERIAL_K)
        if (!serialK.isNullOrEmpty()) {
            Config.putPublicHead(Config.HEAD_SERIAL_K, serialK)
        }
        return response
    }

    /**
     * OkHttp rejects control and non-ASCII characters in header values.
     */
    private fun headerSafe(value: String?): String {
        if (value == null) return ""
        val sb = StringBuilder(value.length)
        for (ch in value) {
            sb.append(if ((ch < ' ' && ch != '\t') || ch >= '\u007f') '0' else ch)
        }
        return sb.toString()
    }
}
