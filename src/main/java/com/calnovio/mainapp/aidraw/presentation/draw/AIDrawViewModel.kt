/*
 * ViewModel for an AI drawing screen: every repository call here subscribes on the io scheduler,
 * delivers on the main thread, is bound to the ViewModel by autoDispose, and reports through a
 * callback or a cache write. Drawing params and prompt panel data are cached in storage, and a
 * LiveBus channel tells listeners when the params are ready. Image upload is a chain: uploadImg
 * derives a name, makes sure the chosen uploader (Aliyun OSS or S3) has credentials via
 * initUpload, then realUploadImg compresses the image and hands it over. The shared uploadType
 * decides which uploader each step uses. drawSelectedImg holds the selected, uploading, URL and
 * quote state that the add/del helpers keep in step.
 */
package com.calnovio.mainapp.aidraw.presentation.draw

import android.Manifest
import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.core.app.ActivityCompat
import androidx.core.net.toFile
import androidx.fragment.app.Fragment
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.viewModelScope
import cn.belnoro.android.l
import com.aliyun.upload.UploadCallbackData
import com.aliyun.upload.UploadOSSCallback
import com.android.base.app.mvvm.RxViewModel
import com.app.base.AppContext
import com.app.base.data.api.SimpleResponse
import com.app.base.data.app.AppDataSource
import com.app.base.upload.img.compression.CompressionSpec
import com.app.base.upload.img.compression.UploadImageCompression
import com.app.base.utils.StringUtil
import com.blankj.utilcode.util.PermissionUtils
import com.google.gson.reflect.TypeToken
import com.lib.upload.oss.AliOssUploader
import com.lib.upload.transfer.S3UploadManager
import com.calnovio.mainapp.aidraw.f.AIDrawLiveBus
import com.calnovio.mainapp.aidraw.data.AIBtnDrawImgPostRequest
import com.calnovio.mainapp.aidraw.data.AIDrawDelPostRequest
import com.calnovio.mainapp.aidraw.data.AIDrawFavoritePostRequest
import com.calnovio.mainapp.aidraw.data.AIDrawGetImgInfoPostRequest
import com.calnovio.mainapp.aidraw.data.AIDrawHistoryData
import com.calnovio.mainapp.aidraw.data.AIDrawHistoryPostRequest
import com.calnovio.mainapp.aidraw.data.AIDrawImgDelPostRequest
import com.calnovio.mainapp.aidraw.data.AIDrawImgInfoData
import com.calnovio.mainapp.aidraw.data.AIDrawImgPostRequest
import com.calnovio.mainapp.aidraw.data.AIDrawLoadMsgPostRequest
import com.calnovio.mainapp.aidraw.data.AIDrawModifyNamePostRequest
import com.calnovio.mainapp.aidraw.data.AIDrawParamsNewData
import com.calnovio.mainapp.aidraw.data.AIDrawRepository
import com.calnovio.mainapp.aidraw.data.AIDrawSelectedImgData
import com.calnovio.mainapp.aidraw.data.AIDrawStickPostRequest
import com.calnovio.mainapp.aidraw.data.AIDrawWorksData
import com.calnovio.mainapp.aidraw.data.AIDrawWorksPostRequest
import com.calnovio.mainapp.aidraw.data.ButtonData
import com.calnovio.mainapp.aidraw.data.CheckParams
import com.calnovio.mainapp.aidraw.data.CheckParamsNew
import com.calnovio.mainapp.aidraw.data.ContentData
import com.calnovio.mainapp.aidraw.data.DrawMessage
import com.calnovio.mainapp.aidraw.data.DrawMessageData
import com.calnovio.mainapp.aidraw.data.DrawQuery
import com.calnovio.mainapp.aidraw.data.ImgUrlData
import com.calnovio.mainapp.aidraw.data.InPaint
import com.calnovio.mainapp.aidraw.data.PromptTipData
import com.calnovio.mainapp.aidraw.data.UpscaleData
import com.calnovio.mainapp.data.model.ConfigData
import id.zelory.compressor.Compressor
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * UI state is kept in plain mutable vars with no observers, so a change is seen only by code that
 * reads the field after it.
 */
