/*
 * Applies prompt-tag add and remove events to the prompt input field and updates the
 * selected-count label. An add builds a spanned tag text and inserts it at the cursor or appends
 * it. A removal finds the span in fragment.changedSpan whose button_key matches and deletes its
 * range from the field. In both cases selectedPromptCount is set from the event's total, and the
 * label's color, arrow and text follow that count and the selected sheet's state.
 */
package com.calnovio.mainapp.aidraw.presentation.draw

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TypefaceSpan
import android.widget.TextView
import androidx.lifecycle.Observer
import com.android.base.utils.android.views.setRightDrawable
import com.android.base.utils.android.views.setRightDrawableRes
import com.blankj.utilcode.util.ColorUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.calnovio.mainapp.aidraw.data.PromptTagData
import com.calnovio.mainapp.aidraw.inputtag.TagSelectionEditText
import com.calnovio.mainapp.aidraw.inputtag.prompt.TagPromptSpan
import com.calnovio.mainapp.main.R

internal class PromptTagObserver<T>(val fragment: AIDrawBaseFragment) :
    Observer<T> {
    override fun onChanged(t: T) {
        // The cast expects the source LiveData to emit only PromptTagData; any other type throws
        // ClassCastException.
        val data = t as PromptTagData

        if (data.isAdd) {
            // 添加提示词
            val etInputMsg = fragment.requireView().findViewById<TagSelectionEditText>(R.id.etInputMsg)!!
            val appB0 = com.app.base.R.color.app_main_b0
            val backgroundColor = ColorUtils.getColor(appB0)
            // A separator is prepended only when the field already holds non-blank text, so the
            // first tag starts without one.
            val prefix = if (etInputMsg.text.toString().trim().isEmpty()) "" else "，"
            val buttonName = data.btnData.button_name
            // An empty button name becomes a single space so the span never covers empty text, and
            // a trailing space ends the tag. Example: a non-blank field and the name dog give
            // separator + dog + space.
            val tagText = prefix + (if (buttonName.isEmpty()) " " else buttonName) + " "
            val spanText = SpannableString(tagText)
            // 字体颜色可变
            val actualTextColor = if (backgroundColor == 0) ColorUtils.getColor(appB0) else backgroundColor
            val textColor = actualTextColor
            // Both spans cover the whole tag, separator included, and EXCLUSIVE_EXCLUSIVE keeps
            // text typed at either edge outside the tag.
            spanText.setSpan(TagPromptSpan(textColor, data), 0, tagText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spanText.setSpan(TypefaceSpan("sans-serif"), 0, tagText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            val selectionStart = etInputMsg.selectionStart
            // A cursor of -1 (no selection) or one at or past the end appends the tag; any other
            // position inserts it at the cursor.
            if (selectionStart < 0 || selectionStart >= etInputMsg.editableText.length) {
                etInputMsg.editableText.append(spanText)
                    .append("")
            } else {
                etInputMsg.editableText.insert(selectionStart, spanText)
                    .insert(spanText.length + selectionStart, "")
            }
        } else {
            var deleteSpanPrompt: TagPromptSpan? = null
            // When from equals 1, no text is edited here, and only the count and label below are
            // updated.
            val fromSelected = data.btnData.from == 1
            if (!fromSelected) {
                fragment.changedSpan?.let {
                    fragment.view?.findViewById<TagSelectionEditText>(R.id.etInputMsg)?.run {
                        // Tag input is paused before the span search and resumed once the deletion
                        // is done.
                        fragment.setTagInputPaused(true)
                        val builder = it as? SpannableStringBuilder
                        if (builder != null) {
                            // Only the first span with a matching button_key is removed, even when
                            // several spans share that key.
                            val tagSpanArray = builder.getSpans(0, builder.length, TagPromptSpan::class.java)
                            for (span in tagSpanArray) {
                                if (data.btnData.button_key == span.promptData.btnData.button_key) {
                                    deleteSpanPrompt = span
                                    break
                                }
                            }
                            deleteSpanPrompt?.let { span ->
                                val start = builder.getSpanStart(span)
                                val end = builder.getSpanEnd(span)
                                if (end <= editableText.length) {
                                    editableText.delete(start, end)
                                    builder.removeSpan(span)
                                }
                            }
                            fragment.setTagInputPaused(false)
                        }
                    }
                }
            }
        }
        // The count is taken from the event's total for both adds and removals, so the label
        // reflects the sender's tally rather than the spans in the field.
        this@PromptTagObserver.fragment.selectedPromptCount = data.allPromptTagCount
        fragment.view?.findViewById<TextView>(R.id.tvPromptSelectedNum)?.let { tv ->
            if (fragment.selectedPromptCount == 0) {
                fragment.view?.findViewById<TextView>(R.id.tvPromptSelectedNum)?.run {
                    setTextColor(cn.belnoro.android.l.a0(this, R.color.font_f5))
                    setRightDrawable(null)
                }
            } else {
                // With selections, the label shows an up arrow when the selected sheet is hidden
                // and a down arrow otherwise, including when the sheet is null.
                val behavior = fragment.promptSelectedSheet
                if (behavior != null && behavior.state == BottomSheetBehavior.STATE_HIDDEN) {
                    tv.setRightDrawableRes(R.drawable.app_base_ic_arrow_up)
                } else {
                    tv.setRightDrawableRes(R.drawable.app_base_ic_arrow_down_app_main)
                }
            }
            // The label text is a fixed prefix followed by the total count.
            tv.text = "\u5df2\u9009\uff1a" + data.allPromptTagCount
        }
    }
}
