/*
 * Plain holder pairing a nullable content-type string with a URL list, both empty by default.
 */
package com.calnovio.mainapp.aichat.data

data class AIChatSendFileData(
    var contentType: String? = "",
    var urls: List<String> = emptyList()
)
