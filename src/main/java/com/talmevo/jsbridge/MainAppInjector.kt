/*
 * Process-wide holder of the JsBridgeBehavior that bridge actions use, reached through
 * getInstance.
 */
package com.talmevo.jsbridge

import com.calnovio.sysapp.web.MainAppBehaviorImpl

/**
 * 保存宿主 App 提供给 JS 桥的 [JsBridgeBehavior]；未设置时使用 [MainAppBehaviorImpl]
 */
class MainAppInjector private constructor() {

    private var mainAppBehavior: JsBridgeBehavior? = null

    /**
     * The getter creates MainAppBehaviorImpl only when nothing is stored, then keeps it. A value
     * set before the first read means the default is never created.
     */
    var behavior: JsBridgeBehavior
        get() = mainAppBehavior ?: MainAppBehaviorImpl().also { mainAppBehavior = it }
        set(value) {
            mainAppBehavior = value
        }

    companion object {
        private val INSTANCE = MainAppInjector()

        @JvmStatic
        fun getInstance(): MainAppInjector = INSTANCE
    }
}
