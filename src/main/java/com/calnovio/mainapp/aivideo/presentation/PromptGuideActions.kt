/*
 * Handles prompt-tip events by acting on the fragment held by the given LoadPromptTipCallback. An
 * entry click opens the browser route with the view model's guide URL, or a fixed fallback address
 * when that URL is empty. A prompt click copies the text into the message input and puts the
 * cursor at its end. A refresh clears the input and asks the view model to load tips again.
 */
package com.calnovio.mainapp.aivideo.presentation

import android.widget.EditText
import com.app.base.AppContext
import com.calnovio.mainapp.aivideo.card.PromptTipListener
import com.calnovio.mainapp.main.R

class PromptGuideActions(
    private val loadPromptTipCallback: LoadPromptTipCallback
) : PromptTipListener {

    override fun onEntryClick() {
        AppContext.getAppRouter()
            .build("/app_browser/browser")
            .withString(
                "url_key",
                loadPromptTipCallback.fragment.viewModel.promptGuideUrl.ifEmpty { 
                    "https://prompt-guide.example/docx/guide" 
                }
            )
            .navigation()
    }

    /**
     * Both lookups go through fragment.view, so once the view is gone each step quietly does
     * nothing.
     */
    override fun onPromptClick(content: String) {
        loadPromptTipCallback.fragment.view?.findViewById<EditText?>(
            R.id.etInputMsgVideoList
        )?.setText(content)
        
        // This must follow setText, because the index has to lie within the new text: for "cat"
        // the cursor goes to 3, after the last character.
        loadPromptTipCallback.fragment.view?.findViewById<EditText?>(
            R.id.etInputMsgVideoList
        )?.setSelection(content.length)
    }

    /**
     * The input is cleared before the reload starts, and the new callback wraps the same fragment.
     */
    override fun onRefresh() {
        loadPromptTipCallback.fragment.clearInput()
        loadPromptTipCallback.fragment.let { fragment ->
            fragment.viewModel.loadPromptTip(LoadPromptTipCallback(fragment))
        }
    }

}
