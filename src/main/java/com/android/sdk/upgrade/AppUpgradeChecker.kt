package com.android.sdk.upgrade

import android.content.Intent
import com.app.base.AppContext

/**
 * Upgrade of the installed app when the server demands one. The observable [UpgradeState] tells
 * whether a check is running or done and what it found; [startUpgrade] hands the upgrade to
 * [UpgradeService].
 */
object AppUpgradeChecker {

    /** What a check found: whether the server has a newer version than the installed one. */
    class UpgradeInfo(val isNewVersion: Boolean)

    class UpgradeState(
        val isChecking: Boolean = false,
        val isFinished: Boolean = false,
        val upgradeInfo: UpgradeInfo? = null
    )

    /** Starts [UpgradeService], which takes the user to the app's page in the device's store. */
    @JvmStatic
    fun startUpgrade() {
        val context = AppContext.get()
        context.startService(Intent(context, UpgradeService::class.java))
    }
}
