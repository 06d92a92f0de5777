/*
 * Login request payload; all fields default, allowing construction with no arguments.
 */
package com.calnovio.mainapp.data.model

data class LoginRequest constructor(
    val code : String = "",
    val platform : Int = 0,
    val type : String = "calnovio-app",
    val gravity_traceid: String? = "",
    val invitation_code : String = ""
)
