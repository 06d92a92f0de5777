/*
 * Receives OSS upload results for AIMusicActivity and turns them into UI steps on the main thread.
 * Both result handlers return at once if the activity is destroyed or finishing. A failure
 * dismisses loading, then logs and toasts the error. A success hands the uploaded file URL to
 * uploadMusic, but only while an upload dialog is still showing.
 */
package com.calnovio.mainapp.aimusic

import androidx.lifecycle.lifecycleScope
import com.aliyun.upload.UploadCallbackData
import com.aliyun.upload.UploadOSSCallback
import com.app.base.widget.dialog.ToastUtil
import com.calnovio.mainapp.aimusic.data.AIMusicUploadParamsData
import util.log.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UploadFileCallback(private val activity: AIMusicActivity) : UploadOSSCallback {

    override fun checkTokenExpired(flag: Boolean) {
        super.checkTokenExpired(flag)
    }
    override fun initCallback(flag: Boolean) {
        super.initCallback(flag)
    }
    override fun uploadImgOnFailure(errorMsg: String) {
        super.uploadImgOnFailure(errorMsg)
        // The check runs before launching, so no coroutine is started for a closing screen.
        if (activity.isDestroyed || activity.isFinishing) {
            return
        }
        // lifecycleScope cancels this block if the activity is destroyed before it runs.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            activity.dismissLoading()
            Logger.log("this==uploadOnFailure==" + errorMsg)
            ToastUtil.showToast("uploadOnFailure==" + errorMsg)
        }
    }
    override fun uploadImgOnSuccess(data: UploadCallbackData) {
        super.uploadImgOnSuccess(data)
        if (activity.isDestroyed || activity.isFinishing) {
            return
        }
        Logger.log("this==uploadOnSuccess==" + data.imgHttpUrl)
        // If both dialogs have closed, the URL is dropped and only loading is dismissed.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            // Only continue with the uploaded file while one of the upload dialogs is still open
            if (activity.uploadLocalDialog?.isShowing == true || activity.uploadRecordDialog?.isShowing == true)
                activity.uploadMusic(
                    AIMusicUploadParamsData(data.imgHttpUrl)
                )
            else { activity.dismissLoading() }
        }
    }
}
