/*
 * Restarts the app. It finishes every activity, asks AppContext to relaunch from the holder's
 * fragment activity, then kills the current process.
 */
package com.app.base.debug

import android.os.Process
import com.app.base.AppContext
import com.blankj.utilcode.util.ActivityUtils

internal class RestartAppRunnable(private val holder: InitToolViewsRunLambda1Action) : Runnable {
    override fun run() {
        val fragment = holder.outer.fragment
        ActivityUtils.finishAllActivities()
        AppContext.appContext.relaunch(fragment.requireActivity())
        Process.killProcess(Process.myPid())
    }
}
