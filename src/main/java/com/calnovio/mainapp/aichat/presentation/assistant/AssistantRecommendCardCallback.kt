/*
 * Recommendation card listener that holds the assistant chat fragment. Closing the card reloads
 * chat data and reruns setup to fetch a new list. Selecting an item sends it as a message.
 */
package com.calnovio.mainapp.aichat.presentation.assistant

import android.text.TextUtils
import com.app.base.AppContext
import com.calnovio.mainapp.aichat.data.AIChatRecommend
import com.calnovio.mainapp.aichat.presentation.card.AIChatRecommendListener

internal class AssistantRecommendCardCallback(
    private val recommendLambda: AssistantChatFragment,
) : AIChatRecommendListener {
    override fun onClose() {
        // Stops here when checkNetwork reports no network.
        if (!AppContext.getAppContext().checkNetwork(true)) {
            return
        }
        recommendLambda.reloadChatData()
        recommendLambda.onSetupViews()
    }

    override fun onItemSelected(data: AIChatRecommend) {
        // A null or empty title sends only the content; otherwise title "Tips" with content "Save"
        // sends "Tips,Save".
        if (TextUtils.isEmpty(data.title)) {
            recommendLambda.sendMessageWithDefaults(
                data.content
            )
        } else {
            recommendLambda.sendMessageWithDefaults(
                "${data.title},${data.content}"
            )
        }

    }

}
