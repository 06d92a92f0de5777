/*
 * Click handler that switches the selected-prompts bottom sheet between shown and hidden, but only
 * when at least one prompt is selected and the sheet exists.
 */
package com.calnovio.mainapp.aidraw.presentation.draw

import android.view.View

internal class AIDrawBaseFragmentSetPrompt3(
    private val fragment: AIDrawBaseFragment
) : (View) -> Unit {
    override fun invoke(it: View) {
        val selectedCount = fragment.selectedPromptCount
        if (selectedCount != 0) {
            val bottomSheetBehavior = fragment.promptSelectedSheet
            if (bottomSheetBehavior != null) {
                // Expanded (3) or collapsed (4) sheets get hidden (5); otherwise collapse
                val state = bottomSheetBehavior.state
                // For example, a hidden sheet (5) maps to 4, so repeated taps alternate between
                // collapsed and hidden.
                bottomSheetBehavior.setState(if (state == 3 || state == 4) 5 else 4)
            }
        }
    }
}
