/*
 * Request body carrying only the drawing type string to send.
 */
package com.calnovio.mainapp.aidraw.data

data class AIDrawParamsPostRequest(val draw_type: String)
