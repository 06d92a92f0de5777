/*
 * Collects the title, message, colours, button labels and click callbacks for a message dialog on
 * top of BaseDialog2. Nothing in this class shows a dialog. The colour defaults are computed from
 * the context when the object is built. Each setX function assigns the property of the same name,
 * except setButtonText, which writes title. The @JvmName renames are needed because Kotlin already
 * generates JVM setters with the same signatures for these public vars, and without the renames
 * the two would clash.
 */
package com.app.base.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import androidx.annotation.ColorInt
import cn.belnoro.android.l
import com.app.base.R

class MessageDialogBuilder(context: Context) : BaseDialog2(context) {
    var titleText: CharSequence = ""
        private set
    /**
     * The default is -1, and because the setter is private the value stays -1 unless code in this
     * class assigns it. messageSize works the same way.
     */
    var titleSize: Float = -1f
        private set
    var titleColor: Int = l.Z(context, R.color.font_f17)
    var title: CharSequence? = null
    var positiveListener: ((Dialog) -> Unit)? = null
    var negativeListener: ((Dialog) -> Unit)? = null
    /**
     * The default text is a debug reminder, so callers are expected to replace it with setMessage
     * or a direct assignment.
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
    var positiveText: CharSequence = "确定"
    /**
     * Null hides the negative button (see [disableNegative]).
     */
    var negativeText: CharSequence? = "取消"
    var cancelable: Boolean = true
    /**
     * This is kept separate from cancelable, so a dialog can ignore outside touches and still be
     * cancelable, or the reverse.
     */
    var cancelableTouchOutside: Boolean = true

    /**
     * The heading shown above the message; the same value as [title].
     */
    var buttonText: CharSequence?
        get() = title
        set(value) {
            // Writing buttonText writes title, so the last write through either name is the value
            // that applies.
            title = value
        }

    // The call forms the dialog blocks use (setX(...)); each sets the property of the same name.
    @JvmName("buttonTextOf") fun setButtonText(text: CharSequence?) { title = text }
    @JvmName("titleColorOf") fun setTitleColor(@ColorInt color: Int) { titleColor = color }
    @JvmName("messageOf") fun setMessage(text: CharSequence) { message = text }
    @JvmName("positiveTextOf") fun setPositiveText(text: CharSequence) { positiveText = text }
    @JvmName("negativeTextOf") fun setNegativeText(text: CharSequence?) { negativeText = text }
    @JvmName("cancelableOf") fun setCancelable(cancelable: Boolean) { this.cancelable = cancelable }
    @JvmName("cancelableTouchOutsideOf") fun setCancelableTouchOutside(cancelable: Boolean) { cancelableTouchOutside = cancelable }
    @JvmName("positiveListenerOf") fun setPositiveListener(listener: (Dialog) -> Unit) { positiveListener = listener }
    @JvmName("negativeListenerOf") fun setNegativeListener(listener: (Dialog) -> Unit) { negativeListener = listener }

    /** Shows the dialog with the positive button only. */
    fun disableNegative() {
        negativeText = null
    }
}
