/*
 * Returns an empty replacement, dropping the edit, when the inserted source equals a one-space
 * string; any other input passes unchanged.
 */
package com.android.base.utils.android.views

import android.text.InputFilter
import android.text.Spanned

class SpaceInputFilter : InputFilter {

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        return if (source == " ") "" else null
    }
}
