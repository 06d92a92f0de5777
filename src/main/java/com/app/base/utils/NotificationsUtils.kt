package com.app.base.utils

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.annotation.RequiresApi

/**
 * Notification and settings-screen helpers.
 */
object NotificationsUtils {

    /** The channel the app posts its push notifications on (UmengMessageListener). */
    private const val PUSH_CHANNEL_ID = "9527"

    /** Opens this app's page in the system settings, where the user grants permissions and notifications. */
    @JvmStatic
    fun openSetScreen(activity: Activity) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(Uri.fromParts("package", activity.packageName, null))
        try {
            activity.startActivity(intent)
        } catch (e: Exception) {
            // Some ROMs lack the details page; fall back to the settings home.
            activity.startActivity(Intent(Settings.ACTION_SETTINGS))
        }
    }

    /**
     * Whether notifications may vibrate: notifications are on, and the push channel
     * (when it exists) has vibration on.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    @JvmStatic
    fun shouldVibrate(context: Context): Boolean {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (!manager.areNotificationsEnabled()) return false
        val channel = manager.getNotificationChannel(PUSH_CHANNEL_ID) ?: return true
        return channel.importance != NotificationManager.IMPORTANCE_NONE && channel.shouldVibrate()
    }
}
