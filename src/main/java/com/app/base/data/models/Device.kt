/*
 * Groups device and user fields with no defaults, so every constructor argument must be supplied.
 */
package com.app.base.data.models

data class Device(
    val Platform: Int,
    val Mid: Int,
    val DeviceToken: String,
    val Version: String,
    val Model: String,
    val UserDeviceId: String,
    val Channel: String,
    val UserId: String
)
