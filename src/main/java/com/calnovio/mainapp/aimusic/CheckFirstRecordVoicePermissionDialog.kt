package com.calnovio.mainapp.aimusic

import com.calnovio.mainapp.data.ConfirmDialogBuilder
import kotlin.jvm.internal.Lambda

internal class CheckFirstRecordVoicePermissionDialog(
    private val activity: AIMusicNewActivity
) : Lambda<Unit>(1), (ConfirmDialogBuilder) -> Unit {

    override fun invoke(builder: ConfirmDialogBuilder) {
        builder.setTitle("提醒")
        builder.setWidthPercent(0.9f)
        builder.setMessage("将开启您的麦克风权限用于录音")
        builder.setConfirmText("确定")
        // The permission is requested only from the confirm action, after the explanation is
        // shown.
        builder.setConfirm {
            AIMusicNewActivity.requestRecordPermission(activity)
        }
    }
}
