/*
 * Drives the AI music screens: it names an audio file and uploads it through the uploader the
 * server picks, checks and requests the microphone permission, and forwards every music request to
 * AIMusicRepository. Each Rx chain subscribes on the IO scheduler, observes on the main thread and
 * is bound with autoDispose. Callbacks get a default object on empty data, or an error-carrying
 * object on failure, in place of an exception. initUpload writes uploadType, which uploadFile
 * later reads to choose between S3UploadManager and AliOssUploader. initBottomWaitTip and
 * initTaskConfig fill the wait-tip and task-limit fields from stored "common_config", so they must
 * run before those fields are read.
 */
package com.calnovio.mainapp.aimusic

import android.Manifest
import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.provider.OpenableColumns
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.viewModelScope
import cn.belnoro.android.runOnSuccess
import com.aliyun.upload.UploadCallbackData
import com.aliyun.upload.UploadOSSCallback
import com.android.base.app.mvvm.RxViewModel
import com.android.sdk.cache.GenericType
import com.app.base.AppContext
import com.app.base.data.api.SimpleResponse
import com.app.base.data.app.AppDataSource
import com.lib.upload.oss.AliOssUploader
import com.lib.upload.transfer.S3UploadManager
import com.calnovio.common.permission.PermissionRequester
import com.calnovio.library.net.exception.ApiErrorException
import com.calnovio.mainapp.aidraw.data.PromptTipData
import com.calnovio.mainapp.aimusic.data.AIMusicCfgData
import com.calnovio.mainapp.aimusic.data.AIMusicCreateData
import com.calnovio.mainapp.aimusic.data.AIMusicCreateParamsData
import com.calnovio.mainapp.aimusic.data.AIMusicFullParamsData
import com.calnovio.mainapp.aimusic.data.AIMusicHomeData
import com.calnovio.mainapp.aimusic.data.AIMusicListData
import com.calnovio.mainapp.aimusic.data.AIMusicRandomParamsData
import com.calnovio.mainapp.aimusic.data.AIMusicRepository
import com.calnovio.mainapp.aimusic.data.AIMusicStyleItemData
import com.calnovio.mainapp.aimusic.data.AIMusicTabData
import com.calnovio.mainapp.aimusic.data.AIMusicUploadParamsData
import com.calnovio.mainapp.data.model.ConfigData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Call

/**
 * ViewModel for the AI music feature, built by Hilt with the app data source and the music
 * repository; it keeps the upload choice and display config as mutable fields that screens read
 * directly.
 */
