/*
 * Downloads a remote image, music or video file into local storage, shows its progress in a
 * DownloadToastDialog and then publishes the finished file to the device's media library.
 * requestDownload checks the URL and the storage permissions and either calls startDownload
 * directly or asks for permission first, with DownloadPermissionCallback resuming the same
 * download once the user grants it. startDownload picks the folder and file name, opens the
 * progress dialog and registers a DownloadCallback on an OkDownload task. On Android Q and later
 * that callback copies the file into MediaStore; on older versions it only triggers a media scan.
 * All of these share the single toastDialog field, which dismissToastDialog can also close from
 * outside, and every finished download posts its URL on the "receiver_download_suc" event channel.
 */
package com.app.base.download

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope

import cn.belnoro.android.l

import com.app.base.AppContext
import com.app.base.R
import com.app.base.livedata.base.LiveBusHolder
import com.app.base.utils.AndroidQMediaUtils
import com.app.base.utils.NotificationsUtils
import com.app.base.widget.dialog.DownloadToastDialog
import com.app.base.widget.dialog.MessageDialogBuilder
import com.app.base.widget.dialog.ToastUtil
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.PermissionUtils
import com.lzy.okgo.model.Progress
import com.lzy.okgo.request.GetRequest
import com.calnovio.common.permission.PermissionRequester
import com.calnovio.lib.collect.utils.Md5Utils

import dagger.hilt.android.qualifiers.ActivityContext
import dagger.hilt.android.scopes.ActivityScoped

import java.io.File
import java.io.FileInputStream
import java.io.IOException

import javax.inject.Inject

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

