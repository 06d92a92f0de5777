package com.android.base.utils.android

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.annotation.ColorInt
import com.blankj.utilcode.util.BarUtils
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

/**
 * Status bar handling. "Translucent" means the content is laid out behind a transparent status
 * bar (pages then pad their top by the status bar height); the colour calls tint the bar.
 */
object StatusBarUtils {

    @JvmStatic
    fun getStatusBarHeight(context: Context): Int = BarUtils.getStatusBarHeight()

    @JvmStatic
    fun getNavigationBarHeight(context: Context): Int = BarUtils.getNavBarHeight()

    /** Content behind a transparent status bar. */
    @JvmStatic
    fun translucent(activity: Activity) = translucent(activity.window)

    @JvmStatic
    fun translucent(window: Window) = QMUIStatusBarHelper.translucent(window)

    /** Colours the status bar; the layout of the content is left as it is. */
    @JvmStatic
    fun setStatusBarColor(activity: Activity, @ColorInt color: Int) {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
    }

    /** Content behind the status bar, which is tinted with [color]. */
    @JvmStatic
    fun setStatusBarTint(activity: Activity, @ColorInt color: Int) {
        translucent(activity)
        setStatusBarColor(activity, color)
    }

    @JvmStatic
    fun setBarColor(activity: Activity, @ColorInt color: Int) = setStatusBarColor(activity, color)

    @JvmStatic
    fun setColor(activity: Activity, @ColorInt color: Int) = setStatusBarColor(activity, color)

    /** Dark status bar icons for a light background (or light icons with [light] false). */
    @JvmStatic
    @JvmOverloads
    fun setStatusBarLightMode(activity: Activity, light: Boolean = true): Boolean =
        if (light) QMUIStatusBarHelper.setStatusBarLightMode(activity) else QMUIStatusBarHelper.setStatusBarDarkMode(activity)

    @JvmStatic
    @JvmOverloads
    fun setLightMode(activity: Activity, light: Boolean = true) = setStatusBarLightMode(activity, light)

    @JvmStatic
    fun setStatusLightStatusBar(activity: Activity) = setStatusBarLightMode(activity, true)

    @JvmStatic
    fun setTransparentStatusBar(activity: Activity) = translucent(activity)

    @JvmStatic
    fun setTransparent(activity: Activity) = translucent(activity)

    @JvmStatic
    fun setImmersive(activity: Activity) = translucent(activity)

    @JvmStatic
    fun removeNavigationBar(activity: Activity) = translucent(activity)

    /**
     * [translucent] puts the content behind the status bar; [lightMode] picks dark icons.
     */
    @JvmStatic
    fun setStyle(window: Window, translucent: Boolean, lightMode: Boolean) {
        if (translucent) translucent(window) else {
            window.decorView.systemUiVisibility = window.decorView.systemUiVisibility and
                (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE).inv()
            window.statusBarColor = Color.BLACK
        }
        BarUtils.setStatusBarLightMode(window, lightMode)
    }

    /** The same bar helpers under the names the pages call them by. */
    object NavigationBarUtils {
        @JvmStatic
        fun getStatusBarHeight(context: Context): Int = StatusBarUtils.getStatusBarHeight(context)

        @JvmStatic
        fun getNavigationBarHeight(context: Context): Int = StatusBarUtils.getNavigationBarHeight(context)

        @JvmStatic
        fun setStatusBarColor(activity: Activity, @ColorInt color: Int) = StatusBarUtils.setStatusBarColor(activity, color)

        @JvmStatic
        fun setColor(activity: Activity, @ColorInt color: Int) = StatusBarUtils.setStatusBarColor(activity, color)

        @JvmStatic
        @JvmOverloads
        fun setStatusBarLightMode(activity: Activity, light: Boolean = true) = StatusBarUtils.setStatusBarLightMode(activity, light)

        @JvmStatic
        @JvmOverloads
        fun setLightMode(activity: Activity, light: Boolean = true) = StatusBarUtils.setStatusBarLightMode(activity, light)

        @JvmStatic
        fun setup(activity: Activity) = translucent(activity)

        @JvmStatic
        fun setUp(activity: Activity) = translucent(activity)

        @JvmStatic
        fun setupNavigationBar(activity: Activity) = translucent(activity)

        @JvmStatic
        fun setNavigationBar(activity: Activity) = translucent(activity)

        @JvmStatic
        fun setTranslucent(activity: Activity) = translucent(activity)

        @JvmStatic
        fun applyImmersive(activity: Activity) = translucent(activity)

        @JvmStatic
        fun applyTransparent(activity: Activity) = translucent(activity)

        @JvmStatic
        fun transparentNavigationBar(activity: Activity) = translucent(activity)

        @JvmStatic
        fun setStyle(window: Window, translucent: Boolean, lightMode: Boolean) =
            StatusBarUtils.setStyle(window, translucent, lightMode)
    }
}
