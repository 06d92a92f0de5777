/*
 * Holds user and plan identifiers, nick and phone, each defaulting to zero or empty.
 */
package com.app.base.data.models

data class AddMemberResponseData(
    val UserID: Int = 0,
    val Nick: String = "",
    val Phone: String = "",
    val PlanID: Int = 0,
    val Plan: String = ""
)
