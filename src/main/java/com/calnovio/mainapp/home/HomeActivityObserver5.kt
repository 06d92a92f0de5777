/*
 * Routes an incoming SchemeArgument to a screen chosen by its toPage code. Codes 1 and 2 open AI
 * chat and AI drawing, each seeded with the argument's prompt. Code 3 opens the browser route with
 * hurl, and code 4 opens the subscription page. Other codes are ignored.
 */
package com.calnovio.mainapp.home

import androidx.lifecycle.Observer
import com.app.base.AppContext
import com.app.base.common.SchemeArgument
import com.calnovio.mainapp.aichat.data.AIChatBundleData
import com.calnovio.mainapp.aidraw.data.AIDrawBundleData
import com.calnovio.mainapp.subscription.data.SubscribeBundleData

class HomeActivityObserver5(private val activity: HomeActivity) : Observer<SchemeArgument> {
    override fun onChanged(value: SchemeArgument) {
        when (value.toPage) {
            1 -> {
                activity.mainNavigator.openAiChat(
                    AIChatBundleData(
                        prompt = value.prompt,
                    ),
                )
            }
            2 -> {
                activity.mainNavigator.openAiDraw(
                    AIDrawBundleData(
                        prompt = value.prompt,
                    ),
                )
            }
            3 -> {
                // The browser is reached through the app router by path rather than through
                // mainNavigator, with the URL passed under the url_key extra.
                AppContext
                    .getAppRouter()
                    .build("/app_browser/browser")
                    .withString("url_key", value.hurl)
                    .navigation()
            }
            4 -> {
                // This route uses a fixed fromPosition label and ignores both prompt and hurl.
                activity.mainNavigator.openSubscribe(
                    SubscribeBundleData(1, fromPosition = "消息推送"),
                )
            }
        }
    }
}
