/*
 * Back-button listener for the chat search page; any click returns through the fragment's
 * navigateBack.
 */
package com.calnovio.mainapp.home.presentation.inspiration.search

import android.view.View
import cn.belnoro.android.navigateBack

class ChatSearchClickListener(private val fragment: InspirationChatSearchFragment) : View.OnClickListener {
    override fun onClick(p0: View?) {
        fragment.navigateBack()
    }
}
