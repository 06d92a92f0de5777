/*
 * Rejects a whole edit, returning an empty replacement, if any inserted character is a surrogate
 * or other-symbol type; otherwise null keeps the input unchanged.
 */
package com.android.base.utils.android.views

import android.text.InputFilter
import android.text.Spanned

internal class EmojiInputFilter : InputFilter {

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        for (i in start until end) {
            val type = Character.getType(source[i])
            if (type == Character.SURROGATE.toInt() || type == Character.OTHER_SYMBOL.toInt()) {
                return ""
            }
        }
        return null
    }
}
