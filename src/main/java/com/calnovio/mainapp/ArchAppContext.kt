/*
 * Application class set up by Hilt that answers two hooks of its base class from stored state and
 * by opening the launcher.
 */
package com.calnovio.mainapp

import android.app.Activity
import android.content.Intent
import com.app.base.AppContext
import com.calnovio.mainapp.launcher.LauncherActivity
import dagger.hilt.android.HiltAndroidApp

/**
 * AppContext实现类.
 */
@HiltAndroidApp
class ArchAppContext:HiltAppContext() {

    /**
     * Returns the stored is_read_agreement flag, or false when it was never saved.
     */
    override fun isDebugBuild(): Boolean {
        //读取隐私协议状态
        val isReadAgreement = AppContext.storageManager.stableStorage().getBoolean("is_read_agreement", false)
        return isReadAgreement
    }

    /**
     * NEW_TASK is needed because the activity is started from the application context, not from an
     * Activity.
     */
    override fun showMissingImplementation(activity: Activity) {
        // Launch the LauncherActivity
        startActivity(Intent(this, LauncherActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

}
