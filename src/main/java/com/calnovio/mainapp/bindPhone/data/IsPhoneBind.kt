package com.calnovio.mainapp.bindPhone.data

/** Answer of account/binding/has_bound_phone: whether the user has a bound phone. */
data class IsPhoneBind(
    val is_binding: Boolean = false,
)
