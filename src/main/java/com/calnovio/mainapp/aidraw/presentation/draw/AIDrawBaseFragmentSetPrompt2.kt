/*
 * Click handler that closes a showing soft keyboard, pauses 100 ms, then toggles the prompt area;
 * without a visible keyboard the toggle runs immediately.
 */
package com.calnovio.mainapp.aidraw.presentation.draw

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.KeyboardUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class AIDrawBaseFragmentSetPrompt2(
    private val fragment: AIDrawBaseFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        // The coroutine belongs to the fragment's lifecycle, so destroying it mid-delay means the
        // toggle never happens.
        fragment.lifecycleScope.launch {
            // Give the soft keyboard time to close before continuing
            if (KeyboardUtils.isSoftInputVisible(fragment.requireActivity())) {
                KeyboardUtils.hideSoftInput(fragment.requireActivity())
                delay(100L)
            }
            fragment.togglePromptArea()
        }
    }
}
