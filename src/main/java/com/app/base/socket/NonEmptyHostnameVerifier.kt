/*
 * Accepts a TLS hostname only when it is non-empty and the platform default verifier also accepts
 * it for the session.
 */
package com.app.base.socket

import android.text.TextUtils
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSession

class NonEmptyHostnameVerifier : HostnameVerifier {
    override fun verify(hostname: String, session: SSLSession): Boolean {
        return !TextUtils.isEmpty(hostname) &&
            HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
    }
}
