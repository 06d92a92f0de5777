/*
 * After a 200 ms pause, opens the create dialog with a new item holding the activity's bundle
 * data.
 */
package com.calnovio.mainapp.aimusic

import com.calnovio.mainapp.aimusic.data.AIMusicItemData
import kotlinx.coroutines.delay

suspend fun AIMusicNewActivity.showCreateAfterDelay() {

    delay(200)

    showCreateDialog(
        AIMusicItemData(

            musicBundleData = this.bundleData

        )
    )

}
