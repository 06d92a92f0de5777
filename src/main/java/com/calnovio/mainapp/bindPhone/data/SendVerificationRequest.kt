package com.calnovio.mainapp.bindPhone.data

/**
 * Body of account/binding/send_sms_code: the calling code, the phone number and the bind type
 * (2 = replace the bound number).
 */
data class SendVerificationRequest(
    val country_code: Int,
    val phone_number: String,
    val type: Int,
)
