/*
 * Joins the cached style tag values into one text for the create dialog, then syncs the selection
 * and clears the tags.
 */
package com.calnovio.mainapp.aimusic

import com.calnovio.mainapp.aimusic.card.MusicStyleCache

internal class AIMusicActivityShowAIMusicStyleDialog2(
    private val activity: AIMusicActivity
) : () -> Unit {
    override fun invoke() {
        var str = ""
        val buf = MusicStyleCache.tagMap.entries.iterator()
        while (buf.hasNext()) {
            val entry = buf.next()
            // Each value gets a full-width comma before it, so values A and B give "，A，B" and an
            // empty map gives "".
            str += "，" + entry.value
        }
        activity.createDialog?.setStyleText(str)
        MusicStyleCache.syncSelected()
        MusicStyleCache.clearTags()
    }
}
