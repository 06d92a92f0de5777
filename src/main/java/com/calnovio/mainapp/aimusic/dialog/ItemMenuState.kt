/*
 * Holds a context, an item and an optional handler for a view click.
 */
package com.calnovio.mainapp.aimusic.dialog

import android.content.Context
import android.view.View
import com.calnovio.mainapp.aimusic.data.AIMusicItemData

class ItemMenuState (
    var context: Context,
    var itemData: AIMusicItemData
) {
    var onViewClick: ((View) -> Unit)? = null
}
