/*
 * Retries a queue-full request in fast mode. Each non-null parameter object stored on the owner
 * gets fast_model set to true and is sent again.
 */
package com.calnovio.mainapp.aimusic

import kotlin.jvm.internal.Lambda

internal class QueueFullFastModeAction(
    private val owner: HandleCreateMusicError2
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        owner.fullParamsData?.let {
            it.fast_model = true
            owner.activity.fullMusic(it)
        }
        // When both are set, both the full-music and the create requests are sent again.
        owner.createParamsData?.let {
            owner.activity.createDialog?.setFastMusicChecked(true)
            it.fast_model = true
            owner.activity.createMusic(it)
        }
    }
}
