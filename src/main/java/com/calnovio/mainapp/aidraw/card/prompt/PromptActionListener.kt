/*
 * Single-method callback for prompt taps. Reset handling is optional and does nothing by default.
 */
package com.calnovio.mainapp.aidraw.card.prompt

import android.view.View

fun interface PromptActionListener {

    fun onPromptClick(promptText: String, tagView: View)

    fun onPromptReset() {}
}
