/*
 * Provides a shared no-op callback that ignores the response to a chat cancel request.
 */
package com.calnovio.mainapp.aichat.presentation

import com.app.base.data.api.SimpleResponse

object AIChatFragmentStopReceiveCallback : (SimpleResponse) -> Unit {
    override fun invoke(it: SimpleResponse) {
    }
}
