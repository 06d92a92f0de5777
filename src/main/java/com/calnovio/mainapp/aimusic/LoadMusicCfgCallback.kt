/*
 * Stores the music config on the activity. A response with style items is kept and saved under
 * "music_cfg". An empty style list never overwrites that cache, and the cached copy is used
 * instead, which is null if none exists.
 */
package com.calnovio.mainapp.aimusic

import com.app.base.AppContext
import com.calnovio.mainapp.aimusic.data.AIMusicCfgData

internal class LoadMusicCfgCallback(
    private val activity: AIMusicActivity,
) : (AIMusicCfgData) -> Unit {
    override fun invoke(data: AIMusicCfgData) {
        if (data.style_list.items.isNotEmpty()) {
            activity.musicCfg = data
            AppContext.accessor.getStorageManager().stableStorage().put("music_cfg", data)
            return
        }
        activity.musicCfg = (AppContext.accessor.getStorageManager().stableStorage().get(
            "music_cfg",
            AIMusicCfgData::class.java,
        ))
    }
}
