/*
 * Handles the result of the camera and storage permission request for a PhotoDelegate. A grant
 * opens the camera. A denial sends code 1 to JS and passes null to the native callback.
 */
package com.talmevo.jsbridge.delegate

import com.blankj.utilcode.util.PermissionUtils

class CameraPermissionCallback(private val permissionAction: PhotoDelegate) : PermissionUtils.FullCallback {
    override fun onGranted(permissionsGranted: MutableList<String>) {
        permissionAction.openCamera()
    }

    override fun onDenied(
        permissionsDeniedForever: MutableList<String>,
        permissionsDenied: MutableList<String>
    ) {
        permissionAction.sendResult(1, "\u65e0\u76f8\u673a\u4f7f\u7528\u6743\u9650", "")
        permissionAction.photoCallback?.invoke(null)
    }

}
