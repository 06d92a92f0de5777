/*
 * Callbacks a prompt tip card sends for refresh, prompt and entry taps.
 */
package com.calnovio.mainapp.aivideo.card

interface PromptTipListener {

    /**
     * 刷新提示词
     * */
    fun onRefresh()

    /**
     * 选择某个提示词
     * */
    fun onPromptClick(prompt: String)

    /**
     * 点击入口
     * */
    fun onEntryClick()
}
