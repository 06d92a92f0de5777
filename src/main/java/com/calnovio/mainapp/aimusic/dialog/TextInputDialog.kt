/*
 * Extends BaseDialog2 with a nullable text value and an optional handler that takes the changed
 * String.
 */
package com.calnovio.mainapp.aimusic.dialog

import android.content.Context
import com.app.base.widget.dialog.BaseDialog2

class TextInputDialog constructor(
    context: Context
) : BaseDialog2(context) {
    var text: String? = ""
    var onTextChanged: ((String) -> Unit)? = null
}
