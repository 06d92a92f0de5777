/*
 * Routes taps from the selected-file strip to the chat fragment. Tapping an item opens it or
 * uploads it again through handleFileAction, unless the view model reports an upload in progress,
 * in which case only a toast is shown. Taps on the failure overlay go through onItemSelected.
 */
package com.calnovio.mainapp.aichat.presentation

import com.app.base.AppContext
import com.app.base.widget.dialog.ToastUtil
import com.calnovio.mainapp.aichat.data.AIChatSelectedFileCardItemData
import com.calnovio.mainapp.aichat.widget.AIChatSelectedFile
import com.calnovio.mainapp.aichat.widget.AIChatSelectedFileListener
import com.calnovio.mainapp.main.R

class SelectedFileListener internal constructor(private val fragment: AIChatFragment) :
    AIChatSelectedFileListener {
    override fun onItemClick(data: AIChatSelectedFileCardItemData, position: Int) {
        if (fragment.chatViewModel.isUploading){
            // 正在上传中
            ToastUtil.show("文件上传中...")
        } else {
            fragment.handleFileAction(data, isOpenOrReUploadEvent = true)
        }
    }

    override fun onItemDelete(position: Int) {
        // A negative position calls onAddImageClick; zero or above opens the gallery over the view
        // model's selectedUrls with that position.
        if (position < 0) {
            fragment.onAddImageClick()
        } else {
            fragment.openGallery(
                fragment.chatViewModel.selectedUrls,
                position)
        }
    }

    /**
     * A tap on the failure overlay retries the upload only if the network check passes. The fail flag is cleared
     * and the item removed before resending.
     */
    override fun onItemSelected(data: AIChatSelectedFileCardItemData, position: Int) {
        if (AppContext.getAppContext().checkNetwork(true)) {
            data.isUploadFail = false
            fragment.view?.findViewById<AIChatSelectedFile>(R.id.fileSelected)?.removeItem(data)
            fragment.sendFileMessage(data)
            ToastUtil.show("开始重新上传...")
        }
    }

}
