/*
 * Upgrade check result: version, update and force flags, changelog and download URL.
 */
package com.app.base.upgrade

data class UpgradeResponse(
    val Version: String = "", // 版本
    val ForceUpdate: Boolean = false,
    val IsUpdate: Boolean = false,
    val UpdateLog: String = "",
    val Durl: String = "" ,// 应用下载地址
)
