package com.android.base.utils.security

import com.blankj.utilcode.util.EncryptUtils

/** MD5 digests. */
object MD5Utils {

    /** MD5 of the UTF-8 bytes of [text], as 32 lowercase hex digits; "" for null. */
    @JvmStatic
    fun md5(text: String?): String =
        if (text == null) "" else EncryptUtils.encryptMD5ToString(text).lowercase()
}
