package com.calnovio.mainapp.home.presentation.inspiration.search

import com.android.sdk.cache.TypeHolder
import com.calnovio.mainapp.home.presentation.card.SearchBtnData

/**搜索按钮记录数据*/
class ChatSearchBtnTypeToken : TypeHolder<SearchBtnData>()
