package com.app.base.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import androidx.annotation.ColorInt
import cn.belnoro.android.l
import com.app.base.R

/**
 * Properties with private setters keep their defaults; title, titleColor, message and both
 * listeners are assignable.
 */
class MessageDialogBuilder(context: Context) : BaseDialog2(context) {
    var titleText: CharSequence = ""
        private set
    var titleSize: Float = -1f
        private set
    var titleColor: Int = l.Z(context, R.color.font_f17)
    var title: CharSequence? = null
    var positiveListener: ((Dialog) -> Unit)? = null
    var negativeListener: ((Dialog) -> Unit)? = null
    /**
     * Placeholder shown when no message is assigned.
     */
    var message: CharSequence = "debug：请设置message"
    var messageSize: Float = -1f
        private set
    var messageColor: Int = l.Z(context, R.color.font_f22)
        private set
    var gravity: Int = Gravity.CENTER
        private set
    @ColorInt
    var buttonColor: Int = l.Z(context, R.color.font_f21)
        private set
}
