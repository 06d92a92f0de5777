/*
 * Declares a dialog type over BaseDialog2 that adds no behaviour of its own.
 */
package com.calnovio.mainapp.aimusic.dialog

import android.content.Context
import com.app.base.widget.dialog.BaseDialog2

class AIMusicSimpleDialog(context: Context) : BaseDialog2(context) {
}
