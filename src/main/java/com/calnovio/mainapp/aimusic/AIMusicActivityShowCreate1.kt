/*
 * Waits 200 ms, then opens the create dialog with a new item carrying the activity's bundle data.
 */
package com.calnovio.mainapp.aimusic

import com.calnovio.mainapp.aimusic.data.AIMusicItemData
import kotlinx.coroutines.delay

internal suspend fun AIMusicActivityShowCreate1(activity: AIMusicActivity) {
    delay(200)
    activity.showCreateDialog(AIMusicItemData(musicBundleData = activity.bundleData))
}
