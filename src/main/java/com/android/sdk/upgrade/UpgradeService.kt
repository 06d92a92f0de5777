package com.android.sdk.upgrade

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.app.base.utils.AppStoreUtils

/**
 * Runs an upgrade started by [AppUpgradeChecker.startUpgrade]: opens the app in the device's
 * built-in store (or tells the user that none was found) and stops.
 */
class UpgradeService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        AppStoreUtils().openAppStore(this)
        stopSelf(startId)
        return START_NOT_STICKY
    }
}
