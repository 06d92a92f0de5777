package com.calnovio.mainapp.home.presentation.creator.data

import com.app.base.data.api.PagingBase

/**
 * 历史AI作画返回的图片记录
 */
data class AIDrawImageListData(
    val items: List<AIDrawImageData> = arrayListOf()
) : PagingBase()
