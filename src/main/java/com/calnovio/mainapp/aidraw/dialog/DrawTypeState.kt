/*
 * Holds the mutable state shared by the draw-type dialog and its click handler: the context, the
 * current draw type string, the selection callback and the button list.
 */
package com.calnovio.mainapp.aidraw.dialog

import android.content.Context
import com.calnovio.mainapp.aidraw.data.ButtonData
import com.calnovio.mainapp.aidraw.data.ButtonsListData

class DrawTypeState(private val context: Context) {

    /**
     * Starts as "TextToImg" until setDrawType replaces it, and any string is stored as given.
     */
    private var drawType: String = "TextToImg"
    private var onTypeSelected: ((ButtonData) -> Unit)? = null
    /**
     * Begins as a default-constructed ButtonsListData, so getButtons never returns null.
     */
    private var buttons: ButtonsListData = ButtonsListData()

    fun getContext(): Context {
        return this.context
    }

    fun getOnTypeSelected(): ((ButtonData) -> Unit)? {
        return this.onTypeSelected
    }

    fun getDrawType(): String {
        return this.drawType
    }

    fun getButtons(): ButtonsListData {
        return this.buttons
    }

    fun setOnTypeSelected(listener: ((ButtonData) -> Unit)?) {
        this.onTypeSelected = listener
    }

    fun setDrawType(type: String) {
        this.drawType = type
    }

    fun setButtons(list: ButtonsListData) {
        this.buttons = list
    }

}
