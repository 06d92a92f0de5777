/*
 * Receives OSS upload results for AIMusicNewActivity and turns a successful upload URL into a
 * music upload request. Failure and success both check that the activity is neither destroyed nor
 * finishing before doing UI work, and that work runs on Dispatchers.Main inside the activity's
 * lifecycleScope. The lifecycleScope cancels it if the activity is destroyed first. Token-expiry
 * and init callbacks only defer to the interface defaults.
 */
package com.calnovio.mainapp.aimusic

import android.app.Dialog
import androidx.lifecycle.lifecycleScope
import com.aliyun.upload.UploadCallbackData
import com.aliyun.upload.UploadOSSCallback
import com.app.base.widget.dialog.ToastUtil
import com.calnovio.mainapp.aimusic.data.AIMusicUploadParamsData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.core.Logger

class AIMusicNewActivityUploadOssCallback(
    private val activity: AIMusicNewActivity
) : UploadOSSCallback {

    @Override
    override fun checkTokenExpired(expired: Boolean) {
        super.checkTokenExpired(expired)
    }

    @Override
    override fun initCallback(success: Boolean) {
        super.initCallback(success)
    }

    @Override
    override fun uploadImgOnFailure(errorMsg: String) {
        super.uploadImgOnFailure(errorMsg)
        if (!activity.isDestroyed && !activity.isFinishing) {
            // dismissLoading runs before the toast, so the loading state clears even though the
            // upload failed.
            activity.lifecycleScope.launch(Dispatchers.Main) {
                activity.dismissLoading()
                Logger.log("this==uploadOnFailure==$errorMsg")
                ToastUtil.show("uploadOnFailure==$errorMsg")
            }
        }
    }

    @Override
    override fun uploadImgOnSuccess(data: UploadCallbackData) {
        super.uploadImgOnSuccess(data)
        if (!activity.isDestroyed && !activity.isFinishing) {
            Logger.log("this==uploadOnSuccess==${data.imgHttpUrl}")
            // Both dialog fields are read inside the launched block, so they reflect dialog state
            // when the block runs, not when the upload finished.
            activity.lifecycleScope.launch(Dispatchers.Main) {
                // Only continue when one of the upload dialogs is still open
                val localDialog: Dialog? = activity.uploadLocalDialog
                // Continues if either dialog is showing. For example, with the local dialog closed
                // and the record dialog open, execution falls through to uploadMusic, and with
                // both closed or null, loading is dismissed and the URL is dropped.
                if (localDialog == null || !localDialog.isShowing) {
                    val recordDialog: Dialog? = activity.uploadRecordDialog
                    if (recordDialog == null || !recordDialog.isShowing) {
                        activity.dismissLoading()
                        return@launch
                    }
                }
                activity.uploadMusic(AIMusicUploadParamsData(data.imgHttpUrl))
            }
        }
    }
}
