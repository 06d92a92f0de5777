/*
 * Routes the chosen type to a picker on the dialog's fragment: exactly image_url opens the photo
 * picker, and any other string, empty included, opens the file picker.
 */
package com.calnovio.mainapp.aichat.presentation

/** addImage 中文件选择对话框的类型选择回调 */
internal class FileSelectTypeHandler(private val `$this`: AddImageSelectDialogListener) : (String) -> Unit {
    override fun invoke(type: String) {
        val action = if (type == "image_url") {
            AIChatFragment::handlePhotoPickAction
        } else {
            AIChatFragment::handleFilePickAction
        }
        action(`$this`.fragment)
    }
}