class AIDrawViewModel @ViewModelInject constructor(
    val appDataSource: AppDataSource,
    private val repository: AIDrawRepository,
    private val imageCompression: UploadImageCompression
) : RxViewModel() {

    /**
     * 是否要显示绘画方式引导
     */
    var showDrawTypesEntry = true

    /**
     * 进行中任务设置弹出标题
     */
    var taskLimitContent: SpannableStringBuilder = SpannableStringBuilder()

    /**
     * 绘画类型选中tab
     */
    var typeBottomView = 0

    /**
     * 绘画类型
     */
    var drawTypes: List<ButtonData> = emptyList()

    /**
     * 当前选中的绘画类型key
     */
    var drawSelectedType = "TextToImg"

    /**
     * 图生图-选择的图片相关
     */
    var drawSelectedImg = AIDrawSelectedImgData()

    /**
     * 绘画等待时底部的提示
     */
    var bottomWaitTip: List<String> = emptyList()

    /**
     * 绘画最大等待时间
     */
    var waitingShowTime: Int = 0

    /**
     * 最大上传的图片的长边
     */
    var maxImgLongSlide: Int = 0

    /**
     * 最大上传的图片大小
     */
    var maxImgSize: Long = 0

    /**
     * 融图比例选择
     */
    var drawBlendImgType: String = "SQUARE"

    /**
     * 融图dialog的提示
     */
    var drawBlendImgTip: String = ""

    /**
     * 图片上传类型
     */
    private var uploadType = "ali"

    /**
     * 获取接口参数
     */
    fun loadDrawAllParamsNew(isEvent: Boolean = false) {
        // The error lambda is empty, so a failed fetch neither updates the cache nor posts the
        // channel; a checkDrawParams caller waiting on the channel then gets no signal.
        autoDispose(
            repository.loadDrawAllParamsNew()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        ).subscribe({
            val data = it.b()
            // Null data leaves any earlier cached params in place.
            if (data != null) {
                //将拉去的数据保存到本地
                AppContext.accessor.storageManager.drawMJParamsStorage()
                    .putEntity("data_draw_mj_params_new", data)
                // checkDrawParams passes true so that its listeners hear once the fresh params are
                // stored.
                if (isEvent) {
                    AIDrawLiveBus.channel("receiver_ai_draw_params_check")
                        .postValue(true)
                }
            }
        }, {})
    }

    /**
     * 检查本地是否已有绘画参数，没有则重新拉取
     */
    fun checkDrawParams(): Boolean {
        // The AIDrawParamsCache token supplies the generic type; a missing entry reads as null and
        // is treated like an entry whose MJ is empty.
        val data = AppContext.accessor.storageManager.drawMJParamsStorage()
            .getEntity("data_draw_mj_params_new", AIDrawParamsCache().type) as AIDrawParamsNewData?
        if ((data ?: AIDrawParamsNewData()).MJ.isEmpty()) {
            // Returning false means the ready signal will come later, and only if the fetch
            // succeeds with data.
            loadDrawAllParamsNew(true)
            return false
        }
        // Listeners on this channel are signalled on both paths: here at once, or after a
        // successful fetch.
        AIDrawLiveBus.channel("receiver_ai_draw_params_check").postValue(true)
        return true
    }

    /**
     * 获取默认提示词和自定义提示词
     */
    fun loadDrawPrompt() {
        autoDispose(
            repository.loadDrawPrompt()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        ).subscribe({
            // On failure or null data the stored prompt panel stays as it was.
            val data = it.b()
            if (data != null) {
                // 保存提示词面板数据，AIDrawBaseFragment 从 data_draw_mj_prompt 读取
                AppContext.accessor.storageManager.drawMJPromptStorage()
                    .putEntity("data_draw_mj_prompt", data)
            }
        }, {})
    }

    /**
     * 获取提示词提示
     */
    fun loadPromptTip(onResponse: (PromptTipData?) -> Unit) {
        // Errors call onResponse(null), the same value an empty result can give.
        autoDispose(
            repository.loadPromptTip()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        ).subscribe({ onResponse(it.b()) }, { onResponse(null) })
    }


    /**
     * With permission held the gallery opens at once; otherwise a dialog is shown whose positive
     * button only requests the permissions, and the gallery is not opened in this call, so a later
     * call finds them granted.
     */
    fun openPhotos(context: Fragment) {
        if (hasSDPermission()) {
            // Starting from the activity means the pick result arrives in the activity's
            // onActivityResult, not the fragment's.
            openGallery(context.requireActivity())
        } else {
            l.X0(context.requireContext()) {
                title = "提醒"
                message = "当您选择图片时，我们会申请访问您的图库权限"
                positiveListener = {
                    PermissionUtils.permission(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ).request()
                }
            }
        }
    }

    /**
     * 打开图库
     */
    fun openGallery(activity: Activity) {
        val intent = Intent(
            Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        )
        // The result handler must check request code 10001 to pick up the chosen image.
        activity.startActivityForResult(intent, 10001)
    }

    /**
     * 判断是否有sd卡读写权限
     */
    fun hasSDPermission(): Boolean {
        // True only when both read and write storage permissions are granted.
        return PermissionUtils.isGranted(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    /**
     * 判断是否拒绝了sd卡读写权限
     */
    fun isRefuseSDPermission(activity: Activity): Boolean {
        // shouldShowRequestPermissionRationale is false both before the first request and after a
        // "don't ask again" denial, so this returns true in both cases; only the write permission
        // is checked.
        return !ActivityCompat.shouldShowRequestPermissionRationale(
            activity,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    /**
     * 获取上传凭证
     */
    fun initUpload(
        context: Context,
        callback: UploadOSSCallback? = null,
        fromType: String = ""
    ) {
        // The storage type to request is chosen in order: explicit fromType, then the config's
        // draw_oss, then "ali"; for example, an empty fromType with draw_oss "aws" asks for S3
        // credentials.
        var start_type = fromType
        if (start_type.isEmpty()) {
            val configData = AppContext.accessor.storageManager.stableStorage().getEntity(
                "common_config", ConfigDataCacheC().type
            ) as ConfigData?

            if (configData != null) {
                start_type = configData.oss.draw_oss

                if (start_type.isEmpty()) {
                    start_type = "ali"
                }
            } else {
                start_type = "ali"
            }
        }

        // A network error reports initCallback(false); a success with null data calls no callback
        // at all.
        autoDispose(
            repository.getOSSInfo(start_type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        ).subscribe({
            val data = it.b()
            if (data != null) {
                // The server's returned type, not the requested one, sets uploadType, which later
                // uploads use to choose their uploader.
                uploadType = data.type
                if (data.type == "aws") {
                    S3UploadManager.getInstance().initialize(context, data)
                } else {
                    AliOssUploader.instance
                        .init(context, data)
                }
                // The reported success is the uploader's own initialized flag read after init, so
                // a failed init reports false.
                callback?.initCallback(
                    if (uploadType == "aws") {
                        S3UploadManager.getInstance().isInitialized
                    } else {
                        AliOssUploader.instance.isInitialized()
                    }
                )
            }
        }, { callback?.initCallback(false) })
    }

    /**
     * 上传图片
     */
    fun uploadImg(context: Context, uri: Uri, callback: UploadOSSCallback) {
        // Exceptions thrown before the hand-off are turned into uploadImgOnFailure with the
        // exception text.
        try {
            var displayName = ""
            // A null cursor or a null name column leaves displayName empty for the fallback below.
            val cursor = context.contentResolver.query(uri, null, null, null, null)
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    val columnIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    if (!cursor.isNull(columnIndex)) {
                        displayName = cursor.getString(columnIndex)
                    }
                }
                cursor.close()
            }

            if (displayName.isEmpty()) {
                // The fallback has a dot, so it takes the second branch below and becomes
                // md5(millis + mid) + ".jpg".
                displayName = System.currentTimeMillis().toString() + ".jpg"
            }

            // Only the last two dot segments count: "a.b.png" splits to [a, b, png] and becomes
            // md5("b" + mid) + ".png", the same as "x.b.png".
            val nameArr = displayName.split(".")
            // A name without a dot is hashed whole and gets the ".jpg" extension.
            displayName = if (nameArr.size < 2) {
                StringUtil.md5(displayName + AppContext.accessor.appDataSource.user().mid) + ".jpg"
            } else {
                StringUtil.md5(nameArr[nameArr.size - 2] + AppContext.accessor.appDataSource.user().mid) + "." + nameArr[nameArr.size - 1]
            }

            // uploadType is "ali" until initUpload has stored a server-returned type.
            val notInitialized = if (uploadType == "aws") {
                !S3UploadManager.getInstance().isInitialized
            } else {
                !AliOssUploader.instance.isInitialized()
            }
            if (notInitialized) {
                // An uninitialized uploader first fetches credentials, then uploads from the init
                // callback.
                uploadBeforeInit(context, displayName, uri, callback)
                return
            }
            // The S3 uploader has no token check; its credentials were checked by isInitialized.
            if (uploadType == "aws") {
                realUploadImg(context, displayName, uri, callback)
                return
            }
            // 上传oss的时候，检查token是否完备
            AliOssUploader.instance.checkToken(object : UploadOSSCallback {
                override fun checkTokenExpired(expired: Boolean) {
                    super.checkTokenExpired(expired)
                    if (expired) {
                        uploadBeforeInit(context, displayName, uri, callback)
                    } else {
                        realUploadImg(context, displayName, uri, callback)
                    }
                }
            })
        } catch (e: Exception) {
            callback.uploadImgOnFailure(e.toString())
        }
    }

    /**
     * 上传oss时如果凭证没初始化号，先init
     */
    private fun uploadBeforeInit(
        context: Context,
        displayName: String,
        uri: Uri,
        callback: UploadOSSCallback
    ) {
        // The caller's callback is not passed to initUpload, so it never sees initCallback; it
        // only gets the upload success or failure.
        initUpload(context, object : UploadOSSCallback {
            override fun initCallback(success: Boolean) {
                super.initCallback(success)
                if (success) {
                    realUploadImg(context, displayName, uri, callback)
                } else {
                    callback.uploadImgOnFailure("获取上传信息失败，请检查网络是否正常")
                }
            }
        })
    }

    /**
     * 开始上传图片
     */
    private fun realUploadImg(
        context: Context,
        imgName: String,
        uri: Uri,
        callback: UploadOSSCallback
    ) {
        // Runs on the IO dispatcher in viewModelScope, so it is cancelled when the ViewModel is
        // cleared; the http shortcut and the catch call the callback from this background thread.
        viewModelScope.launch(Dispatchers.IO) {
            val path = ""
            if (path.isNotEmpty()) {
                callback.uploadImgOnSuccess(UploadCallbackData(uri, path))
                return@launch
            }

            // A URI that is already a remote URL is reported as its own upload result without
            // compressing or uploading.
            if (uri.scheme == "http" || uri.scheme == "https") {
                callback.uploadImgOnSuccess(UploadCallbackData(uri, uri.toString()))
                return@launch
            }

            // Content URIs go through l.c1; any other scheme is taken as a file URI.
            val contentFile = if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
                l.c1(context, uri)
            } else {
                uri.toFile()
            }

            try {
                val newUri =
                    if (contentFile != null) {
                        // First compression pass; a null file or a null result falls back to the
                        // original URI.
                        val compressionPic = Compressor.compress(context, contentFile)
                        if (compressionPic != null) {
                            val compressionUri = Uri.fromFile(compressionPic) ?: uri
                            compressionUri
                        } else {
                            uri
                        }
                    } else {
                        uri
                    }

                // The second pass gets a spec only when maxImgSize is positive; both size fields
                // start at 0, so by default the spec is null. For example, maxImgLongSlide 2048
                // and maxImgSize 2000000 give CompressionSpec(2048, 2000000).
                val spec = if (maxImgSize > 0) {
                    CompressionSpec(maxImgLongSlide, maxImgSize)
                } else {
                    null
                }
                val compressionUri = imageCompression.compress(newUri, spec)

                // The upload key is the compressed file's name; toFile throws for a non-file URI,
                // which the catch reports as the generic failure.
                val newImgName = compressionUri.toFile().name
                if (uploadType == "aws") {
                    S3UploadManager.getInstance()
                        .upload(context, compressionUri, newImgName, callback)
                } else {
                    AliOssUploader.instance
                        .uploadImage(newImgName, compressionUri, callback)
                }
            } catch (e: Exception) {
                // Any exception in compression or in starting the upload collapses into one fixed
                // message.
                callback.uploadImgOnFailure("图片上传异常")
            }
        }
    }

    /**
     * 获取已经选择的图片数量
     */
    val selectedImgSize: Int get() {
        // Counts selected URIs whether or not their upload has finished.
        return drawSelectedImg.selectedList.size
    }

    /**
     * 是否所有上传的图片，都已经上传成功
     */
    fun isAllUploadSuc(): Boolean {
        // Compares sizes only: 3 selected with 2 URLs gives false, and none selected gives true.
        // Keys stay matched because URLs are stored only for selected URIs and removal clears
        // both.
        return drawSelectedImg.selectedList.size == drawSelectedImg.httpList.size
    }

    fun isUploading(): Boolean {
        // Tracked apart from selection: addUploadingImg before work starts and delUploadingImg
        // when it ends keep this accurate.
        return drawSelectedImg.uploadingList.isNotEmpty()
    }

    /**
     * 添加上传/压缩图片的uri
     */
    fun addUploadingImg(uri: Uri) {
        drawSelectedImg.uploadingList.add(uri)
    }

    /**
     * 已经上传完成图片队列中，删除这个正在上传的图片uri
     */
    fun delUploadingImg(uri: Uri) {
        drawSelectedImg.uploadingList.remove(uri)
    }

    /**
     * 追加图片
     */
    fun addSelectedHttpImg(imgUri: Uri, httpImgUrl: String) {
        // A result for a URI removed while it was uploading is dropped, so httpList never holds
        // keys outside selectedList.
        if (drawSelectedImg.selectedList.contains(imgUri)) {
            drawSelectedImg.httpList[imgUri] = httpImgUrl
        }
    }

    /**
     * 添加图片的引用列表
     */
    fun addSelectedImgQuote(imgUri: Uri, quoteList: List<String>) {
        // Stores a mutable copy and replaces any earlier list; unlike addSelectedHttpImg it does
        // not check that the URI is selected.
        drawSelectedImg.quoteList[imgUri] = quoteList.toMutableList()
    }

    /**
     * 添加需要上传的图片uri
     */
    fun addSelectedImg(uri: Uri) {
        drawSelectedImg.selectedList.add(uri)
    }

    /**
     * 删除需要上传的图片uri
     */
    fun delSelectedImg(uri: Uri) {
        // Clears the URI from selection, URLs and quotes; uploadingList is left alone, so an
        // in-flight upload still counts for isUploading until delUploadingImg.
        drawSelectedImg.selectedList.remove(uri)
        drawSelectedImg.httpList.remove(uri)
        drawSelectedImg.quoteList.remove(uri)
    }

    fun createLoadingMessage(): DrawMessage {
        // The "local_" prefix marks an id made on the client; the placeholder is not a user
        // message and has no session yet.
        return DrawMessage(
            message_id = "local_" + l.f0(System.currentTimeMillis()),
            session_id = "",
            is_user_message = false
        )
    }

    /**
     * 创建新消息
     * @param msgTxt 提示词
     * @param selectedImg 选中的图片
     */
    fun createSendMessage(msgTxt: String, selectedImg: List<String>): DrawMessage {
        val urlImgList = mutableListOf<ImgUrlData>()
        // Each URL is wrapped in ImgUrlData in the given order alongside the prompt text.
        for (img in selectedImg) {
            urlImgList.add(ImgUrlData(img))
        }
        val content = ContentData(urls = urlImgList, text = msgTxt)
        val msg = DrawMessage(
            message_id = "local_" + l.f0(System.currentTimeMillis()),
            session_id = "",
            is_user_message = true,
            content = content
        )

        return msg
    }

    /**
     * 删除绘画图片
     */
    fun delDrawImg(id: Int, onResponse: (SimpleResponse?) -> Unit) {
        // Errors give onResponse(null), as in the other callback wrappers below.
        autoDispose(repository.delDrawImg(AIDrawImgDelPostRequest(id))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()))
            .subscribe({ onResponse(it.b()) }, { onResponse(null) })
    }

    /**
     * 绘画置顶
     */
    fun drawStick(sessionId: String, stick: Boolean, onResponse: (SimpleResponse?) -> Unit) {
        autoDispose(repository.drawStick(AIDrawStickPostRequest(sessionId, stick))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()))
            .subscribe({ onResponse(it.b()) }, { onResponse(null) })
    }

    /**
     * 绘画改名
     */
    fun modifyDrawName(
        sessionId: String,
        title: String,
        onResponse: (SimpleResponse?) -> Unit
    ) {
        autoDispose(repository.drawModifyName(AIDrawModifyNamePostRequest(sessionId, title))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()))
            .subscribe({ onResponse(it.b()) }, { onResponse(null) })
    }

    /**
     * 删除绘画
     */
    fun drawDel(sessionId: String, onResponse: (SimpleResponse?) -> Unit) {
        autoDispose(repository.drawDel(AIDrawDelPostRequest(sessionId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()))
            .subscribe({ onResponse(it.b()) }, { onResponse(null) })
    }

    /**
     * 获取绘画消息
     */
    fun loadDrawMsg(
        sessionId: String,
        modelId: Int,
        exampleType: String,
        title: String,
        cursor: String,
        onResponse: (DrawMessageData?) -> Unit
    ) {
        // Pages are fetched by cursor, with the page size fixed at 100.
        autoDispose(repository.loadDrawMsg(
            AIDrawLoadMsgPostRequest(sessionId, modelId, exampleType, title, cursor, 100))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()))
            .subscribe(
                { onResponse(it.b()) },
                { onResponse(null) }
            )
    }

    //收藏绘画
    fun favoriteDraw(
        favorite: Boolean,
        id: Int,
        messageId: String,
        onResponse: (SimpleResponse?) -> Unit
    ) {
        // Arguments are positional and in a different order from the parameters: id, favorite,
        // then messageId.
        autoDispose(repository.favoriteDraw(AIDrawFavoritePostRequest(id, favorite, messageId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()))
            .subscribe({ onResponse(it.b()) }, { onResponse(null) })
    }

    fun loadHistoryDraw(
        keyword: String,
        cursor: String = "",
        onResponse: (AIDrawHistoryData?) -> Unit
    ) {
        // History is paged by cursor with 100 items per page; an empty cursor is the default.
        autoDispose(repository.loadHistoryDraw(AIDrawHistoryPostRequest(keyword, cursor, 100))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()))
            .subscribe(
                { onResponse(it.b()) },
                { onResponse(null) }
            )
    }

    fun loadWorksDraw(
        keyword: String,
        cursor: String = "",
        messageId: String = "",
        favorite: Boolean,
        onResponse: (AIDrawWorksData?) -> Unit
    ) {
        // favorite and messageId travel together as the DrawQuery filter.
        autoDispose(
            repository.loadWorksDraw(
                AIDrawWorksPostRequest(
                    keyword,
                    cursor,
                    100,
                    DrawQuery(favorite, messageId)
                )
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        ).subscribe(
            { onResponse(it.b()) },
            { onResponse(null) }
        )
    }

    /**
     * 图片绘画
     */
    fun drawImg(
        drawType: String,
        modelId: Int,
        sessionId: String,
        imgUrl: List<String>,
        srefImgUrls: List<String>,
        crefImgUrls: List<String>,
        inputText: String,
        checkPromptIds: List<Int>,
        checkParams: CheckParams? = null,
        checkParamsNew: List<CheckParamsNew>,
        drawBlendImgDimensions: String = "",
        fastModel: Boolean = false,
        onResponse: (DrawMessage) -> Unit
    ) {
        // Arguments are positional and ordered unlike the parameters (drawType third, fastModel
        // before drawBlendImgDimensions), so changing the request constructor needs this list
        // changed too.
        autoDispose(
            repository.drawImg(
                AIDrawImgPostRequest(
                    modelId,
                    sessionId,
                    drawType,
                    imgUrl,
                    srefImgUrls,
                    crefImgUrls,
                    inputText,
                    checkPromptIds,
                    checkParams,
                    checkParamsNew,
                    fastModel,
                    drawBlendImgDimensions
                )
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        ).subscribe(
            // An empty body gives an empty DrawMessage (no message_id); errors keep their code.
            { onResponse(it.f(DrawMessage())) },
            DrawImgErrorCallback(onResponse)
        )
    }

    /**
     * 图片绘画操作按钮
     */
    fun btnDrawImg(
        sessionId: String,
        messageId: String,
        buttonKey: String,
        inPaint: InPaint? = null,
        upscale: UpscaleData,
        fastModel: Boolean = false,
        onResponse: (DrawMessage) -> Unit
    ) {
        // A null inPaint is replaced by a default InPaint(), so the request always carries one.
        autoDispose(
            repository.btnDrawMsg(AIBtnDrawImgPostRequest(messageId,
                sessionId,
                buttonKey,
                inPaint ?: InPaint(),
                upscale, fastModel))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        ).subscribe(
            // An empty body gives an empty DrawMessage (no message_id); errors keep their code.
            { onResponse(it.f(DrawMessage())) },
            DrawImgErrorCallback(onResponse)
        )
    }

    /**
     * 加速
     */
    fun drawSpeed(messageId: String, onResponse: (SimpleResponse?) -> Unit) {
        // Unlike the other calls, the raw messageId goes to the repository without a request
        // object.
        autoDispose(
            repository.drawSpeed(messageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        ).subscribe(
            { onResponse(it.b()) },
            { onResponse(null) }
        )
    }

    /**
     * 获取图片信息
     */
    fun getImgInfo(messageId: String, onResponse: (AIDrawImgInfoData?) -> Unit) {
        autoDispose(
            repository.getImgInfo(AIDrawGetImgInfoPostRequest(messageId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        ).subscribe({ onResponse(it.b()) }, { onResponse(null) })
    }

    /**
     * 初始化配置数据
     */
    fun initConfigData() {
        // With no stored config, bottomWaitTip stays empty and waitingShowTime stays 0.
        val mc = AppContext.accessor.storageManager.stableStorage().getEntity(
            "common_config", ConfigDataCacheA().type
        ) as ConfigData?
        if (mc != null) {
            bottomWaitTip = mc.draw.wait_tip
            waitingShowTime = mc.draw.waiting_show_time
        }
    }

    /**
     * 初始化配置数据
     */
    fun initTaskConfig() {
        // With no stored config, taskLimitContent stays the empty builder.
        val mc = AppContext.accessor.storageManager.stableStorage().getEntity(
            "common_config", ConfigDataCacheB().type
        ) as ConfigData?
        if (mc != null) {
            // For a limit of 3 the text reads "当前只能有3个进行中的任务" with the "3" in bold green.
            val limit = mc.taskConfig.draw.limit
            val builder = SpannableStringBuilder()
            builder.append("当前只能有")
            val limitSS = SpannableString(limit.toString())
            // Both spans cover the whole number; only the bold span states exclusive bounds.
            limitSS.setSpan(
                ForegroundColorSpan(Color.parseColor("#23B08D")),
                0,
                limitSS.length,
                0
            )
            limitSS.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                limitSS.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            builder.append(limitSS)
            builder.append("个进行中的任务")
            taskLimitContent = builder
        }
    }

    /**
     * 更新接口次数
     */
    fun updateImgCount(modelId: Int, count: Int = 0) {
        // The user object is changed in place and then saved back.
        val user = AppContext.accessor.appDataSource.user()
        user.subscriptions?.getRemainByModelId(modelId)?.also {
            // A negative stored count is left unchanged; otherwise it is replaced by count.
            if (it.remainCount < 0) {
                return
            }
            it.remainCount = count
            // Clamps at zero: count 2 stores 2, count -3 stores 0.
            if (it.remainCount < 0) {
                it.remainCount = 0
            }
            AppContext.accessor.appDataSource.saveUser(user)
        }
    }

    //region 缓存
    class ConfigDataCacheA : TypeToken<ConfigData>()

    /**
     * These TypeToken subclasses exist so that their type carries the full generic type into
     * getEntity.
     */
    class AIDrawParamsCache : TypeToken<AIDrawParamsNewData>()

    /**
     * ConfigDataCacheA, B and C all describe ConfigData, so any one of them gives the same type.
     */
    class ConfigDataCacheB : TypeToken<ConfigData>()

    class ConfigDataCacheC : TypeToken<ConfigData>()
    //endregion
}
