/*
 * Click handler that scrolls the chat to the bottom and then hides the ivScrollBottom button.
 */
package com.calnovio.mainapp.aichat.presentation

import android.view.View
import android.widget.ImageView
import com.android.base.utils.android.views.gone
import com.calnovio.mainapp.main.R

/**
 * 滚动到底部并隐藏回到底部按钮
 */
internal class SetEventLambda1(private val fragment: AIChatFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.scrollToBottom()
        fragment.requireView().findViewById<ImageView>(R.id.ivScrollBottom).gone()
    }
}
