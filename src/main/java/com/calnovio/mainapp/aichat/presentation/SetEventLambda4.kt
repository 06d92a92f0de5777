/*
 * Click handler that, when NavigationGuard allows, hides the keyboard and then calls
 * setVoiceEvent.
 */
package com.calnovio.mainapp.aichat.presentation

import android.view.View
import com.calnovio.mainapp.utils.NavigationGuard

internal class SetEventLambda4(private val fragment: AIChatFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        if (NavigationGuard.isAllowed(fragment.mainNavigator)) {
            fragment.hideKeyboard()
            fragment.setVoiceEvent()
        }
    }
}
