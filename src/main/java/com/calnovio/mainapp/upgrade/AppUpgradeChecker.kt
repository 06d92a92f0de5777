package com.calnovio.mainapp.upgrade

import com.calnovio.mainapp.data.model.UpgradeData
import java.io.File

/**
 * 版本升级：检测到新版本时通过 AppUpgradeInteractor 弹窗，用户确认后下载 APK、校验并安装。
 * One download runs at a time; a second showUpgrade while downloading is ignored.
 */
class AppUpgradeChecker {

    companion object {

        private var interactor: AppUpgradeInteractor? = null
        private val fileChecker = UpgradeFileChecker()
        private var downloading = false

        fun setInteractor(interactor: AppUpgradeInteractor) {
            this.interactor = interactor
        }

        fun getFileChecker(): UpgradeFileChecker = fileChecker

        /**
         * Shows the upgrade dialog when the server reports a newer version with a download URL.
         */
        fun showUpgrade(data: UpgradeData) {
            val interactor = interactor ?: return
            if (!data.isUpgrade || data.downloadUrl.isEmpty() || downloading) {
                return
            }
            interactor.showUpgradeDialog(data) {
                startDownload(data)
            }
        }

        private fun startDownload(data: UpgradeData) {
            downloading = true
            // The server sends no checksum, so the checker verifies the APK itself.
            UpgradeDownloader(data.downloadUrl, "upgrade_${data.version}", "", object : UpgradeDownloader.DownloadCallback {
                override fun onStart() {
                    interactor?.onDownloadStart(data)
                }

                override fun onProgress(total: Long, current: Long) {
                    interactor?.onDownloadProgress(total, current)
                }

                override fun onSuccess(file: File) {
                    downloading = false
                    interactor?.onDownloadSuccess(file)
                }

                override fun onError(e: UpgradeException) {
                    downloading = false
                    interactor?.onDownloadError(e)
                }
            }).startDownload()
        }
    }
}
