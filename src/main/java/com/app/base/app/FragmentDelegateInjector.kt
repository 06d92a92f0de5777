/*
 * Registers a new KeyboardHidingFragmentDelegate on each fragment it injects, so every fragment
 * hides the soft keyboard when paused. Activities get no delegate.
 */
package com.app.base.app

import com.android.base.app.ComponentInjector
import com.android.base.foundation.activity.ActivityCallbackRegistry
import com.android.base.foundation.fragment.FragmentCallbackRegistry
import common.log.Logger

class FragmentDelegateInjector : ComponentInjector {
    override fun injectFragment(fragment: FragmentCallbackRegistry) {
        Logger.debug("inject Fragment Delegate for %s", fragment.toString())
        fragment.register(KeyboardHidingFragmentDelegate())
    }

    override fun injectActivity(activity: ActivityCallbackRegistry) {
    }
}
