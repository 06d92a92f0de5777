/*
 * Converts between strings or bytes and URL-safe Base64 with no line wrapping, using Android's
 * Base64.
 */
package com.calnovio.lib.logupload.util

import android.util.Base64
import com.calnovio.common.xlog.XngLogger
import java.io.UnsupportedEncodingException

class UrlSafeBase64 {
    companion object{
        private val TAG = UrlSafeBase64::class.java.simpleName
        /**
         * URL_SAFE uses '-' and '_' in place of '+' and '/', and NO_WRAP means the input has no
         * line breaks. Malformed input makes Android's Base64.decode throw
         * IllegalArgumentException.
         */
        fun decode(data: String?): ByteArray {
            return Base64.decode(data, Base64.URL_SAFE or Base64.NO_WRAP)
        }

        fun encodeToString(data: String): String? {
            return try {
                // The string is encoded as UTF-8 first. An UnsupportedEncodingException is logged
                // and the method returns null.
                val dataByte = data.toByteArray(charset("utf-8"))
                encodeToString(dataByte)
            } catch (e: UnsupportedEncodingException) {
                XngLogger.e(
                    "lib_log_upload", TAG, StringBuilder("encodeToString error:")
                        .append(e.toString())
                        .toString()
                )
                null
            }
        }

        /**
         * Uses the same flags as decode, so its output can be read back by decode.
         */
        fun encodeToString(data: ByteArray?): String? {
            return Base64.encodeToString(data, Base64.URL_SAFE or Base64.NO_WRAP)
        }
    }
}
