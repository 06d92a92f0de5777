/*
 * Holds the button labels that SearchHotCard and SearchRecordCard bind from.
 */
package com.calnovio.mainapp.home.presentation.card

import java.util.ArrayList

data class SearchBtnData(
    var searchBtnList: ArrayList<String> = ArrayList(),
)
