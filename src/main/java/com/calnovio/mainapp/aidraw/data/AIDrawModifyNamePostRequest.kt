/*
 * Pairs a session id with the new title to rename it.
 */
package com.calnovio.mainapp.aidraw.data

data class AIDrawModifyNamePostRequest(
    val session_id: String,
    val title: String,
)
