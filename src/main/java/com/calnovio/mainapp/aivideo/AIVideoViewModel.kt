/*
 * Manages the AI video screen's state and actions. It tracks first and end frame images as they
 * are picked, uploaded and mapped to remote URLs. It asks for storage permission before opening
 * the gallery or saving a snapshot of a view to the photo album. It reads cached config into wait
 * tips, a prompt guide URL, a wait time and a styled task-limit text. It also wraps the
 * repository's prompt-tip, plan, create, extend, speed, delete and list calls in Rx chains that
 * run on the io scheduler and call back on the main thread. Frame images must be added with
 * addSelectedLocalImg before addSelectedHttpImg, because URLs for unselected Uris are dropped.
 */
package com.calnovio.mainapp.aivideo

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.viewModelScope
import cn.belnoro.android.X0
import cn.belnoro.android.h0
import cn.belnoro.android.l0
import com.android.base.app.mvvm.RxViewModel
import com.android.base.data.Resource
import com.android.sdk.cache.k
import com.app.base.AppContext
import com.app.base.data.api.SimpleResponse
import com.app.base.data.app.AppDataSource
import com.app.base.upload.img.impl.ImageUtil
import com.app.base.utils.AndroidQMediaUtils
import com.app.base.utils.NotificationsUtils
import com.app.base.widget.dialog.ToastUtil
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PermissionUtils
import com.calnovio.common.permission.PermissionRequester
import com.calnovio.library.net.exception.ApiErrorException
import com.calnovio.mainapp.aidraw.data.PromptTipData
import com.calnovio.mainapp.aivideo.data.AIVideoCreateParamsData
import com.calnovio.mainapp.aivideo.data.AIVideoItemData
import com.calnovio.mainapp.aivideo.data.AIVideoListData
import com.calnovio.mainapp.aivideo.data.AIVideoRepository
import com.calnovio.mainapp.data.model.CheckPlanData
import com.calnovio.mainapp.data.model.ConfigData
import com.calnovio.mainapp.data.model.TaskData
import com.calnovio.mainapp.data.model.VideoData
import com.calnovio.mainapp.home.util.Util
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import java.io.File
import java.util.IdentityHashMap

/**
 * Both dependencies come from constructor injection. Most request methods turn a failure into a
 * default or error-carrying result object, so callers check fields on that object rather than
 * catching exceptions.
 */
