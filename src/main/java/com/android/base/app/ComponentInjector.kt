package com.android.base.app

import com.android.base.foundation.activity.ActivityCallbackRegistry
import com.android.base.foundation.fragment.FragmentCallbackRegistry

/**
 * Adds app-wide lifecycle listeners to every base activity and fragment as they are created.
 */
interface ComponentInjector {
    fun injectFragment(fragment: FragmentCallbackRegistry)

    fun injectActivity(activity: ActivityCallbackRegistry)
}
