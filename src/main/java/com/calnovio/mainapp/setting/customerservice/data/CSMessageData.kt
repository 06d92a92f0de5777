package com.calnovio.mainapp.setting.customerservice.data

/**
 * One page of customer-service messages, newest first. An empty next_cursor means no older page.
 */
data class CSMessageData(
    var items: List<CSMessage> = ArrayList(),
    var next_cursor: String = "",
)
