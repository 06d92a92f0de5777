/*
 * Groups shared page helpers: Shakes starts shake animations on image views and keeps each one so
 * that a later cancelAll can stop them as a batch, and AppActions holds stateless actions. The QR
 * code download either finds an existing file named after the URL's last path segment or starts an
 * OkDownload task. In both cases the file path ends up in stable storage under
 * "config_qrcode_path", but a fresh download writes it only from the listener's onFinish callback.
 */
package com.calnovio.mainapp.home.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import com.android.base.data.Resource
import com.app.base.AppContext
import com.app.base.widget.dialog.ToastUtil
import com.blankj.utilcode.util.FileUtils
import com.lzy.okgo.model.Progress
import com.lzy.okgo.request.GetRequest
import com.lzy.okserver.OkDownload
import com.lzy.okserver.download.DownloadListener
import com.calnovio.library.net.exception.ApiErrorException
import com.calnovio.mainapp.main.R
import java.io.File

/**
 * <p>Description: 基础页面工具 </p>
 */
class Util {

    object Shakes {

        /**
         * Each shake call adds one entry, and only cancelAll removes entries, so the list grows
         * until then.
         */
        private val animations = mutableListOf<Animation>()

        @JvmStatic
        fun cancelAll() {
            animations.forEach { it.cancel() }
            // Clearing after cancelling keeps finished animations from being held and cancelled
            // again on the next cancelAll.
            animations.clear()
        }

        @JvmStatic
        fun shake(imageView: ImageView) {
            val shakeOp =
                AnimationUtils.loadAnimation(AppContext.appContext, R.anim.shake)
            imageView.startAnimation(shakeOp)
            animations.add(shakeOp)
        }
    }

    companion object AppActions {

        fun copyToClipboard(context: Context, data: String) {
            val cmb: ClipboardManager =
                context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The copied text also serves as the clip's label.
            cmb.setPrimaryClip(ClipData.newPlainText(data, data))
            ToastUtil.show("复制成功")
        }

        fun downloadQrCode(downloadUrl: String, folder: String) {
            // The name is everything after the last slash, so "a/b/qr.png" gives "qr.png"; with no
            // slash, lastIndexOf returns -1, and the whole URL becomes the name.
            val name = downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1)
            val target = "$folder/$name"
            // A file already at the target is reused, and its path is recorded at once without any
            // network request.
            if (FileUtils.isFileExists(target)) {
                AppContext.storageManager.stableStorage()
                    .putString("config_qrcode_path", target)
            } else {
                val request = GetRequest<File>(downloadUrl)
                timber.log.Timber.d("Download path=%s name=%s", folder, name)
                // The task is keyed by the URL and saved before it starts, and the registered
                // listener records the path only when the download finishes.
                OkDownload.request(downloadUrl, request)
                    .folder(folder)
                    .fileName(name)
                    .save()
                    .register(QrDownloadListener(downloadUrl, downloadUrl))
                    .start()
            }
        }

        fun showErrorIfApi(any: Resource<Any>) {
            // Only ApiErrorException errors produce a toast, while other error types and non-error
            // resources do nothing.
            if (any.isError) {
                when (any.error()) {
                    is ApiErrorException -> {
                        ToastUtil.show((any.error() as ApiErrorException).message)
                    }
                }
            }
        }

        fun isCommonTag(tag: String): Boolean {
            return "common" == tag
        }

        private class QrDownloadListener(tag: String, data: Any) :
            DownloadListener(data) {
            /**
             * This writes the same storage key as the cache-hit branch, so readers get one path
             * either way.
             */
            override fun onFinish(file: File, progress: Progress) {
                timber.log.Timber.d("onFinish:%s", progress)
                AppContext.storageManager.stableStorage()
                    .putString("config_qrcode_path", file.absolutePath)
            }

            override fun onProgress(progress: Progress) {
                timber.log.Timber.d("onProgress:%s", progress)
            }

            /**
             * A failed download is only logged, so the stored path stays unchanged.
             */
            override fun onError(progress: Progress) {
                timber.log.Timber.d("onError:%s", progress)
            }

            override fun onStart(progress: Progress) {
                timber.log.Timber.d("onStart:%s", progress)
            }
        }
    }
}
