/*
 * A no-argument callback that does nothing, for call sites that require a callback but need no
 * action.
 */
package com.calnovio.mainapp.aimusic

import kotlin.jvm.internal.Lambda

internal object RefreshLingliBalanceNoop : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // empty
    }
}