class AIVideoViewModel @ViewModelInject constructor(
    val appDataSource: AppDataSource,
    private val repository: AIVideoRepository
) : RxViewModel() {

    /**
     * Read by selectedFirstImg as a key of the identity map, so it must be the very Uri instance
     * that was passed to addSelectedHttpImg.
     */
    var firstFrameLocalImg: Uri? = null
    var endFrameLocalImg: Uri? = null

    // 首尾帧选中列表
    private val frameLocalImg = mutableListOf<Uri>()
    // 上传中列表
    private val uploadingList = mutableListOf<Uri>()
    // 上传的图片地址标准  uri -> url
    private val frameHttpImg = IdentityHashMap<Uri, String>()

    // 配置
    var waitingShowTime = 0
    var bottomWaitTip = emptyList<String>()
    var promptGuideUrl = ""
    var isFirstIn = true // 是否第一次进入

    /**
     * Empty until initTaskConfig runs; that method replaces it with a new builder instead of
     * appending.
     */
    var taskLimitContent: SpannableStringBuilder = SpannableStringBuilder()

    fun addSelectedLocalImg(imgUri: Uri) {
        // Keeps the selection free of duplicates by equals, so selecting the same image twice
        // stores it once.
        if (!frameLocalImg.contains(imgUri)) {
            frameLocalImg.add(imgUri)
        }
    }

    fun addUploadingImg(uri: Uri) {
        // There is no duplicate check here. If a Uri is added twice, one delUploadingImg removes
        // only the first entry, and isUploading stays true.
        uploadingList.add(uri)
    }

    fun delUploadingImg(uri: Uri) {
        uploadingList.remove(uri)
    }

    fun addSelectedHttpImg(imgUri: Uri, httpImgUrl: String) {
        // A URL for a Uri that is not, or no longer, in the selection is ignored. So a URL that
        // arrives after delSelectedImg removed its Uri does not bring the entry back.
        if (frameLocalImg.contains(imgUri)) {
            frameHttpImg[imgUri] = httpImgUrl
        }
    }

    fun delSelectedImg(uri: Uri) {
        frameLocalImg.remove(uri)
        // This removal matches by reference, unlike the list removal above, which matches by
        // equals.
        frameHttpImg.remove(uri)
    }

    /**
     * True while any Uri added by addUploadingImg is still waiting for its delUploadingImg.
     */
    fun isUploading() = uploadingList.isNotEmpty()

    /**
     * True only when at least two URLs are recorded. For example, with only the first frame
     * uploaded the size is 1, so this gives false.
     */
    fun isAllSuc() = frameHttpImg.size > 1

    /**
     * uploadingList is not cleared here, so isUploading can still give true after a clear.
     */
    fun clearAllImg() {
        firstFrameLocalImg = null
        endFrameLocalImg = null
        frameLocalImg.clear()
        frameHttpImg.clear()
    }

    val selectedFirstImg: String
        get() {
            // Gives "" when firstFrameLocalImg is null or has no URL stored. orEmpty also turns a
            // stored null value into "".
            return if (frameHttpImg.containsKey(firstFrameLocalImg)) {
                frameHttpImg[firstFrameLocalImg].orEmpty()
            } else {
                ""
            }
        }

    val selectedEndImg: String
        get() {
            // Same lookup as selectedFirstImg, but for the end frame.
            return if (frameHttpImg.containsKey(endFrameLocalImg)) {
                frameHttpImg[endFrameLocalImg].orEmpty()
            } else {
                ""
            }
        }

    fun loadPromptTip(onResponse: (PromptTipData) -> Unit) {
        // Asks the repository for a single tip.
        val params = mapOf("count" to 1)

        repository.loadPromptTip(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose()
            .subscribe({
                // An empty result falls back to a default PromptTipData, and so does an error
                // below, so onResponse is called in both cases.
                onResponse(it.orElse(PromptTipData()))
            }, {
                onResponse(PromptTipData())
            })
    }

    /**
     * If storage permission is already granted, the gallery opens at once. Otherwise an
     * explanatory dialog comes first, and its positive button requests read and write storage
     * together.
     */
    fun openPhotos(context: Fragment) {
        if (hasSDPermission()) {
            openGallery(context.requireActivity())
        } else {
            context.requireContext().X0 {
                title = "提醒"
                message = "当您选择图片时，我们会申请访问您的图库权限"
                positiveListener = {
                    PermissionRequester.requestFromFragment(
                        context,
                        arrayOf(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ),
                        object : PermissionRequester.ResultCallback {
                            override fun result(grantAll: Boolean) {
                                if (grantAll) {
                                    openGallery(context.requireActivity())
                                } else if (isRefuseSDPermission(context.requireActivity())) {
                                    if (AppContext.getStorageManager().stableStorage()
                                            .getBoolean("isRefuseSDPermission", false)
                                    ) {
                                        context.requireContext().X0 {
                                            setCancelableTouchOutside(false)
                                            setCancelable(false)
                                            title = "无法访问相册"
                                            message = "建议前往系统设置，\r\n在 \"权限管理\" 中打开 \"存储权限\" "
                                            setPositiveText("去开启")
                                            positiveListener = { dialog ->
                                                dialog.dismiss()
                                                NotificationsUtils.openSetScreen(context.requireActivity())
                                            }
                                            negativeListener = { dialog -> dialog.dismiss() }
                                        }
                                    } else {
                                        AppContext.getStorageManager().stableStorage()
                                            .putBoolean("isRefuseSDPermission", true)
                                    }
                                }
                            }
                        })
                }
            }
        }
    }

    /**
     * shouldShowRequestPermissionRationale gives false both before any request and after the user
     * chose not to be asked again. Only the write permission is checked.
     */
    fun isRefuseSDPermission(activity: Activity): Boolean {
        return !ActivityCompat.shouldShowRequestPermissionRationale(
            activity,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    internal fun openGallery(activity: Activity) {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        // The picked image comes back through the activity's result callback under request code
        // 10001, so the receiving code must match that number.
        activity.startActivityForResult(intent, 10001)
    }

    /**
     * Follows the same permission and denial-flag flow as openPhotos, but from an activity, and it
     * saves the view instead of opening the gallery.
     */
    fun saveCard(context: FragmentActivity, view: View) {
        if (hasSDPermission()) {
            saveCardToSD(view)
        } else {
            context.X0 {
                title = "提醒"
                message = "当您下载或者保存图片时，我们会申请访问您的SD卡存储权限"
                positiveListener = {
                    PermissionRequester.requestFromActivity(
                        context,
                        arrayOf(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ),
                        object : PermissionRequester.ResultCallback {
                            override fun result(grantAll: Boolean) {
                                if (grantAll) {
                                    saveCardToSD(view)
                                } else {
                                    if (isRefuseSDPermission(context)) {
                                        if (AppContext.getStorageManager().stableStorage()
                                                .getBoolean("isRefuseSDPermission", false)
                                        ) {
                                            context.X0 {
                                                setCancelableTouchOutside(false)
                                                setCancelable(false)
                                                title = "无法访问SD卡"
                                                message = "建议前往系统设置，\r\n在 \"权限管理\" 中打开 \"存储权限\" "
                                                setPositiveText("去开启")
                                                positiveListener = { dialog ->
                                                    dialog.dismiss()
                                                    NotificationsUtils.openSetScreen(context)
                                                }
                                                negativeListener = { dialog -> dialog.dismiss() }
                                            }
                                        } else {
                                            AppContext.getStorageManager().stableStorage()
                                                .putBoolean("isRefuseSDPermission", true)
                                        }
                                    }
                                }
                            }
                        })
                }
            }
        }
    }

    internal fun saveCardToSD(view: View) {
        var cardPath =
            Environment.getExternalStorageDirectory().absolutePath + File.separator + Environment.DIRECTORY_DCIM + File.separator + "IMG_EDIT"
        // Below Android Q the JPEG goes straight to DCIM/IMG_EDIT on external storage. From Q on
        // it goes to the app's private filesDir, and refreshPhoto then copies it into MediaStore.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            cardPath = AppContext.getAppContext().filesDir.absolutePath
        }
        // The file name is the current time in milliseconds plus ".jpg". Two saves within the same
        // millisecond would get the same name.
        val cardFullViewFileName = cardPath + '/' + "${System.currentTimeMillis()}.jpg"
        // Saves the bitmap from view.h0() as a JPEG with quality 90. A false result shows the
        // failure toast, and nothing is scanned.
        if (ImageUtil.saveBitmapToSDCardJPEG(view.h0(), cardFullViewFileName, 90)) {
            val destFile = FileUtils.getFileByPath(cardFullViewFileName)
            refreshPhoto(destFile)
        } else {
            ToastUtil.show("保存失败")
        }
    }

    private fun refreshPhoto(destFile: File) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Launched in viewModelScope, so the copy is cancelled if the ViewModel is cleared.
            // The copy runs on the IO dispatcher, and the await, toasts and broadcast run on Main.
            viewModelScope.launch(Dispatchers.Main) {
                val deferred = viewModelScope.async(context = Dispatchers.IO, block = {
                    val path =
                        Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator
                    AndroidQMediaUtils.copyToMediaStore(
                        destFile.absolutePath,
                        destFile.name,
                        AndroidQMediaUtils.MediaType.IMAGE,
                        "product_media",
                        path
                    )
                })
                val uri = deferred.await()
                // A null Uri means the MediaStore copy failed. In that case the private file is
                // kept and only the failure toast is shown.
                if (uri != null) {
                    //  删除临时图片，保留相册中的图片
                    if (destFile.exists()) {
                        // The private copy is deleted only after MediaStore holds its own copy, so
                        // the image is never lost between the two steps.
                        destFile.delete()
                    }
                    //  图库刷新
                    val localIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                    localIntent.data = uri
                    AppContext.getAppContext().sendBroadcast(localIntent)
                    ToastUtil.show("已保存至相册")
                } else {
                    ToastUtil.show("保存失败")
                }
            }
        } else {
            // Before Q the file already sits in public DCIM, so a scan of its file Uri is enough
            // to make it appear in the gallery.
            val localIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            localIntent.data = Uri.fromFile(destFile)
            AppContext.getAppContext().sendBroadcast(localIntent)
            ToastUtil.show("已保存至相册")
        }
    }

    fun hasSDPermission(): Boolean {
        // Gives true only when both read and write storage are granted.
        return PermissionUtils.isGranted(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    fun initConfigData() {
        // Reads the "common_config" entry from stableStorage. If it is missing, the three fields
        // keep their current values.
        val data: ConfigData? = AppContext.getStorageManager().stableStorage()
            .get("common_config", object : k<ConfigData>() {}.type)
        data?.let {
            val videoData: VideoData = it.video
            this.bottomWaitTip = videoData.wait_tip
            this.promptGuideUrl = videoData.prompt_guide_url
            this.waitingShowTime = videoData.waiting_show_time
        }
    }

    /**
     * Builds the prefix text, then the video task limit in bold #23B08D, then the suffix text. For
     * a limit of 3, only the character "3" is colored and bolded.
     */
    fun initTaskConfig() {
        val data: ConfigData? = AppContext.getStorageManager().stableStorage()
            .get("common_config", object : k<ConfigData>() {}.type)
        data?.let {
            val taskData: TaskData = it.taskConfig.video
            val builder = SpannableStringBuilder()
            builder.append("当前只能有")

            val limit = taskData.limit.toString()
            val spanValue = SpannableString(limit)
            // Both spans cover the whole number, from 0 to its length.
            spanValue.setSpan(
                ForegroundColorSpan(Color.parseColor("#23B08D")),
                0,
                limit.length,
                0
            )
            spanValue.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                spanValue.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            builder.append(spanValue)

            builder.append("个进行中的任务")
            taskLimitContent = builder
        }
    }

    /**
     * On success resp gets the data, or a default CheckPlanData. On error resp is never called;
     * the error only goes to Util.showErrorIfApi.
     */
    fun checkPlan(modelType: String, resp: (CheckPlanData) -> Unit = {}) {
        repository.checkPlan(modelType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose()
            .subscribe({
                resp(it.orElse(CheckPlanData()))
            }, {
                Util.showErrorIfApi(Resource.error(it))
            })
    }

    fun createVideo(paramsData: AIVideoCreateParamsData, onResp: (AIVideoItemData) -> Unit) {
        // The six request fields are copied from paramsData unchanged, including any null values
        // they hold.
        val params = mapOf(
            "prompt" to paramsData.prompt,
            "expand_prompt" to paramsData.expand_prompt,
            "loop" to paramsData.loop,
            "image_url" to paramsData.image_url,
            "image_end_url" to paramsData.image_end_url,
            "fast_model" to paramsData.fast_model,
        )

        repository.createVideo(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose()
            .subscribe({
                onResp(it.orElse(AIVideoItemData()))
            }, {
                // If the throwable is not an ApiErrorException, the result has errorCode -1 and an
                // empty error. Otherwise it carries the API code and message, or "error" when the
                // message is null. onResp gets this object instead of an exception.
                var errorCode = -1
                var errorMsg = ""
                (it as? ApiErrorException).l0 {
                    errorCode = code
                    errorMsg = message ?: "error"
                }
                onResp.invoke(
                    AIVideoItemData(
                        errorCode = errorCode,
                        error = errorMsg
                    )
                )
            })
    }

    /**
     * Same as createVideo, but adds base_video_id so the server extends an existing video.
     */
    fun extendVideo(paramsData: AIVideoCreateParamsData, onResp: (AIVideoItemData) -> Unit) {
        val params = mapOf(
            "prompt" to paramsData.prompt,
            "expand_prompt" to paramsData.expand_prompt,
            "loop" to paramsData.loop,
            "image_url" to paramsData.image_url,
            "image_end_url" to paramsData.image_end_url,
            "fast_model" to paramsData.fast_model,
            "base_video_id" to paramsData.base_video_id,
        )

        repository.extendVideo(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose()
            .subscribe({
                onResp(it.orElse(AIVideoItemData()))
            }, {
                // Error mapping is the same as in createVideo: -1 and an empty message for non-API
                // failures.
                var errorCode = -1
                var errorMsg = ""
                (it as? ApiErrorException).l0 {
                    errorCode = code
                    errorMsg = message ?: "error"
                }
                onResp.invoke(
                    AIVideoItemData(
                        errorCode = errorCode,
                        error = errorMsg
                    )
                )
            })
    }

    /**
     * On failure the callback gets SimpleResponse(false, code, message). Here a null API message
     * becomes "" rather than "error", and non-API errors give code -1.
     */
    fun speedVideo(videoId: String, onResponse: (SimpleResponse) -> Unit) {
        repository.speedVideo(videoId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose()
            .subscribe({
                onResponse(it.orElse(SimpleResponse()))
            }, {
                var errorCode = -1
                var errorMsg = ""
                (it as? ApiErrorException).l0 {
                    errorCode = code
                    errorMsg = message ?: ""
                }
                onResponse.invoke(
                    SimpleResponse(false, errorCode, errorMsg)
                )
            })
    }

    fun delVideo(videoId: String, onResp: (SimpleResponse) -> Unit) {
        val params = mapOf(
            "video_id" to videoId,
        )

        repository.delVideo(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose()
            .subscribe({
                onResp(it.orElse(SimpleResponse()))
            }, {
                // The cause of the failure is dropped here; the callback only receives a
                // SimpleResponse built with false.
                onResp.invoke(SimpleResponse(false))
            })
    }

    /**
     * pageNo is passed to the server as given, and pageSize defaults to 30.
     */
    fun listVideo(pageNo: Int, pageSize: Int = 30, onResp: (AIVideoListData) -> Unit) {
        val params = mapOf(
            "page_no" to pageNo,
            "page_size" to pageSize,
        )

        repository.listVideo(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose()
            .subscribe({
                onResp(it.orElse(AIVideoListData()))
            }, {
                // Any throwable, not just API errors, becomes a list object whose error holds the
                // throwable's message, or "error" when that message is null.
                onResp(AIVideoListData(error = it.message ?: "error"))
            })
    }
}
