package com.app.base.widget.dialog

import android.content.Context
import androidx.annotation.StyleRes
import com.app.base.R

/**
 * The base of dialog builders: the context a dialog is created with and its theme. A dialog takes
 * its builder and reads both, e.g. `BaseDialog(builder.context, false, builder.style)`.
 */
open class BaseDialog2(val context: Context) {

    /** The dialog theme; a floating dialog with a transparent window background by default. */
    @StyleRes
    var style: Int = R.style.ThemeDialogCommon_Transparent_Floating
}
