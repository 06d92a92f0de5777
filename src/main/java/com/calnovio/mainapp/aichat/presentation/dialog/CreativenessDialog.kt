/*
 * Holds a creativeness value and a callback that CreativenessSeekListener calls with the final
 * value.
 */
package com.calnovio.mainapp.aichat.presentation.dialog

import android.content.Context
import com.app.base.widget.dialog.BaseDialog2

/**
 * 创造性
 */
class CreativenessDialog(context: Context) : BaseDialog2(context) {
    var creativeness: Float = 0f
    var onValueChanged: ((creativeness: Float) -> Unit)? = null
}
