/*
 * Shows the upgrade flow on whichever activity is on top: a prompt whose confirm starts the
 * download, a horizontal progress dialog updated in percent, then installing the file or a failure
 * toast. progressDialog and progressBar are set in onDownloadStart and cleared once the download
 * ends either way. AppUpgradeChecker calls these methods from its download callback.
 */
package com.calnovio.mainapp.upgrade

import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import com.app.base.widget.dialog.ToastUtil
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.calnovio.mainapp.data.model.UpgradeData
import java.io.File

/**
 * The UI side of AppUpgradeChecker: the upgrade prompt on the top activity, the download progress
 * and the install step. A forced upgrade can't be dismissed.
 */
open class AppUpgradeInteractor {

    private var progressDialog: AlertDialog? = null
    private var progressBar: ProgressBar? = null

    open fun showUpgradeDialog(data: UpgradeData, onConfirm: () -> Unit) {
        // Without a top activity nothing is shown and onConfirm never runs, so no download starts.
        val activity = ActivityUtils.getTopActivity() ?: return
        AlertDialog.Builder(activity)
            .setTitle("发现新版本 ${data.version}")
            .setMessage(data.updateLog)
            .setCancelable(!data.forceUpgrade)
            .setPositiveButton("立即升级") { _, _ -> onConfirm() }
            .apply {
                if (!data.forceUpgrade) {
                    setNegativeButton("暂不升级", null)
                }
            }
            .show()
    }

    open fun onDownloadStart(data: UpgradeData) {
        val activity = ActivityUtils.getTopActivity() ?: return
        val bar = ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal).apply {
            max = 100
        }
        progressBar = bar
        progressDialog = AlertDialog.Builder(activity)
            .setTitle("正在下载新版本")
            .setView(bar)
            .setCancelable(!data.forceUpgrade)
            .show()
    }

    open fun onDownloadProgress(total: Long, current: Long) {
        if (total > 0) {
            // Percent of bytes received, e.g. 3000 of 12000 gives 25; a total of 0 or less is
            // skipped to avoid dividing by zero, and multiplying before dividing keeps integer
            // precision.
            progressBar?.progress = (current * 100 / total).toInt()
        }
    }

    open fun onDownloadSuccess(file: File) {
        dismissProgress()
        AppUtils.installApp(file)
    }

    open fun onDownloadError(e: UpgradeException) {
        dismissProgress()
        // 1 download failed, 2 the file failed verification
        ToastUtil.show(if (e.code == 2) "安装包校验失败，请稍后重试" else "下载失败，请稍后重试")
    }

    private fun dismissProgress() {
        progressDialog?.dismiss()
        progressDialog = null
        progressBar = null
    }
}
