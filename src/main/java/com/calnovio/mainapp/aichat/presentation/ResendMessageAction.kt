/*
 * When invoked with a message, resends its text through the fragment in a lifecycle-bound
 * coroutine and empties the input field.
 */
package com.calnovio.mainapp.aichat.presentation

import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import com.calnovio.mainapp.aichat.data.Message
import com.calnovio.mainapp.main.R
import kotlinx.coroutines.launch

class ResendMessageAction(private val listener: ResendListener) : (Message) -> Unit? {
    override fun invoke(message: Message): Unit? {

        val content = message.content
        val fragment = listener.fragment
        fragment.lifecycleScope.launch {
            fragment.resendMsg(content)
        }
        // Runs before the resend completes, and yields null when the view or the field is absent.
        return fragment.view?.findViewById<EditText>(R.id.etInputMsg)
            ?.setText("")
    }
}
