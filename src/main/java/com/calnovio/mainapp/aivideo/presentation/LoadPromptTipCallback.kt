package com.calnovio.mainapp.aivideo.presentation

import com.calnovio.mainapp.aivideo.card.AIVideoPromptTipCard
import com.calnovio.mainapp.aidraw.data.PromptTipData
import com.calnovio.mainapp.main.R

/**
 * Receives the prompt examples of video/getdesclist and binds them to the fragment's prompt tip
 * card, with PromptGuideActions handling the card's clicks. Nothing happens once the view is gone.
 */
class LoadPromptTipCallback(val fragment: AIVideoFragment) : (PromptTipData) -> Unit {
    override fun invoke(data: PromptTipData) {
        fragment.view?.findViewById<AIVideoPromptTipCard>(R.id.cardPromptTipVideoList)
            ?.setListener(PromptGuideActions(this))
            ?.bind(data)
    }
}
