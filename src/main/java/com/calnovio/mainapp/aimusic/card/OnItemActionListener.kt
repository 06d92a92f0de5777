/*
 * Callback that receives an action string together with the view involved.
 */
package com.calnovio.mainapp.aimusic.card

import android.view.View

interface OnItemActionListener {
    fun onItemAction(action: String, itemData: View)
}
