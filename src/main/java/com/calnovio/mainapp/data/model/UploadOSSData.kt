/*
 * Names a storage service for each upload kind, with fixed string defaults.
 */
package com.calnovio.mainapp.data.model

data class UploadOSSData(
    val chat_oss: String = "aws",
    val draw_oss: String = "ali",
    val music_oss: String = "aws",
    val video_oss: String = "aws"
)
