/*
 * Declares a click callback that receives a ButtonData item with its View, plus a clear callback.
 */
package com.calnovio.mainapp.home.presentation.card

import android.view.View

import com.calnovio.mainapp.aidraw.data.ButtonData

interface SearchRecordClickListener {
    fun onClick(item: ButtonData, view: View)
    fun onClear()
}
