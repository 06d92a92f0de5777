package com.calnovio.mainapp.aidraw.dialog

import android.content.Context
import com.calnovio.mainapp.aidraw.data.AIDrawSelectedImgCardItemData

/**
 * Builds and shows the reference-image quote sheet ([AIDrawImgQuoteDialog]) for one selected
 * image card. The card and the callback are kept in a [SelectedImgCardHolder], which the sheet
 * reads when it is shown.
 */
class SelectedImgDialog(context: Context) {

    private val holder = SelectedImgCardHolder(context)

    fun setSelectedItem(item: AIDrawSelectedImgCardItemData?) {
        holder.setSelectedItem(item)
    }

    fun setOnSelected(listener: ((AIDrawSelectedImgCardItemData) -> Unit)?) {
        holder.setOnSelected(listener)
    }

    fun show(): AIDrawImgQuoteDialog {
        return AIDrawImgQuoteDialog(holder).apply { show() }
    }
}
