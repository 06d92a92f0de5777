/*
 * Stores a freshly loaded music config on the activity and caches it under the "music_cfg" key,
 * but only when it contains styles.
 */
package com.calnovio.mainapp.aimusic

import com.app.base.AppContext
import com.calnovio.mainapp.aimusic.data.AIMusicCfgData
import kotlin.jvm.internal.Lambda

internal class LoadMusicConfigCallback(
    private val activity: AIMusicNewActivity
) : Lambda<Unit>(1), (AIMusicCfgData) -> Unit {

    override fun invoke(data: AIMusicCfgData) {
        // An empty style list counts as unusable, so the cached copy is used instead. The fresh
        // data is neither kept nor cached, which means a good cache is never overwritten by an
        // empty one.
        if (data.style_list.items.isNotEmpty()) {
            activity.musicConfig = data
            AppContext.storageManager.stableStorage().put("music_cfg", data)
        } else {
            // Fall back to the last cached config when the server returns no styles
            activity.musicConfig = (
                AppContext.storageManager.stableStorage()
                    .get("music_cfg", AIMusicCfgData::class.java)
            )
        }
    }
}
