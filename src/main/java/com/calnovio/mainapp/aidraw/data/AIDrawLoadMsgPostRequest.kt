/*
 * Parameters for loading one page of session messages, paged by cursor and limit.
 */
package com.calnovio.mainapp.aidraw.data

data class AIDrawLoadMsgPostRequest(
    val session_id: String,
    val model_id: Int,
    val example_type: String,
    val title: String,
    val cursor: String,
    val limit: Int
)
