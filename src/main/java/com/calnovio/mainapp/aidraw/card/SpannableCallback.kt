/*
 * Declares two callbacks that take a SpannableStringBuilder, one named for an addition and one for
 * a removal.
 */
package com.calnovio.mainapp.aidraw.card

import android.text.SpannableStringBuilder

interface SpannableCallback {
    fun onSpannableAdded(spannableStringBuilder: SpannableStringBuilder)

    fun onSpannableRemoved(spannableStringBuilder: SpannableStringBuilder)
}
