/*
 * Login response: token defaults empty; user stays null unless supplied.
 */
package com.calnovio.mainapp.data.model

import com.app.base.data.models.User

data class LoginResponseData(
    val token : String = "",
    val user: User? = null
)