class AIMusicViewModel @ViewModelInject constructor(
    val appDataSource: AppDataSource,
    private val repository: AIMusicRepository
) : RxViewModel() {

    /**
     * Stays "aws" until initUpload replaces it with the server's type; any value other than "aws"
     * routes uploads to AliOssUploader.
     */
    var uploadType = "aws"
    /**
     * Zero until initBottomWaitTip copies music.waiting_show_time from the stored config.
     */
    var waitingShowTime = 0
    var isFirstIn = true

    /**
     * Empty until initBottomWaitTip loads music.wait_tip; stays empty if no "common_config" is
     * stored.
     */
    var bottomWaitTip = listOf<String>()
    /**
     * Empty until initTaskConfig builds the styled task-limit sentence.
     */
    var taskLimitContent = SpannableStringBuilder()

    /**
     * Fetches upload credentials, stores their type in uploadType and initialises the matching
     * uploader. callback reports whether that uploader now says it is initialised, or false when
     * the request fails.
     */
    fun initUpload(context: Context, callback: UploadOSSCallback? = null) {
        repository.getOSSInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose()
            .subscribe({
                // getOrDefault(null) yields null when the response has no data, and then neither
                // uploader is touched and callback is never invoked.
                it.getOrDefault(null)?.let { data ->
                    uploadType = data.type
                    if (data.type == "aws") {
                        S3UploadManager.getInstance().initialize(context, data)
                    } else {
                        AliOssUploader.instance.init(context, data)
                    }
                    // Reads the uploader's own isInitialized after init, so an init that fails
                    // inside the uploader still reports false.
                    callback?.initCallback(
                        if (uploadType == "aws") {
                            S3UploadManager.getInstance().isInitialized
                        } else {
                            AliOssUploader.instance.isInitialized()
                        }
                    )
                }
            }, {
                // A network or parse failure reports false, which uploadBeforeInit turns into an
                // upload failure.
                callback?.initCallback(false)
            })
    }

    /**
     * Runs initUpload first, then uploads only if the uploader came up, so a file is never sent
     * through an uninitialised uploader.
     */
    private fun uploadBeforeInit(
        context: Context,
        fileName: String,
        fileUri: Uri,
        callback: UploadOSSCallback
    ) {
        initUpload(context, object : UploadOSSCallback {
            override fun initCallback(initSuccess: Boolean) {
                super.initCallback(initSuccess)
                if (initSuccess) {
                    // Passes the uploadType field that initUpload has just set, so the freshly
                    // initialised uploader is the one used.
                    realUploadFile(uploadType, context, fileName, fileUri, callback)
                } else {
                    // Shown to the user through the caller's failure callback when credentials
                    // could not be obtained.
                    callback.uploadImgOnFailure("获取上传信息失败，请检查网络是否正常")
                }
            }
        })
    }

    /**
     * Starts the upload on the IO dispatcher inside viewModelScope. Results arrive through
     * callback on whatever thread the uploader uses, not necessarily the main thread.
     */
    private fun realUploadFile(
        uploadType: String,
        context: Context,
        fileName: String,
        fileUri: Uri,
        callback: UploadOSSCallback
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            if ("".length > 0) {
                callback.uploadImgOnSuccess(UploadCallbackData(fileUri, ""))
            } else {
                // S3 uploads take the Context and the file name; the Aliyun path takes only the
                // name and the Uri.
                if (uploadType == "aws") {
                    S3UploadManager.getInstance().upload(context, fileUri, fileName, callback)
                } else {
                    AliOssUploader.instance.uploadImage(fileName, fileUri, callback)
                }
            }
        }
    }

    /**
     * Works out a file name, prefixes it with the user's mid, then uploads, first initialising the
     * uploader or renewing its token when needed. Any exception in this synchronous part goes to
     * uploadImgOnFailure as text.
     */
    fun uploadFile(context: Context, fileUri: Uri, callback: UploadOSSCallback) {
        try {
            val uri = fileUri
            var fileName = ""
            if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
                val cursor = context.contentResolver.query(uri, null, null, null, null)
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        val columnIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                        // A null display name leaves fileName empty, and the timestamp fallback
                        // below then applies.
                        if (!cursor.isNull(columnIndex)) {
                            fileName = cursor.getString(columnIndex)
                        }
                    }
                    cursor.close()
                }
            } else {
                // For other schemes the name is the text after the last '/', e.g. path
                // "/storage/music/b.mp3" gives "b.mp3"; a path with no '/' or a null path gets a
                // timestamp name.
                val cut = uri.path?.lastIndexOf('/') ?: -1
                fileName = if (cut != -1) {
                    uri.path?.substring(cut + 1) ?: ""
                } else {
                    "${System.currentTimeMillis()}.mp3"
                }
            }
            // Also covers a path that ends in '/', where the substring is empty, e.g.
            // "1700000000000.mp3".
            if (fileName.isEmpty()) {
                fileName = "${System.currentTimeMillis()}.mp3"
            }
            val mid = AppContext.appDataSource().user().mid
            // Example: mid 123 and name "song.mp3" give "123_song.mp3".
            fileName = "${mid}_${fileName}"
            val isInit = if (uploadType == "aws") {
                S3UploadManager.getInstance().isInitialized
            } else {
                AliOssUploader.instance.isInitialized()
            }
            // An uploader that is not initialised yet is set up first; the return stops the token
            // check from also running.
            if (!isInit) {
                uploadBeforeInit(context, fileName, fileUri, callback)
                return
            } else {
                AliOssUploader.instance.checkToken(object : UploadOSSCallback {
                    override fun checkTokenExpired(isExpired: Boolean) {
                        super.checkTokenExpired(isExpired)
                        // An expired token is handled by fetching fresh credentials through
                        // uploadBeforeInit; otherwise the upload starts with the current
                        // credentials.
                        if (isExpired) {
                            uploadBeforeInit(context, fileName, fileUri, callback)
                        } else {
                            realUploadFile(uploadType, context, fileName, fileUri, callback)
                        }
                    }
                })
            }
        } catch (e: Exception) {
            // Only errors thrown before the asynchronous steps are caught here; later failures
            // must come through the uploader's callback.
            callback.uploadImgOnFailure(e.toString())
        }
    }

    /**
     * True only when RECORD_AUDIO is currently granted.
     */
    fun isOpenRecodePermission(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.RECORD_AUDIO
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Negates shouldShowRequestPermissionRationale, which is false both when the user chose not to
     * be asked again and when the permission has never been requested. Callers should check
     * isOpenRecodePermission first.
     */
    fun isRefuseRecodePermission(activity: Activity): Boolean {
        return !ActivityCompat.shouldShowRequestPermissionRationale(
            activity,
            Manifest.permission.RECORD_AUDIO
        )
    }

    /**
     * Requests RECORD_AUDIO alone through PermissionRequester; the grant or denial is delivered to
     * callback.
     */
    fun requestRecordVoicePermission(
        activity: FragmentActivity,
        callback: PermissionRequester.ResultCallback
    ) {
        val permissions = arrayOf(
            Manifest.permission.RECORD_AUDIO
        )
        PermissionRequester.requestFromActivity(activity, permissions, callback)
    }

    /**
     * Asks the server for 4 prompt tips. Any failure hands back an empty PromptTipData, so callers
     * cannot tell an error from no tips.
     */
    fun loadGuideTip(onResponse: (PromptTipData) -> Unit) {
        val params = mapOf(
            "count" to 4
        )
        repository.loadGuideTip(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose()
            .subscribe({
                onResponse(it.orElse(PromptTipData()))
            }, {
                onResponse(PromptTipData())
            })
    }

    /**
     * Errors and empty responses both hand back a default AIMusicCfgData.
     */
    fun loadMusicCfg(onResponse: (AIMusicCfgData) -> Unit) {
        repository.loadMusicCfg()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose()
            .subscribe({
                onResponse(it.orElse(AIMusicCfgData()))
            }, {
                onResponse(AIMusicCfgData())
            })
    }

    /**
     * Errors and empty responses both hand back a default AIMusicStyleItemData.
     */
    fun loadRandomStyle(onResponse: (AIMusicStyleItemData) -> Unit) {
        repository.loadRandomStyle()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose()
            .subscribe({
                onResponse(it.orElse(AIMusicStyleItemData()))
            }, {
                onResponse(AIMusicStyleItemData())
            })
    }

    /**
     * Sends every field of paramsData, including base_music_id and continue_at, whatever the mode.
     */
    fun createMusic(paramsData: AIMusicCreateParamsData, onResp: (AIMusicCreateData) -> Unit) {
        val params = mapOf<String, Any>(
            "mode" to paramsData.mode,
            "desc" to paramsData.desc,
            "lyric" to paramsData.lyric,
            "style" to paramsData.style,
            "fast_model" to paramsData.fast_model,
            "style_original" to paramsData.style_original,
            "base_music_id" to paramsData.base_music_id,
            "continue_at" to paramsData.continue_at,
            "make_instrumental" to paramsData.make_instrumental
        )
        repository.createMusic(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose()
            .subscribe({
                onResp(it.orElse(AIMusicCreateData()))
            }, {
                // errorCode stays -1 and message stays empty unless the failure is an
                // ApiErrorException; then the server code is copied and a null message becomes
                // "error".
                var errorCode = -1
                var message = ""
                (it as? ApiErrorException).runOnSuccess {
                    errorCode = this.code
                    message = this.message ?: "error"
                }
                val errorData = AIMusicCreateData(
                    error = message,
                    errorCode = errorCode
                )
                onResp(errorData)
            })
    }

    /**
     * Sends only base_music_id and fast_model, and reports results and failures in
     * AIMusicCreateData like createMusic.
     */
    fun fullMusic(paramsData: AIMusicFullParamsData, onResp: (AIMusicCreateData) -> Unit) {
        val params = mapOf<String, Any>(
            "base_music_id" to paramsData.base_music_id,
            "fast_model" to paramsData.fast_model
        )
        repository.fullMusic(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose()
            .subscribe({
                onResp(it.orElse(AIMusicCreateData()))
            }, {
                var errorCode = -1
                var message = ""
                (it as? ApiErrorException).runOnSuccess {
                    errorCode = this.code
                    message = this.message ?: "error"
                }
                val errorData = AIMusicCreateData(
                    error = message,
                    errorCode = errorCode
                )
                onResp(errorData)
            })
    }

    /**
     * On an ApiErrorException a null message becomes "" here, not "error"; other failures give
     * errorCode -1 and an empty errorMsg.
     */
    fun musicHome(onResponse: (AIMusicHomeData) -> Unit) {
        repository.musicHome()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose()
            .subscribe({
                onResponse(it.orElse(AIMusicHomeData()))
            }, {
                var errorCode = -1
                var message = ""
                (it as? ApiErrorException).runOnSuccess {
                    errorCode = this.code
                    message = this.message ?: ""
                }
                val errorData = AIMusicHomeData(
                    errorMsg = message,
                    errorCode = errorCode
                )
                onResponse(errorData)
            })
    }

    /**
     * audio_url is expected to be the remote address that uploadFile produced; errors are mapped
     * the same way as in createMusic.
     */
    fun uploadMusic(paramsData: AIMusicUploadParamsData, onResp: (AIMusicCreateData) -> Unit) {
        val params = mapOf<String, Any>(
            "audio_url" to paramsData.audio_url,
            "fast_model" to paramsData.fast_model
        )
        repository.uploadMusic(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose()
            .subscribe({
                onResp(it.orElse(AIMusicCreateData()))
            }, {
                var errorCode = -1
                var message = ""
                (it as? ApiErrorException).runOnSuccess {
                    errorCode = this.code
                    message = this.message ?: "error"
                }
                val errorData = AIMusicCreateData(
                    error = message,
                    errorCode = errorCode
                )
                onResp(errorData)
            })
    }

    /**
     * Failures return succeed = false with the API error code, or -1 and "" for non-API errors.
     */
    fun musicSpeed(taskId: String, onResponse: (SimpleResponse) -> Unit) {
        repository.musicSpeed(taskId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose()
            .subscribe({
                onResponse(it.orElse(SimpleResponse()))
            }, {
                var errorCode = -1
                var message = ""
                (it as? ApiErrorException).runOnSuccess {
                    errorCode = this.code
                    message = this.message ?: ""
                }
                onResponse(SimpleResponse(succeed = false, errorCode = errorCode, errorMsg = message))
            })
    }

    /**
     * Sends a like or unlike and ignores both result and error, so the caller gets no
     * confirmation.
     */
    fun listMusicLike(musicId: String, like: Boolean) {
        val params = mapOf(
            "music_id" to musicId,
            "like" to like
        )
        repository.musicLike(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose()
            .subscribe({

            }, {

            })
    }

    /**
     * Sends an empty parameter map; failures carry the throwable's message, or "error" when it has
     * none.
     */
    fun listMusicAllTag(onResp: (AIMusicTabData) -> Unit) {
        repository.listAIMusicAllTag(mapOf())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose()
            .subscribe({
                onResp(it.orElse(AIMusicTabData()))
            }, {
                onResp(AIMusicTabData(error = it.message ?: "error"))
            })
    }

    /**
     * Pages start at whatever pageNo the caller passes; isNewApi is handed to the repository to
     * pick the endpoint.
     */
    fun listMusicByTag(
        pageNo: Int,
        pageSize: Int = 30,
        filter: String,
        isNewApi: Boolean = false,
        onResp: (AIMusicListData) -> Unit
    ) {
        val params = mapOf(
            "page_no" to pageNo,
            "page_size" to pageSize,
            "filter" to filter
        )
        repository.listMusicByTag(params, isNewApi)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose()
            .subscribe({
                onResp(it.orElse(AIMusicListData()))
            }, {
                // Failures return an AIMusicListData with only error set, so callers should check
                // error before reading the list.
                onResp(AIMusicListData(error = it.message ?: "error"))
            })
    }

    /**
     * Reports a play click without a callback; results and errors are both ignored.
     */
    fun listMusicClick(musicId: String) {
        val params = mapOf(
            "music_id" to musicId
        )
        repository.musicClickPlay(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose()
            .subscribe({

            }, {

            })
    }

    // 删除音频
    fun listMusicDelete(musicId: String, onResp: (SimpleResponse) -> Unit) {
        // Failures collapse to succeed = false with no error code or message kept.
        val params = mapOf(
            "music_id" to musicId
        )
        repository.musicDelete(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose()
            .subscribe({
                onResp(it.orElse(SimpleResponse()))
            }, {
                onResp(SimpleResponse(succeed = false))
            })
    }

    /**
     * The new name is sent under the "title" key; failures collapse to succeed = false.
     */
    fun listMusicModifyName(musicId: String, name: String, onResp: (SimpleResponse) -> Unit) {
        val params = mapOf(
            "music_id" to musicId,
            "title" to name
        )
        repository.musicModifyName(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose()
            .subscribe({
                onResp(it.orElse(SimpleResponse()))
            }, {
                onResp(SimpleResponse(succeed = false))
            })
    }

    /**
     * Always asks for the first page of 20 items; no later page can be requested through this
     * method.
     */
    fun listMusicParent(musicId: String, onResp: (AIMusicListData) -> Unit) {
        val params = mapOf(
            "page_no" to 1,
            "page_size" to 20,
            "music_id" to musicId
        )
        repository.listMusicParent(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose()
            .subscribe({
                onResp(it.orElse(AIMusicListData()))
            }, {
                onResp(AIMusicListData(error = it.message ?: "error"))
            })
    }

    /**
     * Reads the cached "common_config"; if it is missing, both fields keep their current values.
     */
    fun initBottomWaitTip() {
        AppContext.getStorageManager().stableStorage()
            .get<ConfigData>("common_config", object : GenericType<ConfigData>() {}.type)?.run {
                bottomWaitTip = this.music.wait_tip
                waitingShowTime = this.music.waiting_show_time
            }
    }

    /**
     * Builds text with the limit number in bold green; with limit 3 it reads "当前只能有" + "3" +
     * "个进行中的任务". If no config is stored, taskLimitContent is left unchanged.
     */
    fun initTaskConfig() {
        AppContext.getStorageManager().stableStorage()
            .get<ConfigData>("common_config", object : GenericType<ConfigData>() {}.type)?.run {
                val music = this.taskConfig.music
                val valueSignContent = SpannableStringBuilder("当前只能有")
                val spanned = SpannableString(music.limit.toString())
                // Flag 0 is used for the colour span while the bold span uses
                // SPAN_EXCLUSIVE_EXCLUSIVE; the finished string is never edited, so the flags do
                // not change how it looks.
                spanned.setSpan(
                    ForegroundColorSpan(Color.parseColor("#23B08D")),
                    0,
                    spanned.length,
                    0
                )
                spanned.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    spanned.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                valueSignContent.append(spanned)
                valueSignContent.append("个进行中的任务")
                // Replaces the builder instead of appending, so calling this again does not repeat
                // the sentence.
                taskLimitContent = valueSignContent
            }
    }

    /**
     * Opens the streaming request on the IO dispatcher; results go to callback, and reqCall
     * receives the OkHttp Call, for example to cancel it. reqCall runs on the IO coroutine, not
     * the main thread.
     */
    fun sendMusicStream(
        request: AIMusicRandomParamsData,
        callback: AIMusicRepository.MusicStreamCallBack,
        reqCall: (Call) -> Unit = { }
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val call = repository.sendMusicStream(request, callback)
            reqCall(call)
        }
    }
}
