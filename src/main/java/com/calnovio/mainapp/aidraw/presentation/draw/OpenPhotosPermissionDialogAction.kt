/*
 * Acts as a dialog action that asks for read and write external storage. When access is granted,
 * it opens the gallery. When it is denied and the view model reports a refusal, it uses a stored
 * flag to choose between recording the refusal and showing a prompt that leads to system settings.
 */
package com.calnovio.mainapp.aidraw.presentation.draw

import android.Manifest
import android.app.Dialog
import cn.belnoro.android.l
import com.app.base.AppContext
import com.app.base.utils.NotificationsUtils
import com.calnovio.common.permission.PermissionRequester

internal class OpenPhotosPermissionDialogAction(
    val outer: OpenPhotosOuter
) : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        PermissionRequester.requestFromFragment( outer.context,
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            ,
            {
                if (it) {
                    outer.viewModel.openGallery(outer.context.requireActivity())
                } else if (outer.viewModel.isRefuseSDPermission(outer.context.requireActivity())) {
                    // For example, the first qualifying denial finds false, stores true and shows
                    // nothing; the next one finds true and shows the prompt. Since nothing here
                    // clears the flag, every later denial shows it too.
                    if (AppContext.AppAccessor.storageManager.stableStorage().getBoolean("isRefuseSDPermission", false)) {
                        l.X0(outer.context.requireContext()) {
                            cancelableTouchOutside = false
                            cancelable = false
                            buttonText = "无法访问相册"
                            message = "建议前往系统设置，\r\n在 \"权限管理\" 中打开 \"存储权限\" "
                            positiveText = "去开启"

                            positiveListener = { dialog ->
                                dialog.dismiss()
                                NotificationsUtils.openSetScreen(outer.context.requireActivity())
                            }
                            negativeListener = { dialog ->
                                dialog.dismiss()
                            }
                        }
                    } else {
                        AppContext.AppAccessor.storageManager.stableStorage().putBoolean("isRefuseSDPermission", true)
                    }
                }
            }
        )
    }
}
