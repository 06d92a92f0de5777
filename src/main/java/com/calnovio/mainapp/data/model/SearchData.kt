/*
 * Groups hot and carousel search terms, each as SearchBtnData.
 */
package com.calnovio.mainapp.data.model

data class SearchData(
    val hot: SearchBtnData = SearchBtnData(),
    val carousel: SearchBtnData = SearchBtnData()
)
