/*
 * Maps two JSON keys to image locations for expired free and paid plans, each with a fixed
 * default.
 */
package com.calnovio.mainapp.data.model

import com.google.gson.annotations.SerializedName

data class OnceEntry(
    @SerializedName("freeplan_expire")
    val freeExpire:String = "https://assets.example/app/image/once_entry_freeplan_expire2.png",
    @SerializedName("plan_expire")
    val planExpire:String = "https://assets.example/app/image/subscribe/once_entry_plan_expire.png"
)
