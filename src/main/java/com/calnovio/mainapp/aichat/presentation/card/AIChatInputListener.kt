/*
 * Declares a content-string callback for chat input, either sent or placed into the input.
 */
package com.calnovio.mainapp.aichat.presentation.card

interface AIChatInputListener {
    fun send(content: String)
    fun fillInput(content: String)
}
