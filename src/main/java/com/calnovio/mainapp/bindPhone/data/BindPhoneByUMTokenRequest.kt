/*
 * Request body carrying the token for one-tap phone binding.
 */
package com.calnovio.mainapp.bindPhone.data

data class BindPhoneByUMTokenRequest(val um_token: String = "")
