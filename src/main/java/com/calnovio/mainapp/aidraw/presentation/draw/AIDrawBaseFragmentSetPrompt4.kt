/*
 * Click handler that acts only when some prompt is selected. It hides the selected-prompts sheet
 * and clears the selection. If a changed span and the input field both exist, it pauses tag input
 * and deletes from the input every range covered by a TagPromptSpan.
 */
package com.calnovio.mainapp.aidraw.presentation.draw

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.widget.EditText
import com.calnovio.mainapp.aidraw.inputtag.TagSelectionEditText
import com.calnovio.mainapp.aidraw.inputtag.prompt.TagPromptSpan
import com.calnovio.mainapp.main.R

internal class AIDrawBaseFragmentSetPrompt4(
    private val fragment: AIDrawBaseFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (fragment.selectedPromptCount != 0) {
            val behavior = fragment.promptSelectedSheet
            if (behavior != null) {
                behavior.setState(5)
            }

            fragment.clearPromptSelection()
            if (fragment.changedSpan != null) {
                // A missing fragment view or input field skips the tag pause and all of the
                // deletions.
                if (fragment.view?.findViewById<TagSelectionEditText>(R.id.etInputMsg) != null) {
                    fragment.setTagInputPaused(true)
                    val inputMsg: EditText = fragment.requireView().findViewById<TagSelectionEditText>(R.id.etInputMsg)
                    // Span positions are read from changedSpan rather than from the input field
                    // itself.
                    var promptText: SpannableStringBuilder = fragment.changedSpan!!
                    if (promptText is Spanned) {
                        // Remove the text covered by the prompt tag spans from the input
                        val promptTagSpans = promptText.getSpans(0, promptText.length, TagPromptSpan::class.java)
                        for (promptTagSpan in promptTagSpans) {
                            val start = promptText.getSpanStart(promptTagSpan)
                            val end = promptText.getSpanEnd(promptTagSpan)

                            // A range that ends past the current input length is skipped, so
                            // delete never runs off the end; for example, end 12 against a
                            // 10-character input is ignored.
                            if (end <= inputMsg.editableText.length) {
                                inputMsg.editableText.delete(start, end)
                                // After each deletion, the working text is replaced by a copy of
                                // the shortened input.
                                promptText = SpannableStringBuilder(inputMsg.editableText)
                            }
                        }
                    }
                }
            }
        }
    }
}
