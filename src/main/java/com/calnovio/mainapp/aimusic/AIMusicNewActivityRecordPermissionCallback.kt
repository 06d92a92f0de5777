/*
 * Handles the record-audio permission result for AIMusicNewActivity, using the stored
 * isRefuseRecodePermission flag to tell a first refusal from a repeated one.
 */
package com.calnovio.mainapp.aimusic

import com.app.base.AppContext
import com.calnovio.common.permission.PermissionRequester

internal class AIMusicNewActivityRecordPermissionCallback(
    private val activity: AIMusicNewActivity
) : PermissionRequester.ResultCallback {

    @Override
    override fun result(granted: Boolean) {
        if (granted == true) {
            AppContext.appAccessor.getStorageManager().stableStorage()
                .putBoolean("isRefuseRecodePermission", false)
            // The upload record dialog is shown only after permission is granted.
            activity.showUploadRecordDialog()
        } else {
            // The first refusal only sets the flag to true, and a later refusal with the flag
            // still true calls X0 with RecordVoicePermissionDialogConfig.
            if (activity.musicViewModel
                    .isRefuseRecodePermission(activity)) {
                if (AppContext.appAccessor.getStorageManager().stableStorage()
                        .getBoolean("isRefuseRecodePermission", false)) {
                    cn.belnoro.android.l.X0(
                        activity,
                        RecordVoicePermissionDialogConfig
                    )
                } else {
                    AppContext.appAccessor.getStorageManager().stableStorage()
                        .putBoolean("isRefuseRecodePermission", true)
                }
            }
        }
    }
}
