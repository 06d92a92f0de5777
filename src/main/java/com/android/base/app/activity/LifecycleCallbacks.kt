package com.android.base.app.activity

/**
 * Implemented by pages that take part in back-press dispatch: the host asks each page in turn and
 * stops at the first that returns true (handled).
 */
interface LifecycleCallbacks {
    fun onBackPressed(): Boolean
}
