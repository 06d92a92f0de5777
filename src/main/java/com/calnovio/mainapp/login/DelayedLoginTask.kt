/*
 * Runnable that hands its activity to WechatLoginActivity.login when run.
 */
package com.calnovio.mainapp.login

/**
 * 执行登录的任务
 */
internal class DelayedLoginTask(private val host: WechatLoginActivity) : Runnable {
    override fun run() {
        WechatLoginActivity.login(host)
    }
}
