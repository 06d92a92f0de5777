/*
 * Receives whether the system auto-rotate setting is now on.
 */
package com.app.base.config

/**
 * 系统“自动旋转”开关变化
 */
interface AutoRotateListener {
    fun onAutoRotateChanged(isAutoRotate: Boolean)
}
