/*
 * Handles the result of the record-audio permission request for AIMusicActivity, keeping an
 * isRefuseRecodePermission flag in stable storage across requests.
 */
package com.calnovio.mainapp.aimusic

import com.app.base.AppContext
import com.calnovio.common.permission.PermissionRequester
import com.calnovio.mainapp.aimusic.dialog.AIMusicUploadRecordDialog

internal class AIMusicActivityRecordPermissionCallback(
    private val activity: AIMusicActivity
) : PermissionRequester.ResultCallback {

    @Override
    override fun result(granted: Boolean) {
        // On grant the stored flag is cleared and recording starts only if the upload record
        // dialog already exists.
        if (granted == true) {
            AppContext.appAccessor.getStorageManager().stableStorage()
                .putBoolean("isRefuseRecodePermission", false)
            val recordDialog: AIMusicUploadRecordDialog? = activity.uploadRecordDialog
            recordDialog?.startRecording()
        } else {
            // On denial the first refusal only sets the stored flag, and later refusals, with the
            // flag already true, call X0 with RecordPermissionDialogBuilder.
            if (activity.musicViewModel.isRefuseRecodePermission(activity)) {
                if (AppContext.appAccessor.getStorageManager().stableStorage()
                        .getBoolean("isRefuseRecodePermission", false)
                        ) {
                    cn.belnoro.android.l.X0(
                        activity,
                        RecordPermissionDialogBuilder
                    )
                } else {
                    AppContext.appAccessor.getStorageManager().stableStorage()
                        .putBoolean("isRefuseRecodePermission", true)
                }
            }
        }
    }
}
