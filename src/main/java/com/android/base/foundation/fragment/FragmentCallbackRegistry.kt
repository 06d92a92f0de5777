/*
 * Accepts FragmentLifecycleListener instances of any fragment type, on the UI thread.
 */
package com.android.base.foundation.fragment

import androidx.annotation.UiThread

@UiThread
interface FragmentCallbackRegistry {
    fun register(listener: FragmentLifecycleListener<*>)
}
