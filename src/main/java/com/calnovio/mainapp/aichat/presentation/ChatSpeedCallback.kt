/*
 * Handles the response to a speed-up request for one message, and always dismisses the loading
 * indicator first. On success the message stops waiting and starts speeding, is redrawn as the
 * last message, the fast switch is checked and the balance refreshed. On error code 2017 it reads
 * the cached common_config and, when that exists, opens the purchase dialog for the current model.
 * Other failures do nothing further.
 */
package com.calnovio.mainapp.aichat.presentation

import android.widget.Switch
import com.app.base.AppContext
import com.app.base.data.api.SimpleResponse
import com.calnovio.mainapp.aichat.data.Message
import com.calnovio.mainapp.data.model.ConfigData
import com.calnovio.mainapp.data.model.Model
import com.calnovio.mainapp.main.R

/** chatSpeed 请求加速后的结果回调 */
internal class ChatSpeedCallback(private val `$this`: AIChatFragment, private val `$itemMsg`: Message) : (SimpleResponse) -> Unit {
    override fun invoke(res: SimpleResponse) {
        `$this`.dismissLoading()
        if (res.succeed) {
            `$itemMsg`.waiting = false
            `$itemMsg`.speeding = true
            `$this`.updateLastMessage(message = `$itemMsg`)
            var preference = `$this`.requireView().findViewById<Switch>(R.id.switcherChatInputTopFast)
            preference.isChecked = true
            `$this`.refreshLingliBalance()
        } else if (res.errorCode == 2017) {
            // 余额不足时打开购买页面
            val declaredProperty = AppContext.appAccessor.getStorageManager().stableStorage().getEntity("common_config", object : com.android.sdk.cache.k<ConfigData>() {}.getType()) as ConfigData?
            if (declaredProperty != null) {
                // Linear search over the text models for the one whose modelId equals the
                // fragment's modelId; model stays null when none matches.
                val sequence2 = declaredProperty.models.text.iterator()
                var model: Model? = null
                while (true) {
                    if (!sequence2.hasNext()) {
                        break
                    } else {
                        val it = sequence2.next() as Model
                        if (it.modelId == `$this`.modelId) {
                            model = it
                            break
                        }
                    }
                }
                // No matching model gives an empty key; the dialog is still opened.
                val declaredArgument = model?.modelKey ?: ""
                val contentType = `$this`.chatViewModel.content_type
                // An empty content_type is replaced by text, so the dialog never receives an empty
                // type.
                val str = if (contentType.length == 0) "text" else contentType

                val navigator = `$this`.mainNavigator
                navigator.openAiDialog(declaredProperty.profile.buyLingilUrl, false, declaredArgument, str, false)
            }
        }
    }
}
