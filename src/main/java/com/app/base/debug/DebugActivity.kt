/*
 * Hosts the debug screen: it opts out of the base status-bar handling, sets up the navigation bar
 * and a light status bar, then adds a single DebugFragment into the shared base layout.
 */
package com.app.base.debug

import android.os.Bundle
import com.android.base.app.fragment.tools.EnhanceFragmentTransaction
import com.android.base.utils.android.compat.NavigationBarUtils
import com.app.base.R
import com.app.base.app.AppBaseActivity

class DebugActivity : AppBaseActivity() {

    override fun isStatusBarEnabled(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.app_base_activity
    }

    override fun setUpLayout(savedInstanceState: Bundle?) {
        super.setUpLayout(savedInstanceState)
        NavigationBarUtils.setUp(this)

        com.qmuiteam.qmui.util.QMUIStatusBarHelper.setStatusBarLightMode(this)

        cn.belnoro.android.l.m0(savedInstanceState) {
            // Skipped when the fragment manager is already destroyed, so no transaction is begun
            // on a dead manager.
            if (!supportFragmentManager.isDestroyed) {
                with(supportFragmentManager.beginTransaction()) {
                    // The wrapper adds the fragment through this same transaction, and the commit
                    // below applies it.
                    EnhanceFragmentTransaction(supportFragmentManager, this).add(DebugFragment())
                    commit()
                }
            }
        }
    }

}
