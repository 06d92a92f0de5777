/*
 * Passes a tapped list item to the extend dialog's onItemSelected handler, but only if
 * checkNetwork(true) reports a connection.
 */
package com.calnovio.mainapp.aimusic.dialog

import com.app.base.AppContext
import com.calnovio.mainapp.aimusic.data.AIMusicItemData

internal class ExtendItemClickListener constructor(private val dialog: AIMusicExtendParentDialog) :
    AIMusicExtendParentListAdapter.OnItemClickListener {
    override fun onItemClick(position: Int, data: AIMusicItemData) {
        if (!AppContext.appContext.checkNetwork(true)) return
        // If the handler is unset, the tap does nothing.
        dialog.builder.onItemSelected?.invoke(data)
    }
}
