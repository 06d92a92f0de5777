package com.android.base.utils.android

import com.blankj.utilcode.util.ClipboardUtils as BlankjClipboardUtils

/** Clipboard helpers. */
object ClipboardUtils {

    /** Puts [text] on the clipboard as plain text. */
    @JvmStatic
    fun copyText(text: CharSequence?) = BlankjClipboardUtils.copyText(text ?: "")
}
