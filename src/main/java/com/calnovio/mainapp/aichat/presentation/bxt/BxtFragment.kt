/*
 * Sets up a chat page as chat type 1: the type is set before the base view setup runs, and a
 * type-1 default config message is added before the base default configuration.
 */
package com.calnovio.mainapp.aichat.presentation.bxt

import android.os.Bundle
import android.view.View
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BxtFragment : Hilt_BxtFragment() {

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        setChatType(1)
        super.onViewPrepared(view, savedInstanceState)
    }

    override fun setupDefaultConfig() {
        getChatModel().addDefaultConfigMsg(getDefaultConfigKey(), 1)
        super.setupDefaultConfig()
    }

    override fun getPageName(): String {
        return "chatPage"
    }
}
