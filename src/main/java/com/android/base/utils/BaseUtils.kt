/*
 * Reaches the application's context, resources and display metrics in a chain, and each getter
 * starts from Utils.getApp().
 */
package com.android.base.utils

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import com.blankj.utilcode.util.Utils

/** The application context and its resources. */
object BaseUtils {

    @JvmStatic
    fun getAppContext(): Context = Utils.getApp()

    @JvmStatic
    fun getResources(): Resources = getAppContext().resources

    /**
     * Read anew on each call from the application's resources.
     */
    @JvmStatic
    fun getDisplayMetrics(): DisplayMetrics = getResources().displayMetrics
}
