/*
 * Confirm action for the environment dialog: it wipes stable storage, writes back only the outer
 * switch's new environment flag, then posts a restart runnable to the activity's decor view.
 */
package com.app.base.debug

import com.app.base.AppContext

internal class InitToolViewsRunLambda1Action(val outer: InitToolViewsRunLambda1): (android.app.Dialog) -> Unit {
    override fun invoke(dialog: android.app.Dialog) {
        AppContext.appAccessor.storageManager.stableStorage().clearAll()
        // Written after clearAll, so this flag is the one key that survives the wipe.
        AppContext.appAccessor.storageManager.stableStorage().putBoolean("debug_config_environment_key", outer.isChecked)

        val activity = outer.fragment.requireActivity()
        val window = activity.window
        window.decorView.post(RestartAppRunnable(this))
    }
}
