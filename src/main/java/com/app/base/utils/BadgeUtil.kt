/*
 * Sets the number shown on the app's launcher icon, choosing how to deliver it from the lowercased
 * device manufacturer: a content-provider call for one brand group, a brand broadcast for another,
 * and a generic broadcast for all the rest. setBadgeCount is the only entry point; it clamps the
 * count, finds the app's launcher activity and hands both to one private sender, which packs the
 * package name, launcher class name and count under the keys its route expects. An exception from
 * any route is logged, not thrown.
 */
package com.app.base.utils

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.annotation.DrawableRes
import logging.core.Logger

/**
 * The unread count on the app's launcher icon. Launchers that show notification dots on their own
 * (stock Android 8+) need nothing here; Huawei/Honor, Samsung-family and vivo launchers take the
 * count through their own interfaces.
 */
object BadgeUtil {

    @JvmStatic
    fun setBadgeCount(context: Context, count: Int, @DrawableRes iconRes: Int) {
        // Negative counts are raised to zero, e.g. -3 is sent as 0, so every route receives a
        // non-negative number.
        val badge = count.coerceAtLeast(0)
        // Without a launchable activity there is no class name to send, so the call does nothing.
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)?.component ?: return
        try {
            // Matching is by substring and runs in order, so the first hit wins and any unmatched
            // manufacturer falls through to the generic broadcast.
            val brand = Build.MANUFACTURER.lowercase()
            when {
                brand.contains("huawei") || brand.contains("honor") -> setHuawei(context, launcher, badge)
                brand.contains("vivo") -> setVivo(context, launcher, badge)
                else -> setByBroadcast(context, launcher, badge)
            }
        } catch (e: Exception) {
            Logger.tag("BadgeUtil").error("set badge $badge (icon $iconRes) failed: $e")
        }
    }

    private fun setHuawei(context: Context, launcher: ComponentName, count: Int) {
        val extras = Bundle().apply {
            putString("package", context.packageName)
            putString("class", launcher.className)
            putInt("badgenumber", count)
        }
        // The class name comes from the launch intent, so it names the activity the icon starts.
        context.contentResolver.call(
            Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", null, extras
        )
    }

    private fun setVivo(context: Context, launcher: ComponentName, count: Int) {
        context.sendBroadcast(Intent("launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM").apply {
            putExtra("packageName", context.packageName)
            putExtra("className", launcher.className)
            putExtra("notificationNum", count)
        })
    }

    /** The badge broadcast understood by Samsung, LG and other launchers. */
    private fun setByBroadcast(context: Context, launcher: ComponentName, count: Int) {
        context.sendBroadcast(Intent("android.intent.action.BADGE_COUNT_UPDATE").apply {
            putExtra("badge_count", count)
            putExtra("badge_count_package_name", context.packageName)
            putExtra("badge_count_class_name", launcher.className)
        })
    }
}
