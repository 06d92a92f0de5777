package com.android.base.foundation.wrapper

import android.app.Activity
import android.content.Context

/**
 * A page (activity) seen only as the context to start other pages from.
 */
class ActFragWrapper private constructor(val context: Context) {

    companion object {
        @JvmStatic
        fun create(activity: Activity): ActFragWrapper = ActFragWrapper(activity)
    }
}
