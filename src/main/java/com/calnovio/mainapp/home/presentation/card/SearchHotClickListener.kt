/*
 * Declares a single onClick callback that receives a ButtonData item together with its View.
 */
package com.calnovio.mainapp.home.presentation.card

import android.view.View

import com.calnovio.mainapp.aidraw.data.ButtonData

interface SearchHotClickListener {
    fun onClick(item: ButtonData,view: View)
}
