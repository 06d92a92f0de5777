/*
 * Suspends 100 ms, then refreshes the whole draw list.
 */
package com.calnovio.mainapp.aidraw.presentation.draw

internal suspend fun AIDrawBaseFragment.delayedRefreshDrawProgress() {
    kotlinx.coroutines.delay(100)
    drawAdapter.notifyDataSetChanged()
}
