package com.calnovio.mainapp.home.presentation.inspiration.search

import com.android.sdk.cache.TypeHolder
import com.calnovio.mainapp.home.presentation.card.SearchBtnData

/**搜索历史记录*/
class ChatSearchRecordTypeToken : TypeHolder<SearchBtnData>()
