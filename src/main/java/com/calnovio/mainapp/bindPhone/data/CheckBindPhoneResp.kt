/*
 * Result of checkBindPhone; an empty response becomes this default, with is_old_phone_num false.
 */
package com.calnovio.mainapp.bindPhone.data

data class CheckBindPhoneResp(
    val is_old_phone_num: Boolean = false
)
