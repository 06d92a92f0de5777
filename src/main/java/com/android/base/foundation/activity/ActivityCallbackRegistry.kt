package com.android.base.foundation.activity

import androidx.annotation.UiThread

@UiThread
interface ActivityCallbackRegistry {
    /**
     * Adds a listener that receives the activity's lifecycle calls from now on (main thread).
     */
    fun register(listener: ActivityLifecycleListener<*>)
}
