/*
 * Handles the result of a create request. On success it hides loading, dismisses the create dialog
 * and clears the selected styles. It then refreshes the balance, and posts the create event from a
 * coroutine after a 200 ms delay. On failure it passes paramsData as createParams to
 * handleCreateMusicError, so a 10033 can offer the fast-mode retry of this request.
 */
package com.calnovio.mainapp.aimusic

import androidx.lifecycle.lifecycleScope
import com.calnovio.mainapp.aimusic.card.MusicStyleCache
import com.calnovio.mainapp.aimusic.data.AIMusicCreateData
import com.calnovio.mainapp.aimusic.data.AIMusicCreateParamsData
import com.calnovio.mainapp.aimusic.livebus.AIMusicLiveBus
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class CreateMusicCallback(
    private val activity: AIMusicActivity,
    private val paramsData: AIMusicCreateParamsData,
) : (AIMusicCreateData) -> Unit {
    override fun invoke(data: AIMusicCreateData) {
        activity.dismissLoading()
        if (data.error.isEmpty()) {
            activity.createDialog?.dismiss()
            activity.lifecycleScope.launch {
                delay(200)
                AIMusicLiveBus.postCreate(true)
            }
            MusicStyleCache.clearSelected()
            activity.refreshLingliBalance()
        } else {
            activity.handleCreateMusicError(data.errorCode, data.error, null, paramsData)
        }
    }
}
