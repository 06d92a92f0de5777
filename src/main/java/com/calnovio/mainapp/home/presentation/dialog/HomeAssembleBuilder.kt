/*
 * Holds the context, the dialog items and an optional item-click callback; when the callback is
 * null, clicks do nothing.
 */
package com.calnovio.mainapp.home.presentation.dialog

import android.content.Context
import com.calnovio.mainapp.data.model.HomeDialogItemData

class HomeAssembleBuilder(val context: Context, val homeDialogData: List<HomeDialogItemData>) {
    var onItemClick:((HomeDialogItemData)->Unit)? = null
}
