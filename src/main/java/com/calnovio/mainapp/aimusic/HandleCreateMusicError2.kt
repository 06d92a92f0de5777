package com.calnovio.mainapp.aimusic

import com.calnovio.mainapp.aimusic.data.AIMusicCreateParamsData
import com.calnovio.mainapp.aimusic.data.AIMusicFullParamsData
import com.calnovio.mainapp.home.presentation.dialog.QueueFullDialogBuilder

/**
 * Builder block of the queue-full (10033) dialog in AIMusicNewActivity: confirming retries the
 * failed request in fast mode (QueueFullFastModeAction).
 */
internal class HandleCreateMusicError2(
    val activity: AIMusicNewActivity,
    val fullParamsData: AIMusicFullParamsData?,
    val createParamsData: AIMusicCreateParamsData?
) : (QueueFullDialogBuilder) -> Unit {
    override fun invoke(builder: QueueFullDialogBuilder) {
        builder.onConfirm = QueueFullFastModeAction(this)
    }
}
