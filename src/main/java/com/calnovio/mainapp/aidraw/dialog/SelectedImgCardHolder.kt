/*
 * Keeps the context, the currently selected image card item and the selection callback, with plain
 * getters and setters and no logic between them.
 */
package com.calnovio.mainapp.aidraw.dialog

import android.content.Context
import com.calnovio.mainapp.aidraw.data.AIDrawSelectedImgCardItemData

class SelectedImgCardHolder(private val context: Context) {

    private var onSelected: ((AIDrawSelectedImgCardItemData) -> Unit)? = null
    /**
     * Null means no card is selected. Setting it does not invoke onSelected.
     */
    private var selectedItem : AIDrawSelectedImgCardItemData? = null

    fun getContext(): Context {
        return this.context
    }

    fun getOnSelected(): ((AIDrawSelectedImgCardItemData) -> Unit)? {
        return this.onSelected
    }

    fun getSelectedItem(): AIDrawSelectedImgCardItemData? {
        return this.selectedItem
    }

    fun setOnSelected(listener: ((AIDrawSelectedImgCardItemData) -> Unit)?) {
        this.onSelected = listener
    }

    fun setSelectedItem(item: AIDrawSelectedImgCardItemData?) {
        this.selectedItem = item
    }
}
