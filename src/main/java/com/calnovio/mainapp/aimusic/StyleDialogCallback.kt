/*
 * Joins the cached style tags into the create dialog's style text, then syncs and clears the
 * cache.
 */
package com.calnovio.mainapp.aimusic

import com.calnovio.mainapp.aimusic.card.MusicStyleCache

class StyleDialogCallback(private val activity: AIMusicNewActivity) : (() -> Unit) {

    override fun invoke() {

        var tag = ""

        // Each value gets a full-width comma in front, so values A and B give ，A，B.
        MusicStyleCache.tagMap
            .forEach { (_, value) ->

                tag += "，$value"

            }

        activity.createDialog
            ?.setStyleText(tag)

        MusicStyleCache.syncSelected()
        MusicStyleCache.clearTags()

    }

}
