/*
 * A no-argument callback whose invoke does nothing when called.
 */
package com.calnovio.mainapp.aimusic

internal object RefreshLingliBalanceCallback : () -> Unit {
    override fun invoke() {
    }
}
