/*
 * Handles a storage permission request for PhotoDelegate. A grant runs the given action, and a
 * denial sends failCode and failMsg to JS, such as 2 for the gallery or 1 for saving. The native
 * callback is not notified.
 */
package com.talmevo.jsbridge.delegate

import com.blankj.utilcode.util.PermissionUtils

class StoragePermissionCallback(
    private val permissionRequest: PhotoDelegate,
    private val action: () -> Unit,
    private val failCode: Int,
    private val failMsg: String,
) : PermissionUtils.FullCallback {

    override fun onGranted(permissionsGranted: MutableList<String>) {
        action.invoke()
    }

    override fun onDenied(
        permissionsDeniedForever: MutableList<String>,
        permissionsDenied: MutableList<String>
    ) {
        permissionRequest.sendResult(failCode, failMsg, "")
    }

}
