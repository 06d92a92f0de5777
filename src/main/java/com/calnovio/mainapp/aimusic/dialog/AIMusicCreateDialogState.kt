/*
 * Holds what a create dialog needs: the context, an item that may be null, the view model, and
 * five nullable callbacks that other code assigns. CreateCardListener fires each of them with
 * ?.invoke, so any callback left unset is skipped.
 */
package com.calnovio.mainapp.aimusic.dialog

import android.content.Context
import com.calnovio.mainapp.aimusic.AIMusicViewModel
import com.calnovio.mainapp.aimusic.data.AIMusicCreateParamsData
import com.calnovio.mainapp.aimusic.data.AIMusicItemData
import com.calnovio.mainapp.aimusic.data.AIMusicRandomParamsData

class AIMusicCreateDialogState (
    val context: Context,
    var itemData: AIMusicItemData?,
    val viewModel: AIMusicViewModel
) {
    var createParamsCallback: ((AIMusicCreateParamsData) -> Unit)? = null
    var randomParamsCallback: ((AIMusicRandomParamsData) -> Unit)? = null
    var statusCallback: ((Boolean) -> Unit)? = null
    var cancelCallback: (() -> Unit)? = null
    var confirmCallback: (() -> Unit)? = null
}
