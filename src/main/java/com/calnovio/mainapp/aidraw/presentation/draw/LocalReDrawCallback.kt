/*
 * Receives the result of uploading an inpaint image for a local redraw started from
 * AIDrawImgDrawFragment. Both callbacks return early once the fragment has no activity. A failure
 * shows a toast on the main thread, and a success sends the pending localRedrawData through
 * sendBtnDraw with an InPaint that holds the uploaded URL.
 */
package com.calnovio.mainapp.aidraw.presentation.draw

import androidx.lifecycle.lifecycleScope
import com.aliyun.upload.UploadCallbackData
import com.aliyun.upload.UploadOSSCallback
import com.app.base.widget.dialog.ToastUtil
import com.calnovio.mainapp.aidraw.data.InPaint
import logging.util.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 上传InPaint图片回调，上传成功后执行局部重绘
 */
class LocalReDrawCallback(private val fragment: AIDrawImgDrawFragment) : UploadOSSCallback {

    override fun uploadImgOnFailure(errorMsg: String) {
        super.uploadImgOnFailure(errorMsg)
        if (fragment.activity == null) { return }
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            ToastUtil.show("局部重绘区域上传失败")
        }
        Logger.debug("this==localReDraw==uploadImgOnFailure==$errorMsg")
    }

    override fun uploadImgOnSuccess(data: UploadCallbackData) {
        super.uploadImgOnSuccess(data)
        if (fragment.activity == null) { return }
        Logger.debug("this==localReDraw==uploadImgOnSuccess==${data.imgHttpUrl}")
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            // When no redraw is pending, the uploaded URL is not used.
            fragment.localRedrawData?.let { pending ->
                fragment.sendBtnDraw(
                    pending.btnData,
                    pending.btnParentPos,
                    pending.itemDrawMessage,
                    InPaint(data.imgHttpUrl)
                )
            }
        }
    }
}
