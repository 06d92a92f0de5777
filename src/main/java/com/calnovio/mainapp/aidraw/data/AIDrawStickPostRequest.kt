/*
 * Request body to stick a session; stick defaults to true.
 */
package com.calnovio.mainapp.aidraw.data

data class AIDrawStickPostRequest(
    val session_id: String,
    val stick: Boolean = true
)
