/*
 * Configures a QueueFullDialogBuilder so that confirming the dialog runs
 * StreamErrorDataHandleSwitchOn for the same activity.
 */
package com.calnovio.mainapp.aimusic

import com.calnovio.mainapp.home.presentation.dialog.QueueFullDialogBuilder

internal class StreamErrorDataHandleBuilderAction(
    private val activity: AIMusicNewActivity
) : Function1<QueueFullDialogBuilder, Unit> {

    override fun invoke(builder: QueueFullDialogBuilder) {
        builder.onConfirm = StreamErrorDataHandleSwitchOn(activity)
    }
}
