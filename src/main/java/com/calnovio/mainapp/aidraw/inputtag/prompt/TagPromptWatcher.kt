/*
 * Makes a tag span be deleted as a unit. After a deletion, handleTextDeletion compares the before
 * and after text and removes whatever part of a partly deleted TagPromptSpan is left. If the tag's
 * key is among the selected ids, it also reports the dropped tag on two bus channels. The caller's
 * watcher is detached during these edits, and one shared instance comes from getInstance.
 */
package com.calnovio.mainapp.aidraw.inputtag.prompt

import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText

import com.calnovio.mainapp.aidraw.f.AIDrawLiveBus
import com.calnovio.mainapp.aidraw.card.prompt.SelectedPromptIds
import com.calnovio.mainapp.aidraw.inputtag.TagSelectionEditText

/**
 * 用于监听提示词标签输入框的文本变化，以及span与文本同步
 */
class TagPromptWatcher {
    fun attachSelectionListener(editText: TagSelectionEditText) {
        editText.addSelectionChangeListener(SelectionSyncListener(editText))
    }

    /**
     * 删除文字时，如果只删除了span的一部分，则把span剩余的文字也一并删除
     *
     * @param beforeStr 删除前的文字
     * @param afterStr 删除后的文字
     * @param s 当前输入框的文字
     * @param start 选中开始位置
     * @param end 选中结束位置
     * @return 是否删除了span
     */
    fun handleTextDeletion(editText: EditText,
                           textWatcher: TextWatcher?,
                           beforeStr: CharSequence?,
                           afterStr: CharSequence?,
                           s: Editable?,
                           start: Int,
                           end: Int): Boolean {
        // The watcher is detached so that the deletions made through s do not re-enter it. It is
        // added back on both exit paths.
        editText.removeTextChangedListener(textWatcher)
        var needDelete = false
        // Only shrinking edits where both snapshots are SpannableStringBuilder are handled.
        if (!TextUtils.isEmpty(afterStr) && !TextUtils.isEmpty(beforeStr) && afterStr is SpannableStringBuilder
            && beforeStr is SpannableStringBuilder
            && afterStr.length < beforeStr.length
        ) {
            var isResolved = false
            val spans = beforeStr.getSpans(0, beforeStr.length, TagPromptSpan::class.java)
            for (span in spans) {
                val spanS  = beforeStr.getSpanStart(span)
                val spanE = beforeStr.getSpanEnd(span)
                if (start == end && end == spanE) {
                    // 按删除键
                    if (s != null) {
                        // Shifts the span end back by the number of removed characters. With 20
                        // characters before, 19 in s and a span over 4..10, deleteEnd is 9, so
                        // 4..9 is removed. The result is clamped to the current length.
                        var deleteEnd = spanE - (beforeStr.length - s.length)
                        if (deleteEnd > s.length) {
                            deleteEnd = s.length
                        }
                        // 删除span剩余文字
                        s.delete(spanS, deleteEnd)
                    }
                    isResolved = true
                } else if (start <= spanS && end >= spanE) {
                    // 全选span
                    editText.addTextChangedListener(textWatcher)
                    // A fully covered span already went with the deleted text. This returns at
                    // once, without checking the remaining spans.
                    return false
                } else if (start <= spanS && end > spanS) {
                    // 选中span开始以及后文字
                    s?.delete(start, start + (spanE - end))
                    isResolved = true
                } else if (start + 1 <= spanE && end >= spanE) {
                    // 选中span结束以及前文字
                    s?.delete(spanS, start)
                    isResolved = true
                } else {
                    continue
                }
                if (isResolved) {
                    // The span is dropped from the before snapshot. For a selected key, from is
                    // set to 1 and the data is posted to both channels.
                    beforeStr.removeSpan(span)
                    if (SelectedPromptIds.containsId(span.promptData.btnData.button_key.toInt())) {
                        span.promptData.btnData.from = 1
                        AIDrawLiveBus.channel("receiver_ai_draw_select_area")
                            .postValue(span.promptData.btnData)
                        AIDrawLiveBus.channel("receiver_ai_draw_selected_area")
                            .postValue(span.promptData.btnData)
                    }
                    needDelete = true
                }
            }
        }
        editText.addTextChangedListener(textWatcher)
        return needDelete
    }

    /**
     * Holds the single instance, which is created the first time getInstance is called.
     */
    private object InstanceHolder {
        val instance = TagPromptWatcher()
    }

    companion object {
        /**
         * threadSafe
         */
        @JvmStatic
        fun getInstance() = InstanceHolder.instance
    }
}
