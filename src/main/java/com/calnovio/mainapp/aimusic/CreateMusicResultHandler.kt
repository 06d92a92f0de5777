/*
 * Handles the result of a create-music request. The loading indicator is dismissed in every case.
 * An empty error string counts as success, and any other value goes to the activity's error
 * handler along with the parameters that were sent.
 */
package com.calnovio.mainapp.aimusic

import androidx.lifecycle.lifecycleScope
import com.calnovio.mainapp.aimusic.card.MusicStyleCache
import com.calnovio.mainapp.aimusic.data.AIMusicCreateData
import com.calnovio.mainapp.aimusic.data.AIMusicCreateParamsData
import com.calnovio.mainapp.aimusic.livebus.AIMusicLiveBus
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class CreateMusicResultHandler(
    private val activity: AIMusicNewActivity,
    private val paramsData: AIMusicCreateParamsData
) : Lambda<Unit>(1), (AIMusicCreateData) -> Unit {

    override fun invoke(data: AIMusicCreateData) {
        activity.dismissLoading()
        if (data.error.isEmpty()) {
            activity.createDialog?.dismiss()
            activity.lifecycleScope.launch {
                // The create event is posted 200 ms later on the activity's lifecycle scope, so it
                // is skipped if the activity is destroyed first. The dialog dismissal above runs
                // at once.
                delay(200L)
                AIMusicLiveBus.postCreate(true)
            }
            MusicStyleCache.clearSelected()
            activity.refreshLingliBalance()
        } else {
            activity.handleCreateMusicError(
                data.errorCode,
                data.error,
                null,
                paramsData
            )
        }
    }
}
