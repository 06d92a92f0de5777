package com.app.base.download

import android.Manifest
import android.app.Activity
import androidx.core.app.ActivityCompat
import cn.belnoro.android.l
import com.app.base.AppContext
import com.calnovio.common.permission.PermissionRequester

/**
 * Handles the storage permission result for a download dialog. On grant, the download starts with
 * the URL, material type and file name held by the dialog source's outer object.
 */
internal class DownloadPermissionCallback(
    private val dialogSource: DownloadDialogSource
) : PermissionRequester.ResultCallback {
    override fun result(granted: Boolean) {
        if (granted) {
            val source = dialogSource.outer
            val owner = source.outer
            owner.invokeStartDownload(
                source.downloadUrl,
                source.materialType,
                source.downFileName
            )
        } else {
            // Assumes the dialog's context is an Activity; any other context makes this cast
            // throw.
            val currentActivity = dialogSource.showConfirmDialog.context as Activity
            // While the system still offers a rationale, the user can be asked again, so nothing
            // else happens.
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    currentActivity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                return
            }
            // A refusal only sets the flag. A later refusal, with the flag already set, calls l.X0
            // with DownloadPermissionRefusedAction.
            if (AppContext.accessor.getStorageManager().stableStorage()
                    .getBoolean("isRefuseSDPermission", false)
            ) {
                l.X0(
                    dialogSource.showConfirmDialog.context,
                    DownloadPermissionRefusedAction.instance
                )
                return
            }
            AppContext.accessor.getStorageManager().stableStorage()
                .putBoolean("isRefuseSDPermission", true)
        }
    }
}
