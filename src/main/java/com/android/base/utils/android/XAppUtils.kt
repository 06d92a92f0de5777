package com.android.base.utils.android

import android.content.Context
import android.provider.Settings

/** App and system settings helpers. */
object XAppUtils {

    /** Whether the user lets the screen rotate with the device (the system auto-rotate switch). */
    @JvmStatic
    fun isScreenAutoRotate(context: Context): Boolean = try {
        Settings.System.getInt(context.contentResolver, Settings.System.ACCELEROMETER_ROTATION) == 1
    } catch (e: Settings.SettingNotFoundException) {
        false
    }
}
