/*
 * Fills a confirm-dialog builder with a title, a message and a single confirm button whose action
 * asks the activity for the record permission.
 */
package com.calnovio.mainapp.aimusic

import com.calnovio.mainapp.data.ConfirmDialogBuilder
import kotlin.jvm.internal.Lambda

internal class CheckFirstRecordVoicePermissionDialog(
    private val activity: AIMusicNewActivity
) : Lambda<Unit>(1), (ConfirmDialogBuilder) -> Unit {

    override fun invoke(builder: ConfirmDialogBuilder) {
        builder.title = "提醒"
        builder.widthPercent = 0.9f
        builder.message = "将开启您的麦克风权限用于录音"
        builder.confirmText = "确定"
        // The permission request runs only when the user taps confirm, not when the builder is
        // filled in.
        builder.confirm = {
            activity.requestRecordPermission()
        }
    }
}
