/*
 * Type token that lets stable storage read the saved search history as SearchBtnData.
 */
package com.calnovio.mainapp.home.presentation.search

import com.android.sdk.cache.CacheType
import com.calnovio.mainapp.home.presentation.card.SearchBtnData

internal class SearchBtnDataType : CacheType<SearchBtnData>()
