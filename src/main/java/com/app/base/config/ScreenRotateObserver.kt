/*
 * Reports the system auto-rotate setting to an AutoRotateListener: start() registers for changes
 * to that setting, each change reads the current value and passes it on, and stop() unregisters.
 */
package com.app.base.config

import android.content.Context
import android.database.ContentObserver
import android.os.Handler
import android.provider.Settings

/**
 * 监听系统设置里的“自动旋转”开关，start() 开始、stop() 结束
 */
class ScreenRotateObserver(
    context: Context,
    handler: Handler,
    private val listener: AutoRotateListener
) : ContentObserver(handler) {

    /**
     * Taken from the application context, so the observer keeps no reference to the context passed
     * in.
     */
    private val resolver = context.applicationContext.contentResolver

    fun start() {
        resolver.registerContentObserver(
            Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION),
            false,
            this
        )
    }

    fun stop() {
        resolver.unregisterContentObserver(this)
    }

    override fun onChange(selfChange: Boolean) {
        super.onChange(selfChange)
        val autoRotate = try {
            // A stored 1 means auto-rotate is on; 0 or a missing setting reports false.
            Settings.System.getInt(resolver, Settings.System.ACCELEROMETER_ROTATION) == 1
        } catch (e: Settings.SettingNotFoundException) {
            false
        }
        listener.onAutoRotateChanged(autoRotate)
    }
}
