/*
 * Type token for reading stored SearchBtnData when binding the history card.
 */
package com.calnovio.mainapp.home.presentation.inspiration.search

import com.android.sdk.cache.TypeHolder
import com.calnovio.mainapp.home.presentation.card.SearchBtnData

class DrawSearchBtnTypeToken : TypeHolder<SearchBtnData>()
