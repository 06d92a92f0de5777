/*
 * Base for guide activities. It overrides setup to launch a 300 ms delay in the lifecycle scope.
 * It also overrides back handling without calling super, so this method never runs the default
 * back action.
 */
package com.calnovio.mainapp.launcher

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import cn.belnoro.android.l
import com.app.base.app.AppBaseActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class NewGuideBaseActivity : AppBaseActivity() {

    override fun setUpLayout(savedInstanceState: Bundle?) {
        super.setUpLayout(savedInstanceState)
        lifecycleScope.launch {
            delay(300)
        }
    }

    override fun onBackPressed() {
        // Back is only consumed by child fragments; the activity itself ignores it
        if (l.j0(supportFragmentManager)) {
            timber.log.Timber.d(" NewGuideBaseActivity  onBackPressed() called but child fragment handle it")
        }
    }
}
