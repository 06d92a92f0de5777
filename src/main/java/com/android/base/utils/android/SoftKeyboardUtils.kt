package com.android.base.utils.android

import android.app.Activity
import android.view.View
import com.blankj.utilcode.util.KeyboardUtils

/** Soft keyboard helpers. */
object SoftKeyboardUtils {

    /**
     * Hides the soft keyboard: for an [Activity], the one shown for its focused view; for a
     * [View], the one shown for that view. Null does nothing.
     * (One parameter type, so `hideSoftInput(findViewById(id))` needs no type argument.)
     */
    @JvmStatic
    fun hideSoftInput(target: Any?) {
        when (target) {
            is Activity -> KeyboardUtils.hideSoftInput(target)
            is View -> KeyboardUtils.hideSoftInput(target)
        }
    }
}
