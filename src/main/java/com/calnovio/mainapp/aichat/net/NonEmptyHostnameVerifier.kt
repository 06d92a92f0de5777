/*
 * Accepts a TLS peer only if the hostname is non-empty and the platform's default
 * HttpsURLConnection verifier also accepts it.
 */
package com.calnovio.mainapp.aichat.net

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSession

/**
 * 主机名验证器：主机名非空且通过系统默认主机名校验时才通过。
 */
internal class NonEmptyHostnameVerifier : HostnameVerifier {
    override fun verify(hostname: String, session: SSLSession): Boolean {
        // An empty hostname returns false before the default verifier is called.
        return hostname.isNotEmpty() &&
            HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
    }
}
