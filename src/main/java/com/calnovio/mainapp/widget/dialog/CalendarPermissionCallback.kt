/*
 * Handles the result of a write-calendar permission request for BuyVipTipDialog. On grant it asks
 * the dialog to add the calendar event. On denial it records refusals in stable storage.
 */
package com.calnovio.mainapp.widget.dialog

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.core.app.ActivityCompat
import cn.belnoro.android.l
import com.app.base.AppContext
import com.calnovio.common.permission.PermissionRequester

internal class CalendarPermissionCallback(
    private val dialog: BuyVipTipDialog,
    private val context: Context
) : PermissionRequester.ResultCallback {
    override fun result(isSuc: Boolean) {
        if (isSuc) {
            dialog.addCalendarEvent(context)
        } else {
            // The rationale check needs an Activity, so this cast throws ClassCastException for
            // any other context.
            val activity = context as Activity
            // 不再展示权限说明时：首次仅记录拒绝状态，之后再次拒绝才弹出提示
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.WRITE_CALENDAR")) {
                // The flag is set on the first such denial and never cleared here, so every later
                // denial goes to this branch.
                if (AppContext.storageManager().stableStorage().getBoolean("isRefuseCalendarPermission", false)) {
                    // The lambda given to l.X0 starts this app's details page in system settings,
                    // addressed by its package name.
                    l.X0(context) {
                        context.startActivity(
                            Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", context.packageName, null)
                            )
                        )
                    }
                } else {
                    AppContext.storageManager().stableStorage().putBoolean("isRefuseCalendarPermission", true)
                }
            }
        }
    }
}
