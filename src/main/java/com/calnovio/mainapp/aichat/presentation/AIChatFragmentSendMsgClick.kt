/*
 * Forwards a click on its view to the fragment's sendInputText and ignores the view itself.
 */
package com.calnovio.mainapp.aichat.presentation

import android.view.View

class AIChatFragmentSendMsgClick(
    private val fragment: AIChatFragment
) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.sendInputText()
    }
}
