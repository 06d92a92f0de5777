/*
 * Carries one streamed chat chunk: content, session and sequence ids, finish reason, an optional
 * q/a pair, counters and a PayOnceInfo.
 */
package com.calnovio.mainapp.aichat.data

import com.calnovio.mainapp.data.model.PayOnceInfo

/**
 * Defaults differ by field: remain_count starts at -1, ret at 1, content_type at "common".
 */
data class MsgStreamData(
    val ct: Long = 0,
    val content: String = "",
    val content_type: String = "common",
    var session_id: String = "",
    val seq_id: String = "",
    val title: String = "",
    val finish_reason: String? = "",
    val qa_result: MsgStreamAllData? = MsgStreamAllData(),

    var ret: Int? = 1,
    var model_id: Int = 0,
    var remain_count: Int = -1,
    var msg: String? = "",
    var s_status: String = "",
    var waiting: Boolean? = false,
    var data: PayOnceInfo = PayOnceInfo()
)
