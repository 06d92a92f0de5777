/*
 * Carries the Context, the item and the card-download callback that AIVideoShareDialog reads; the
 * callback receives the card layout.
 */
package com.calnovio.mainapp.aivideo.dialog

import android.content.Context
import android.view.View
import com.calnovio.mainapp.aivideo.data.AIVideoItemData

class AIVideoShareBuilder(
    val context: Context,
    val data: AIVideoItemData,
) {
    var clickCallback: (( view: View ) -> Unit)? = null
}