@ActivityScoped
class DownloadMaterial @Inject constructor(
    @ActivityContext val context: Context
) {

    /**
     * Holds the dialog from the most recent startDownload; each call replaces it, and the
     * callbacks read this field at the moment they fire, so they act on whichever dialog is
     * current.
     */
    private var toastDialog: DownloadToastDialog? = null

    /**
     * Dismisses only when isActive() is true, so calling it with no download started or with the
     * dialog already closed does nothing.
     */
    fun dismissToastDialog() {
        toastDialog?.apply {
            if (this.isActive()) {
                dismiss()
            }
        }
    }

    /**
     * The code treats type 1 as music, 6 as video and anything else as an image. It returns
     * silently for an empty URL, for a context that is not an AppCompatActivity, or for a URL that
     * does not contain "http" (case-insensitive).
     */
    fun requestDownload(downloadUrl: String, type: Int = 0, downFileName: String = "") {
        if (TextUtils.isEmpty(downloadUrl)) {
            return
        }
        if (context is AppCompatActivity
            && (downloadUrl.contains(
                "http", true
            ) || downloadUrl.contains("https", true))
        ) {
            //有存储权限就直接下载
            if (PermissionUtils.isGranted(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                // Both read and write storage must already be granted to skip the explanation
                // step.
                startDownload(downloadUrl, type, downFileName)
            } else {
                //先确认是存储权限
                l.X0(context) {
                    // Any type other than 1 or 6 keeps the image label in the explanation message.
                    var saveType = "图片"
                    when (type) {
                        1 -> {
                            saveType = "音乐"
                        }
                        0 -> {
                            saveType = "图片"
                        }
                        6 -> {
                            saveType = "视频"
                        }
                    }
                    setButtonText("提醒")
                    setMessage("当您下载或者保存${saveType}时，我们会申请访问您的SD卡存储权限")
                    setPositiveListener {
                        // The URL, type and name travel in the callback, so a grant resumes
                        // exactly this download.
                        PermissionRequester.requestFromActivity(
                            context as AppCompatActivity,
                            arrayOf(
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            ),
                            DownloadPermissionCallback(downloadUrl, type, downFileName)
                        )
                    }
                }
            }
        }
    }

    /** 下载相关逻辑 */
    fun startDownload(
        url: String,
        type: Int,
        fileName: String = ""
    ) {
        // Used only below Q; from Q on, the download goes to the app's private filesDir and is
        // copied into MediaStore after it finishes.
        val downloadDir = Environment.getExternalStorageDirectory().absolutePath + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera"
        val filePath = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            AppContext.get().filesDir.absolutePath
        } else {
            downloadDir
        }
        // For example, the MD5 of the URL followed by the current millis, such as
        // "<md5>1700000000000", makes names from the same URL distinct; an empty URL gives "".
        val name = url.takeIf { it.isNotEmpty() }?.let {
            Md5Utils.MD5(it) + System.currentTimeMillis().toString()
        } ?: ""
        var downName = fileName
        // Below Q an extension is always appended: type 1 with fileName "song" becomes "song.mp3",
        // and type 0 with no fileName becomes "<md5><millis>.png". From Q on, a given name is kept
        // unchanged and no extension is added.
        if (name.isNotEmpty() && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val ex = when (type) {
                1 -> {
                    //音乐
                    ".mp3"
                }
                6 -> {
                    //视频
                    ".mp4"
                }
                else -> {
                    //图片类型都用png
                    ".png"
                }
            }
            if (downName.isEmpty()) {
                downName = name + ex
            } else
                downName = downName + ex
        } else if (downName.isEmpty()) {
            downName = name
        }
        // A fresh dialog is created for each download, and touching outside it cannot dismiss it.
        toastDialog = DownloadToastDialog(context)
        toastDialog?.setCanceledOnTouchOutside(false)
        toastDialog?.show()
        val request = GetRequest<File>(url)
        timber.log.Timber.d("Download path=%s name=%s", filePath, downName)
        val task = com.lzy.okserver.OkDownload.request(url, request)
        task.folder(filePath)
        task.fileName(downName)
        // The task is saved and the listener registered before start, so the first progress events
        // already reach DownloadCallback.
        task.save()
        task.register(DownloadCallback(type, url))
        task.start()
    }

    /** 存储权限申请结果：允许后开始下载，拒绝后引导去系统设置 */
    private inner class DownloadPermissionCallback(
        private val downloadUrl: String,
        private val type: Int,
        private val downFileName: String
    ) : PermissionRequester.ResultCallback {

        /**
         * A null result is handled the same way as a denial.
         */
        override fun result(granted: Boolean?) {
            if (granted == true) onGranted() else onDenied()
        }

        fun onGranted() {
            startDownload(downloadUrl, type, downFileName)
        }

        fun onDenied() {
            // If the system will still show the rationale, the denial is left alone and nothing
            // more happens.
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    context as Activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                return
            }
            // A first refusal only sets the flag; a later one shows the dialog that points the
            // user to system settings, since the request can't simply be repeated here.
            val storage = AppContext.accessor.getStorageManager().stableStorage()
            // The flag lives in persistent storage, so it carries over to later denials and later
            // app runs.
            if (!storage.getBoolean("isRefuseSDPermission", false)) {
                storage.putBoolean("isRefuseSDPermission", true)
                return
            }
            l.X0(context, storageDeniedDialog)
        }
    }

    /**
     * The URL passed to the listener base is also posted as the success event in onFinish.
     */
    inner class DownloadCallback(private val type: Int, private val url: String) :
        com.lzy.okserver.download.DownloadListener(url) {

        override fun onStart(progress: Progress) {
            timber.log.Timber.d("onStart:%s", progress.toString())
        }

        override fun onProgress(progress: Progress) {
            timber.log.Timber.d("onProgress:%s", progress.toString())
            // The dialog is updated only when the size is known; a fraction of 0.437 shows as 43.
            if (progress.totalSize > 0) {
                //也许有总长度为-1的时候
                toastDialog?.updateProgress((100 * progress.fraction).toInt(), false)
            }
        }

        /**
         * A failed download closes the dialog without any media step and without posting the
         * success event.
         */
        override fun onError(progress: Progress) {
            toastDialog?.dismiss()
            ToastUtil.show("保存失败")
            timber.log.Timber.d("onError:%s", progress.toString())
        }

        override fun onFinish(file: File, progress: Progress) {
            timber.log.Timber.d("onFinish:%s", progress.toString())
            toastDialog?.updateProgress(100, false)
            //Android Q 把文件保存到暴露在外的目录中，得通知 MediaStore 去刷新一次缓存
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // When the context is not an AppCompatActivity, there is no coroutine scope, so
                // the copy step and the dialog dismissal below are skipped.
                if (context is AppCompatActivity) {
                    context.lifecycleScope.launch(Dispatchers.IO) {

                        // Music is copied byte by byte into a new MediaStore audio entry using an
                        // 8 KB buffer. isSuccess becomes true only once an output stream is
                        // opened, and it is reset to false on any IOException during the copy.
                        if (type == 1) {
                            val fi = FileInputStream(file)

                            val name = file.name
                            val values: ContentValues = ContentValues()
                            values.put(MediaStore.Audio.Media.TITLE, name)
                            values.put(MediaStore.Audio.Media.DISPLAY_NAME, name)
                            values.put(MediaStore.Audio.Media.MIME_TYPE, "audio/mpeg")
                            var isSuccess = false
                            val resolver = AppContext.get().applicationContext.contentResolver
                            // A null URI leaves isSuccess false, so the failure toast is shown.
                            val uri = resolver.insert(
                                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                                values
                            )
                            uri?.let {
                                val fos = resolver.openOutputStream(uri)
                                fos?.let {
                                    isSuccess = true
                                    try {
                                        val buf = ByteArray(8192)
                                        var len: Int
                                        while (fi.read(buf).also { len = it } != -1) {
                                            fos.write(buf, 0, len)
                                        }
                                    } catch (e: IOException) {
                                        isSuccess = false
                                        timber.log.Timber.e(
                                            "error insertAudioFile%s",
                                            e.message
                                        )
                                    } finally {
                                        try {
                                            fi.close()
                                            fos.close()
                                        } catch (e: IOException) {
                                            timber.log.Timber.e(
                                                "error insertAudioFile%s",
                                                e.message
                                            )
                                        }
                                    }
                                }
                            }
                            toastDialog?.dismiss()
                            // The toast is shown on the Main dispatcher because this block runs on
                            // IO.
                            context.lifecycleScope.launch(Dispatchers.Main) {
                                ToastUtil.show(if (isSuccess) "保存音乐成功" else "保存音乐失败")
                            }
                        } else {

                            // Images and videos are copied into DCIM/Camera/ through
                            // AndroidQMediaUtils on the IO dispatcher; type 6 is handled as video
                            // and every other type as an image.
                            val deferred: Deferred<Uri?> = context.lifecycleScope.async(Dispatchers.IO) {

                                //需要保存到的相册目录
                                val CUSTOM_ALBUM_NAME =
                                    "${Environment.DIRECTORY_DCIM}${File.separator}Camera${File.separator}"
                                val mediaType = when (type) {
                                    6 -> AndroidQMediaUtils.MediaType.VIDEO
                                    0 -> AndroidQMediaUtils.MediaType.IMAGE
                                    else -> AndroidQMediaUtils.MediaType.IMAGE
                                }
                                AndroidQMediaUtils.copyToMediaStore(
                                    file.absolutePath,
                                    file.name,
                                    mediaType,
                                    "product_media",
                                    CUSTOM_ALBUM_NAME
                                )
                            }

                            // A null URI means the copy into MediaStore did not produce an entry.
                            val fileUri: Uri? = deferred.await()
                            if (fileUri != null) {
                                //删除原数据
                                if (file.exists()) {
                                    // The private copy is removed only after MediaStore has a
                                    // copy, so a failed copy leaves the file in filesDir.
                                    file.delete()
                                }
                                //告诉系统相册更新
                                val scanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                                // The scan is requested with the new content URI rather than the
                                // deleted file path.
                                scanIntent.data = fileUri
                                AppContext.get().sendBroadcast(scanIntent)
                                context.lifecycleScope.launch(Dispatchers.Main) {
                                    toastDialog?.dismiss()
                                    ToastUtil.show("保存到相册成功")
                                }
                            } else {
                                context.lifecycleScope.launch(Dispatchers.Main) {
                                    toastDialog?.dismiss()
                                    ToastUtil.show("保存失败")
                                }
                            }
                        }
                    }
                }
            } else {
                //其他直接SCAN即可
                val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                // Below Q the file already sits in the public folder chosen in startDownload, so a
                // scan of its file URI is enough.
                intent.data = Uri.fromFile(file)
                AppContext.get().sendBroadcast(intent)
                toastDialog?.dismiss()
                ToastUtil.show("保存成功")
            }
            // This is posted on every finish, whatever the outcome of the copy. On Q and later the
            // copy runs in a coroutine launched above, so this event can arrive before that copy
            // completes.
            LiveBusHolder.EventChannelBus.channel(
                "receiver_download_suc"
            ).postValue(url)
        }
    }

    /**
     * This is the builder block that onDenied passes along after a repeated refusal; its positive
     * action hands the activity to NotificationsUtils.openSetScreen.
     */
    private val storageDeniedDialog: MessageDialogBuilder.() -> Unit = {

        setButtonText("无法保存")
        setTitleColor(ColorUtils.getColor(R.color.font_f6))
        setMessage("建议前往系统设置，\r\n在 \"权限管理\" 中打开 \"存储权限\" ")
        setPositiveText("去开启")
        setPositiveListener() {
            NotificationsUtils.openSetScreen(context as AppCompatActivity)
        }
    }
}
