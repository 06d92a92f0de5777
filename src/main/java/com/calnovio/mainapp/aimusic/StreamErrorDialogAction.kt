/*
 * Fills a queue-full dialog builder so that confirming the dialog turns on the activity's
 * fast-music switch.
 */
package com.calnovio.mainapp.aimusic

import com.calnovio.mainapp.home.presentation.dialog.QueueFullDialogBuilder

class StreamErrorDialogAction(val activity: AIMusicActivity) : (QueueFullDialogBuilder) -> Unit {
    override fun invoke(builder: QueueFullDialogBuilder) {
        builder.onConfirm = StreamErrorSwitchAction(this)
    }
}
