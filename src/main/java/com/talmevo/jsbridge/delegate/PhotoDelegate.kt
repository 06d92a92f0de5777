/*
 * Serves the JS bridge's photo requests: picking from the gallery, taking a camera shot, and
 * saving a base64 image to the album. selectPhoto or savePhoto first stores the callbackId and
 * options, then runs a permission check with an explanation dialog, then starts a system activity
 * whose result the host must forward to onActivityResult. The image is compressed on a worker
 * thread and passed to deliverPhoto, which gives it either to the native callback or, through the
 * handler, to JS. Every JS reply carries the latest callbackId, so only one request is tracked at
 * a time.
 */
package com.talmevo.jsbridge.delegate

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Message
import android.provider.MediaStore
import android.util.Log
import androidx.core.content.FileProvider
import androidx.core.os.EnvironmentCompat
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.UriUtils
import com.google.gson.Gson
import com.talmevo.jsbridge.UiBehavior
import com.talmevo.jsbridge.bean.H5Result
import com.talmevo.jsbridge.utils.ConfirmDialog
import com.talmevo.jsbridge.utils.SelectDialog
import com.talmevo.jsbridge.utils.Utils
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 拍照/相册/相机业务。
 */
class PhotoDelegate(
    private val activity: Activity,
    internal val uiBehavior: UiBehavior
) {

    /**
     * Luban ignoreBy threshold in KB, set by selectPhoto. Images not over it are delivered
     * uncompressed, and 0 exempts none.
     */
    internal var targetSize = 0
    /**
     * Native receiver of the photo, or null for JS requests. deliverPhoto calls it once and then
     * clears it, and the failure paths pass it null.
     */
    internal var photoCallback: ((File?) -> Unit)? = null

    /**
     * When set, activities start from this fragment, so the result arrives there and must be
     * forwarded to onActivityResult.
     */
    private var fragment: Fragment? = null
    /**
     * MediaStore Uri the camera writes to on API 29 and above.
     */
    private var photoUri: Uri? = null
    /**
     * Camera target file path below API 29, compressed by path after a successful capture.
     */
    private var photoPath: String? = null
    /**
     * Used as the responseID of every JS reply, and each new request overwrites it.
     */
    private var callbackId = ""
    private val pickRequestCode = 2002
    private val captureRequestCode = 2003
    private val usesScopedStorage = Build.VERSION.SDK_INT >= 29

    /**
     * Carries the base64 result from the compression thread to the looper of the thread that built
     * this delegate. There it hides the loading indicator and sends code 0.
     */
    private val handler: Handler = Handler(object : Handler.Callback {
        override fun handleMessage(msg: Message): Boolean {
            if (msg.what == 10001) {
                uiBehavior.showLoading(false, 0L, "")
                val path = msg.obj as String
                // The payload gets a data-URL prefix, so a payload "abc" is sent as
                // "data:image/png;base64,abc".
                sendResult(0, "\u6210\u529f", "data:image/png;base64,$path")
            }
            return true
        }
    })

    /**
     * Runs on a compression thread. A native callback receives the file there and is then cleared.
     * Without one, the file is read into a bitmap, base64-encoded with line breaks stripped, and
     * posted to the handler.
     */
    internal fun deliverPhoto(file: File) {
        // let yields Unit here, so the run branch executes only when photoCallback is null.
        photoCallback?.let {
            it(file)
            photoCallback = null
        } ?: run {
            val bitmap = ImageUtils.getBitmap(file)
            val base64 = Utils.bitmaptoString(bitmap).replace("\n", "")
            val message = Message.obtain()
            message.obj = base64
            message.what = 10001
            handler.sendMessage(message)
        }
    }

    internal fun sendResult(code: Int, msg: String, base64: String) {
        sendJsResult(code, msg, base64)
    }

    /**
     * Wraps code, message and image in an H5Result under callbackId, serializes it with Gson, and
     * embeds it in a _handleMessageFromNative call for uiBehavior to run.
     */
    private fun sendJsResult(code: Int, msg: String, photo: String) {
        val responseData = H5Result.ResponseData()
        responseData.code = code
        responseData.message = msg
        responseData.img = photo
        val h5Result = H5Result()
        h5Result.responseData = responseData
        h5Result.responseID = callbackId
        val jsonStr = Gson().toJson(h5Result).replace("%", "\\u0025")
        val javascriptCommand =
            String.format("javascript:WebViewJavascriptBridge._handleMessageFromNative('%s');", jsonStr)
        Log.d("fjiafjal", "buildInvokeJSCodeStr:==$javascriptCommand")
        uiBehavior.handleJsResult(javascriptCommand)
    }

    internal fun requestCameraPermission() {
        checkCameraPermission()
    }

    internal fun requestGalleryPermission() {
        checkGalleryPermission()
    }

    internal fun openCamera() {
        launchCamera()
    }

    internal fun openGallery() {
        launchGallery()
    }

    /**
     * savePhoto has already stored callbackId before this runs after a storage grant.
     */
    internal fun saveToAlbum(photoBase64: String, callbackId: String) {
        saveBase64ToAlbum(photoBase64)
    }

    /**
     * Launches the camera at once when CAMERA and both storage permissions are held. Otherwise it
     * shows a dialog: its first action passes null to the native callback, and its second requests
     * the CAMERA and STORAGE groups, continuing in CameraPermissionCallback.
     */
    private fun checkCameraPermission() {
        if (PermissionUtils.isGranted(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            launchCamera()
        } else {
            ConfirmDialog(activity,
                "\u4e3a\u4e0a\u4f20\u56fe\u7247\u6211\u4eec\u9700\u8981\u5f00\u542f\u60a8\u62cd\u7167\u548c\u8bbf\u95ee\u672c\u5730\u56fe\u7247\u6743\u9650",
                {
                    photoCallback?.invoke(null)
                },
                {
                    PermissionUtils.permissionGroup("CAMERA", "STORAGE")
                        .callback(CameraPermissionCallback(this))
                        .request()
                }).show()
        }
    }

    /**
     * Names the target file after the current time as yyyyMMdd_HHmmss, with no extension, in the
     * app's external Pictures directory. It returns null when that storage is not mounted.
     */
    private fun createImageFile(): File? {
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val storageDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        if (storageDir != null && storageDir.exists()) {
            storageDir.mkdir()
        }
        val image = File(storageDir, timeStamp)
        if (Environment.MEDIA_MOUNTED != EnvironmentCompat.getStorageState(image)) {
            return null
        }
        return image
    }

    /**
     * Chooses where the camera writes, stores that in photoUri, and starts the capture. With a
     * null target, no activity starts and no reply is sent.
     */
    private fun launchCamera() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // On API 29 and above, an empty MediaStore row is inserted and its Uri becomes the output.
        // Internal storage is used when external storage is not mounted.
        val cameraUri: Uri? = if (usesScopedStorage) {
            if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                activity.contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    ContentValues()
                )
            } else {
                activity.contentResolver.insert(
                    MediaStore.Images.Media.INTERNAL_CONTENT_URI,
                    ContentValues()
                )
            }
        } else {
            val photoFile = try {
                createImageFile()
            } catch (e: IOException) {
                e.printStackTrace()
                null
            }
            if (photoFile != null) {
                photoPath = photoFile.absolutePath
                when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> {
                        FileProvider.getUriForFile(
                            activity, activity.packageName + ".fileprovider", photoFile
                        )
                    }
                    else -> Uri.fromFile(photoFile)
                }
            } else {
                null
            }
        }
        photoUri = cameraUri
        if (cameraUri != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            if (fragment != null) {
                fragment!!.startActivityForResult(intent, captureRequestCode)
            } else {
                activity.startActivityForResult(intent, captureRequestCode)
            }
        }
    }

    /**
     * Opens the system picker over external images, and the result comes back under
     * pickRequestCode.
     */
    private fun launchGallery() {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        if (fragment != null) {
            fragment!!.startActivityForResult(intent, pickRequestCode)
        } else {
            activity.startActivityForResult(intent, pickRequestCode)
        }
    }

    /**
     * Follows the same flow as checkCameraPermission but for storage only. A grant opens the
     * gallery, and a denial sends code 2.
     */
    private fun checkGalleryPermission() {
        if (PermissionUtils.isGranted(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            launchGallery()
        } else {
            ConfirmDialog(activity,
                "\u5f53\u60a8\u4e0a\u4f20\u6216\u8005\u4fdd\u5b58\u56fe\u7247\u65f6\uff0c\u6211\u4eec\u4f1a\u7533\u8bf7\u8bbf\u95ee\u60a8\u7684SD\u5361\u5b58\u50a8\u6743\u9650",
                {
                    photoCallback?.invoke(null)
                },
                {
                    PermissionUtils.permissionGroup("STORAGE")
                        .callback(StoragePermissionCallback(this, {
                            openGallery()
                        }, 2, "\u65e0\u76f8\u518c\u8bfb\u53d6\u6743\u9650")).request()
                }).show()
        }
    }

    /**
     * Expects a data URL. Splitting "data:image/png;base64,abc" on commas puts "abc" at index 1,
     * and input with no comma throws there. The toast appears only if the saved PNG exists, but JS
     * gets code 0 either way.
     */
    private fun saveBase64ToAlbum(photoBase64: String) {
        val base64Array = photoBase64.split(",")
        val bitmap = Utils.stringToBitmap(base64Array[1])
        val file = ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG)
        if (FileUtils.isFileExists(file)) {
            ToastUtils.showShort("\u4fdd\u5b58\u6210\u529f")
        }
        sendJsResult(0, "\u6210\u529f", "")
    }

    /**
     * The host must forward every activity result here. The gallery branch decides by data alone,
     * and null data sends code 3. A camera success compresses from photoUri or photoPath, a cancel
     * only notifies the native callback, and other codes send code 3.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val thread: Thread?
        if (requestCode == pickRequestCode) {
            if (data != null) {
                val uri = data.data
                if (uri != null) {
                    val file = UriUtils.uri2File(uri)
                    thread = Thread(CompressFileTask(this, file))
                    thread.start()
                }
            } else {
                sendJsResult(3, "\u7528\u6237\u53d6\u6d88", "")
                photoCallback?.invoke(null)
            }
        }
        if (requestCode == captureRequestCode) {
            if (resultCode == Activity.RESULT_CANCELED) {
                photoCallback?.invoke(null)
            } else if (resultCode == Activity.RESULT_OK) {
                // This check mirrors the branch launchCamera took, since each branch fills only
                // one of photoUri and photoPath.
                if (usesScopedStorage) {
                    val file = UriUtils.uri2File(photoUri)
                    val thread2 = Thread(CompressFileTask(this, file))
                    thread2.start()
                } else {
                    photoPath?.let {
                        val thread3 = Thread(CompressPathTask(this, it))
                        thread3.start()
                    }
                }
            } else {
                sendJsResult(3, "\u7528\u6237\u53d6\u6d88", "")
            }
        }
    }

    /**
     * Null or blank input returns before callbackId is set, so no reply is sent. Otherwise it
     * saves at once, or after the dialog and a grant, and a denial sends code 1.
     */
    fun savePhoto(photoBase64: String?, callbackId: String) {
        if (photoBase64 == null || photoBase64.isBlank()) return
        this.callbackId = callbackId
        if (PermissionUtils.isGranted(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            saveBase64ToAlbum(photoBase64)
        } else {
            ConfirmDialog(
                activity,
                "\u5f53\u60a8\u4e0a\u4f20\u6216\u8005\u4fdd\u5b58\u56fe\u7247\u65f6\uff0c\u6211\u4eec\u4f1a\u7533\u8bf7\u8bbf\u95ee\u60a8\u7684SD\u5361\u5b58\u50a8\u6743\u9650",
                {
                    photoCallback?.invoke(null)
                },
                {
                    PermissionUtils.permissionGroup("STORAGE")
                        .callback(StoragePermissionCallback(this, {
                            saveToAlbum(photoBase64, callbackId)
                        }, 1, "\u65e0\u7cfb\u7edf\u76f8\u518c\u5199\u5165\u6743\u9650")).request()
                }).show()
        }
    }

    /**
     * Resets all per-request state. Type "0" shows a chooser leading to the camera or gallery
     * checks, "1" goes to the camera and "2" to the gallery. Any other value, null included, does
     * nothing.
     */
    fun selectPhoto(
        type: String?,
        callbackId: String,
        targetSize: Int,
        fragment: Fragment? = null,
        // Without a callback (the JS path) the photo goes back to JS as base64.
        onPhotoBack: ((File?) -> Unit)? = null,
    ) {
        this.callbackId = callbackId
        this.targetSize = targetSize
        this.photoCallback = onPhotoBack
        this.fragment = fragment
        when (type) {
            "0" -> {
                SelectDialog(activity,
                    {
                        requestCameraPermission()
                    },
                    {
                        requestGalleryPermission()
                    },
                    {
                        onPhotoBack?.invoke(null)
                    }).show()
            }
            "1" -> checkCameraPermission()
            "2" -> checkGalleryPermission()
        }
    }
}
