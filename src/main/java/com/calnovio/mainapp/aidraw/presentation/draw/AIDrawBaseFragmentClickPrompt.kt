/*
 * Suspends briefly, binds allPromptData into the prompt card (throwing if it is still null), then
 * suspends again before dismissing the loading indicator.
 */
package com.calnovio.mainapp.aidraw.presentation.draw

import com.calnovio.mainapp.aidraw.card.prompt.AIDrawPromptCard
import com.calnovio.mainapp.main.R

internal suspend fun AIDrawBaseFragment.clickPrompt() {
    kotlinx.coroutines.delay(20)
    val card = requireView().findViewById<AIDrawPromptCard>(R.id.cardPrompt)
    card.setFragment(this)
    val data = allPromptData!!
    card.bind(data)
    kotlinx.coroutines.delay(500)
    dismissLoading()
}
