package com.calnovio.mainapp.home.presentation.creator.data

/**
 * 提交AI画图请求
 */
data class AIDrawImageRequest(
    val limit: Int,
    val prompt: String,
    val size: String,
    val ty: Int,
    val model_id: Int
)
