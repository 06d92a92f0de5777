/*
 * Four display strings, all empty by default; the last two hold text for each invite answer.
 */
package com.calnovio.mainapp.data.model

data class AcceptInviteData(
    val title: String = "",
    val sub_title: String = "",
    val accept_content: String = "", //接受邀请后
    val no_accept_content: String = "" //不接受邀请
)
