/*
 * Click listener that finishes the held login activity on any click.
 */
package com.calnovio.mainapp.login

import android.view.View

/**
 * 微信登录页面关闭点击监听器
 */
internal class FinishClickListener(private val activity: WechatLoginActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.finish()
    }
}
