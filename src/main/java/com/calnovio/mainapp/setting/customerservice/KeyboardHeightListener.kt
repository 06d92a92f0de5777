/*
 * Scrolls the chat fragment to the bottom when the reported keyboard height exceeds 200, and does
 * nothing for heights of 200 or less.
 */
package com.calnovio.mainapp.setting.customerservice

import com.blankj.utilcode.util.KeyboardUtils

/**
 * 键盘弹起监听器
 */
class KeyboardHeightListener(private val fragment: CustomerServiceFragment) : KeyboardUtils.OnSoftInputChangedListener
{
    override fun onSoftInputChanged(height: Int){
        //键盘展示高度大于 200 滚动到底部
        if(height > 200){
            fragment.scrollToBottom()
        }
    }
}
