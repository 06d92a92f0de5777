/*
 * Keeps the caret and selection off the inside of a tag span. Whenever the selection moves, any
 * end that falls strictly within a TagPromptSpan is pushed out to that span's boundary, so a tag
 * is always selected as a whole.
 */
package com.calnovio.mainapp.aidraw.inputtag.prompt

import android.text.SpannableStringBuilder

import com.calnovio.mainapp.aidraw.inputtag.TagSelectionEditText
import com.calnovio.mainapp.aidraw.inputtag.TagSelectionEditText.SelectionChangeListener

/**
 * 当光标移动时，监听选中文字是否在span内，如果在，则会将文字变成span开始以及span结束
 */
class SelectionSyncListener(private val editText: TagSelectionEditText) :
    SelectionChangeListener {

    override fun onSelectionMoved(start: Int, end: Int) {
        editText.text?.run {
            if (this is SpannableStringBuilder) {
                val spans = getSpans(0, length, TagPromptSpan::class.java)
                for (span in spans) {
                    val spanS: Int = getSpanStart(span)
                    // s and e start again from the reported selection for every span.
                    var s = start
                    val spanE: Int = getSpanEnd(span)
                    var e = end
                    var needSetSelection = false
                    // Strictly inside means spanS < s < spanE. For a span over 4..10, a caret at 6
                    // becomes the selection 4..10, and a caret at 4 or 10 is left alone.
                    if (spanS + 1 <= s && spanE > s) {
                        s = spanS
                        needSetSelection = true
                    }
                    if (spanS + 1 <= e && spanE > e) {
                        e = spanE
                        needSetSelection = true
                    }
                    if (needSetSelection) {
                        editText.setSelection(s, e)
                    }
                }
            }
        }
    }
}
