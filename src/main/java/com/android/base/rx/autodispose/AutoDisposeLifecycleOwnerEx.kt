/*
 * Extends LifecycleOwner without declaring any members of its own.
 */
package com.android.base.rx.autodispose

import androidx.lifecycle.LifecycleOwner

interface AutoDisposeLifecycleOwnerEx : LifecycleOwner
