/*
 * Bridges the zoomed input card back to the fragment's main input box. fillInput copies the card
 * text into etInputMsg with the cursor at the end and closes the card, showing the guide card
 * first when the chat is empty. send copies the text in, sends it through the fragment, then
 * closes the card. Any exception in either path is logged and swallowed.
 */
package com.calnovio.mainapp.aichat.presentation

import android.widget.EditText
import com.calnovio.mainapp.aichat.presentation.card.AIChatInputListener
import com.calnovio.mainapp.main.R
import logging.util.Logger

class InputCardListener internal constructor(private val fragment: AIChatFragment) :
    AIChatInputListener {
    override fun fillInput(inputContent: String) {
        try {
            if (fragment.chatAdapter.isEmpty()){
                fragment.setGuideCardVisible(true)
            }
            val etInput = fragment.view?.findViewById<EditText>(R.id.etInputMsg)
            etInput?.run {
                setText(inputContent)
                setSelection(inputContent.length)
            }
            fragment.closeInputZoomCard()
        } catch (e: Exception) {
            Logger.log("error: $e")
        }
    }

    override fun send(inputContent: String) {
        try {
            val etInput = fragment.view?.findViewById<EditText>(R.id.etInputMsg)
            etInput?.setText(inputContent)
            fragment.sendInputText()
            fragment.closeInputZoomCard()
        } catch (e: Exception) {
            Logger.log("error: $e")
        }
    }
}
