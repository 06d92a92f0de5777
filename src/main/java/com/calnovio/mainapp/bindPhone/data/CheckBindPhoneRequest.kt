/*
 * Request body for checkBindPhone; the country code defaults to 86 and the old number defaults to
 * empty.
 */
package com.calnovio.mainapp.bindPhone.data

data class CheckBindPhoneRequest(
    val country_code: Int = 86,
    val old_phone_num: String = ""
)
