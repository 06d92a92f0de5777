package com.calnovio.mainapp.bindPhone.data

/** The phone number bound by account/binding/bind_phone_with_um. */
data class PhoneInfo(
    val phone_number: String = "",
)
