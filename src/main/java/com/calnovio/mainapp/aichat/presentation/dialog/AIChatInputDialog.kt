/*
 * An empty dialog shell whose protected constructor passes false and style 0.
 */
package com.calnovio.mainapp.aichat.presentation.dialog

import com.app.base.widget.dialog.BaseDialog

class AIChatInputDialog protected constructor(context: android.content.Context) : BaseDialog(context, false, 0) {

}
