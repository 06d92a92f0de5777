/*
 * Click handler that switches to voice chat, but only when NavigationGuard allows the navigator.
 * The switch happens only when neither search icon, ivChatSearchTrue nor
 * ivChatSearchTrueWithSearch, is visible. If either icon is visible, the same toast text is shown
 * instead.
 */
package com.calnovio.mainapp.aichat.presentation

import android.view.View
import android.widget.ImageView
import com.android.base.utils.android.views.isVisible
import com.app.base.widget.dialog.ToastUtil
import com.calnovio.mainapp.main.R
import com.calnovio.mainapp.utils.NavigationGuard

/**
 * 切换到语音聊天；联网搜索开启时给出提示
 */
internal class SetEventLambda3(private val fragment: AIChatFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        if (NavigationGuard.isAllowed(fragment.mainNavigator)) {
            val searchTrue = fragment.requireView().findViewById<ImageView>(R.id.ivChatSearchTrue)
            // Both icons are checked, so either one being visible blocks voice chat.
            if (!searchTrue.isVisible()) {
                val searchTrueWithSearch =
                    fragment.requireView().findViewById<ImageView>(R.id.ivChatSearchTrueWithSearch)
                if (!searchTrueWithSearch.isVisible()) {
                    fragment.switchVoiceChat(true)
                } else {
                    ToastUtil.show("\u8054\u7f51\u5f00\u5173\u6253\u5f00\u65f6\uff0c\u65e0\u6cd5\u4f7f\u7528\u8bed\u97f3\u804a\u5929")
                }
            } else {
                ToastUtil.show("\u8054\u7f51\u5f00\u5173\u6253\u5f00\u65f6\uff0c\u65e0\u6cd5\u4f7f\u7528\u8bed\u97f3\u804a\u5929")
            }
        }
    }
}
