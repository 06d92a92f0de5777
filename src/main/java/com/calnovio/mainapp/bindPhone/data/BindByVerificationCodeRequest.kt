/*
 * Request body for binding a phone number with an SMS code; country_code defaults to 86.
 */
package com.calnovio.mainapp.bindPhone.data

data class BindByVerificationCodeRequest(
    var country_code: Int = 86,
    var phone_number: String = "",
    val type: Int = 0,
    val verification_code: String
)
