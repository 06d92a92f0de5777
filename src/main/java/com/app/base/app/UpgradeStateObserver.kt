/*
 * Reacts to upgrade-check states by starting the upgrade or telling the user the app is current.
 */
package com.app.base.app

import androidx.lifecycle.Observer
import com.android.sdk.upgrade.AppUpgradeChecker
import com.app.base.widget.dialog.ToastUtil

class UpgradeStateObserver<T> : Observer<T> {
    override fun onChanged(it: T) {
        // Every value is cast to AppUpgradeChecker.UpgradeState, whatever T is.
        val state = it as AppUpgradeChecker.UpgradeState
        if (state.isFinished) return
        // A state that is still checking or reports a new version starts the upgrade; a finished
        // state is skipped.
        if (state.isChecking || state.upgradeInfo?.isNewVersion == true) {
            AppUpgradeChecker.startUpgrade()
        } else {
            ToastUtil.show("已经是最新版本")
        }
    }
}
