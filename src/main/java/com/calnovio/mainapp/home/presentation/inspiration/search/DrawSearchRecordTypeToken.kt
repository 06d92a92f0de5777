/*
 * Type token for reading SearchBtnData when a new search is saved.
 */
package com.calnovio.mainapp.home.presentation.inspiration.search

import com.android.sdk.cache.TypeHolder
import com.calnovio.mainapp.home.presentation.card.SearchBtnData

class DrawSearchRecordTypeToken : TypeHolder<SearchBtnData>()
