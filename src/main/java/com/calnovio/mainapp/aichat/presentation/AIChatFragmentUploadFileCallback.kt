/*
 * Handles the result of uploading one selected file for the chat screen. On success it replaces
 * the file's uploading entry in the view model with the returned HTTP URL. It then marks the item
 * as uploaded on the main thread and removes it from the selected-file widget. On failure it
 * resets the upload UI, drops the uploading entry, flags the item as failed and removes it as
 * well.
 */
package com.calnovio.mainapp.aichat.presentation

import androidx.lifecycle.lifecycleScope
import com.aliyun.upload.UploadCallbackData
import com.aliyun.upload.UploadOSSCallback
import com.calnovio.mainapp.aichat.data.AIChatSelectedFileCardItemData
import com.calnovio.mainapp.aichat.widget.AIChatSelectedFile
import com.calnovio.mainapp.main.R
import logging.core.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AIChatFragmentUploadFileCallback(private val fragment:AIChatFragment, private val item: AIChatSelectedFileCardItemData) : UploadOSSCallback {
    override fun uploadImgOnSuccess(data: UploadCallbackData) {
        super.uploadImgOnSuccess(data)
        Logger.log("this==uploadImgOnSuccess==${data.imgHttpUrl}")
        fragment.chatViewModel.delUploadingFile(item.fileUri)
        fragment.chatViewModel.addSelectedHttpImg(item.fileUri, data.imgHttpUrl)
        // If the fragment has no view, the safe calls make the removal do nothing.
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            item.isUploadFail = false
            item.fileUrl = data.imgHttpUrl
            fragment.view?.findViewById<AIChatSelectedFile>(R.id.fileSelected)?.removeItem(item)
        }
    }

    override fun uploadImgOnFailure(errorMsg: String) {
        super.uploadImgOnFailure(errorMsg)
        fragment.resetUploadUi()
        Logger.log("this==uploadImgOnFailure==$errorMsg")
        fragment.chatViewModel.delUploadingFile(item.fileUri)
        // Unlike the success path, the failure flag is set before the switch to Dispatchers.Main.
        item.isUploadFail = true
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            fragment.view?.findViewById<AIChatSelectedFile>(R.id.fileSelected)?.removeItem(item)
        }
    }

}
