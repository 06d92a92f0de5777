/*
 * Declares a BaseDialog subclass with no content or listeners of its own.
 */
package com.calnovio.mainapp.home.presentation.dialog

import android.content.Context
import com.app.base.widget.dialog.BaseDialog

class GuideBookDialog protected constructor(context: Context) : BaseDialog(context, false, 0) {
}
