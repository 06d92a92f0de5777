/*
 * Dialog click handler for one row. The position which indexes the row's list, and that entry is
 * shown at once and saved as the category's selection.
 */
package com.app.base.debug

import android.content.DialogInterface

class ItemSelectListener(private val layout: EnvironmentItemLayout) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
        layout.showValue(layout.list[which])
        EnvironmentRegistry.saveSelection(layout.categoryName, layout.list[which])
    }
}
