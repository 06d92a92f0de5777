/*
 * Lifecycle observer whose onDestroy callback throws a NullPointerException whenever the observed
 * owner is destroyed.
 */
package com.app.base.widget.dialog

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

internal class CommentDialogLifecycleObserver : DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
        throw NullPointerException()
    }
}
