/*
 * Mutable selection state read by ModelPickListener: model list, a selected index starting at 1,
 * select callback and dismiss flag.
 */
package com.calnovio.mainapp.widget.dialog

import android.content.Context
import com.calnovio.mainapp.data.model.Model

class ModelSelectionState(val context: Context) {
    var models: ArrayList<Model> = ArrayList()
    var selectedIndex: Int = 1
    var onSelect: ((Model) -> Unit)? = null
    var dismissOnSelect: Boolean = false
}
