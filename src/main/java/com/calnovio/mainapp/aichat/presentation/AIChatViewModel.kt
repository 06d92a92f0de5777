/*
 * Backs an AI chat screen by holding per-screen state and wrapping repository, uploader,
 * permission and local database calls behind callbacks. Most server calls follow one pattern: the
 * repository Rx stream is subscribed on the io scheduler, observed on the main thread and passed
 * through autoDispose, and a null payload or an error becomes an empty default object handed to
 * the callback. Model capabilities are looked up on each call in the cached "common_config" entry.
 * For uploads, uploadFile picks a name and checks the active uploader, initUpload fills in OSS
 * info when needed, and realUploadFile optionally processes and compresses images before handing
 * them to S3UploadManager or AliOssUploader. Uploaded URLs collected in selectedFile then feed
 * sendMsgStream and createMessage when a request is multimodal.
 */
package com.calnovio.mainapp.aichat.presentation

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.OpenableColumns
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.net.toFile
import androidx.fragment.app.FragmentActivity
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.viewModelScope
import cn.belnoro.android.AppContextHolder
import com.aliyun.upload.UploadCallbackData
import com.aliyun.upload.UploadOSSCallback
import com.android.base.app.mvvm.RxViewModel
import com.app.base.AppContext
import com.app.base.data.api.SimpleResponse
import com.app.base.data.app.AppDataSource
import com.app.base.upload.img.compression.CompressionSpec
import com.app.base.upload.img.compression.UploadImageCompression
import com.google.gson.reflect.TypeToken
import com.lib.upload.oss.AliOssUploader
import com.lib.upload.transfer.S3UploadManager
import com.calnovio.common.permission.PermissionRequester
import com.calnovio.library.net.exception.ApiErrorException
import com.calnovio.mainapp.aichat.data.AIChatCancelPostRequest
import com.calnovio.mainapp.aichat.data.AIChatDefaultGuide
import com.calnovio.mainapp.aichat.data.AIChatDelPostRequest
import com.calnovio.mainapp.aichat.data.AIChatGetPromptPostRequest
import com.calnovio.mainapp.aichat.data.AIChatHistoryData
import com.calnovio.mainapp.aichat.data.AIChatHistoryPostRequest
import com.calnovio.mainapp.aichat.data.AIChatLoadMsgPostRequest
import com.calnovio.mainapp.aichat.data.AIChatModifyNamePostRequest
import com.calnovio.mainapp.aichat.data.AIChatRecommend
import com.calnovio.mainapp.aichat.data.AIChatRepository
import com.calnovio.mainapp.aichat.data.AIChatSelectedFileCardItemData
import com.calnovio.mainapp.aichat.data.AIChatSelectedImgData
import com.calnovio.mainapp.aichat.data.AIChatSendData
import com.calnovio.mainapp.aichat.data.AIChatSendPostRequest
import com.calnovio.mainapp.aichat.data.AIChatStickPostRequest
import com.calnovio.mainapp.aichat.data.AssistantData
import com.calnovio.mainapp.aichat.data.AudioData
import com.calnovio.mainapp.aichat.data.ItemsData
import com.calnovio.mainapp.aichat.data.Message
import com.calnovio.mainapp.aichat.data.MessageData
import com.calnovio.mainapp.aichat.data.PromptData
import com.calnovio.mainapp.aichat.data.VoiceRoleData
import com.calnovio.mainapp.aichat.db.AIChatDbManager
import com.calnovio.mainapp.data.model.ChatCat
import com.calnovio.mainapp.data.model.ConfigData
import imagefile.util.ImageFileProcessor
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.util.Logger
import okhttp3.Call

/**
 * Dependencies come in through the Hilt ViewModelInject constructor; appDataSource is public,
 * while the repository and image compressor are used only inside this class.
 */
class AIChatViewModel @ViewModelInject constructor(
    val appDataSource: AppDataSource,
    private val repository: AIChatRepository,
    private val imageCompression: UploadImageCompression
) : RxViewModel() {
    /**
     * sendMsgStream does not read this field, because its own sendType parameter has the same name
     * and shadows it.
     */
    var sendType = 0
    /**
     * Copied into every AIChatSendData built by sendMsg and sendMsgStream; nothing here changes
     * it, so callers must set it before sending.
     */
    var seq = 0

    /**
     * Set only by initConfigData from chat.waiting_show_time; it stays 0 when no config is cached.
     */
    var waitingShowTime = 0
    var assistantData: AssistantData? = null
    /**
     * sendMsgStream takes its own lastMsgId parameter, which shadows this field, so the request
     * never reads the field directly.
     */
    var lastMsgId = ""

    /**
     * Used as the ty of every Message that createMessage builds.
     */
    var fromTyValue = 1
    /**
     * Kept in step with each message's isSelected flag by updateSelectedMsgIds; membership uses
     * Message equality through contains and remove.
     */
    private var allSelectedMsg = mutableListOf<Message>()

    /**
     * Sent as the request content type and stored on local messages only when the call is
     * multimodal; otherwise an empty string is used instead.
     */
    var content_type = "text"
    /**
     * Holds three collections keyed by Uri: selectedList for chosen files, uploadingList for
     * uploads in flight, and httpList mapping each uploaded Uri to its remote URL.
     */
    var selectedFile = AIChatSelectedImgData()

    /**
     * Reads the cached config each time it is called; when nothing is cached, waitingShowTime
     * keeps whatever value it already had.
     */
    fun initConfigData() {
        val configData = AppContext.accessor.getStorageManager().stableStorage()
            .getEntity<ConfigData?>("common_config", object : TypeToken<ConfigData>() {}.type)
        configData?.let {
            waitingShowTime = it.chat.waiting_show_time
        }
    }

    /** Config (template) cards shown at the top of a new chat, collected by addDefaultConfigMsg. */
    val defaultConfigMsgs = mutableListOf<ChatCat>()

    /** Collects the cached ChatCat templates stored under key whose ty matches. */
    fun addDefaultConfigMsg(key: String, ty: Int) {
        val cats = AppContext.accessor.getStorageManager().stableStorage()
            .getEntity<List<ChatCat>?>(key, object : TypeToken<List<ChatCat>>() {}.type)
        // The contains check uses ChatCat equality, so calling again with the same key and ty
        // appends nothing new; a missing or empty cache entry leaves the list unchanged.
        cats?.filter { it.ty == ty && !defaultConfigMsgs.contains(it) }?.let { defaultConfigMsgs.addAll(it) }
    }

    /**
     * Replaces the whole holder rather than clearing it, so selection, in-flight uploads and URLs
     * are all dropped together; afterwards isUploading is false and isAllUploadSuc is true (0
     * equals 0).
     */
    fun resetUploadInfo() {
        selectedFile = AIChatSelectedImgData()
    }

    fun addSelectedHttpImg(imgUri: Uri, httpImgUrl: String) {
        // A URL is recorded only while its Uri is still selected, so an upload that finishes after
        // delSelectedFile removed the Uri is dropped instead of leaving an orphan URL.
        if (selectedFile.selectedList.contains(imgUri)) {
            selectedFile.httpList[imgUri] = httpImgUrl
        }
    }

    /**
     * Mirrors the message's isSelected flag: a selected message is added once, with no duplicates,
     * and an unselected one is removed if present.
     */
    fun updateSelectedMsgIds(itemMsg: Message) {
        val curLists = allSelectedMsg
        if (itemMsg.isSelected) {
            if (!curLists.contains(itemMsg)) {
                curLists.add(itemMsg)
            }
        } else {
            if (curLists.contains(itemMsg)) {
                curLists.remove(itemMsg)
            }
        }
    }

    /**
     * Builds a new list on every read. Ids that are empty or start with "local_" (the prefix
     * createMessage gives client-built messages) are skipped; for example, selected ids "a1",
     * "local_99" and "" yield only ["a1"].
     */
    val allSelectedMsgIds: MutableList<String>
        get() {
            val ids = mutableListOf<String>()
            allSelectedMsg.forEach {
                if (!it.msg_id.isEmpty() && !it.msg_id.startsWith("local_")) {
                    ids.add(it.msg_id)
                }
            }
            return ids
        }

    /**
     * Pair each call with delUploadingFile when the upload ends, or isUploading stays true.
     */
    fun addUploadingFile(uri: Uri) {
        selectedFile.uploadingList.add(uri)
    }

    fun delUploadingFile(uri: Uri) {
        selectedFile.uploadingList.remove(uri)
    }

    fun addSelectedImg(uri: Uri) {
        selectedFile.selectedList.add(uri)
    }

    /**
     * Removes both the selection and any URL so selectedUrls and isAllUploadSuc stay consistent
     * with what is still selected.
     */
    fun delSelectedFile(uri: Uri) {
        selectedFile.selectedList.remove(uri)
        selectedFile.httpList.remove(uri)
    }

    val selectedFileSize: Int
        get() = selectedFile.selectedList.size

    /**
     * Returns a fresh list of the httpList values in the map's iteration order; only URLs for
     * uploads that completed through addSelectedHttpImg appear.
     */
    val selectedUrls: MutableList<String>
        get() {
            val urls = mutableListOf<String>()
            if (selectedFile.httpList.isNotEmpty()) {
                for ((_, value) in selectedFile.httpList) {
                    urls.add(value)
                }
            }
            return urls
        }

    /**
     * True while any Uri remains in uploadingList, so it depends on callers balancing
     * addUploadingFile and delUploadingFile.
     */
    val isUploading: Boolean
        get() = !selectedFile.uploadingList.isEmpty()


    /**
     * Compares counts only: 3 selected with 3 URLs gives true, 3 selected with 2 URLs gives false,
     * and an empty selection gives true.
     */
    val isAllUploadSuc: Boolean
        get() = selectedFile.selectedList.size == selectedFile.httpList.size

    /**
     * A success without data yields a default PromptData. On error, the callback runs only from
     * inside the handleApiError lambda and carries the error code and message.
     */
    fun getPrompt(
        ty: Int,
        items: List<ItemsData>,
        onResponse: (PromptData) -> Unit
    ) {
        // The items are copied into a new mutable list for the request body.
        val reqData = AIChatGetPromptPostRequest(ty, items.toMutableList())

        autoDispose(
            repository.getPrompt(reqData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        ).subscribe(
            Consumer { response ->
                val data = response.orNull()
                data?.let {
                    onResponse.invoke(data)
                    return@Consumer
                }
                onResponse.invoke(PromptData())
            },
            Consumer { ex: Throwable ->
                AppContextHolder.handleApiError(ex as? ApiErrorException) { code: Int,message: String ->
                    when (code) {
                        else -> onResponse.invoke(PromptData(errorCode = code, errorMsg = message))
                    }
                }
            }
        )

    }

    /**
     * Requests a page of 100 messages after cursor. Both an empty payload and any error give an
     * empty MessageData, so callers cannot tell a failure from an empty page.
     */
    fun loadMsg(sessionId: String, cursor: String, onResponse: (MessageData) -> Unit) {
        val reqData = AIChatLoadMsgPostRequest(sessionId, cursor, 100)

        autoDispose(
            repository.loadMsg(reqData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        ).subscribe(
            Consumer { response ->
                val data = response.orNull()
                data?.let {
                    onResponse.invoke(data)
                    return@Consumer
                }
                onResponse.invoke(MessageData())
            },
            Consumer { ex: Throwable ->
                AppContextHolder.handleApiError(ex as? ApiErrorException) { code: Int,message: String ->
                    when (code) {
                        else -> onResponse.invoke(MessageData())
                    }
                }
            }
        )

    }

    /**
     * Same paging pattern as loadMsg, with 100 entries per page and filtering by keyword; errors
     * collapse to an empty AIChatHistoryData.
     */
    fun loadHistoryChat(keyword: String, cursor: String, onResponse: (AIChatHistoryData) -> Unit) {
        val reqData = AIChatHistoryPostRequest(keyword, cursor, 100)

        autoDispose(
            repository.loadHistoryChat(reqData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        ).subscribe(
            Consumer { response ->
                val data = response.orNull()
                data?.let {
                    onResponse.invoke(data)
                    return@Consumer
                }
                onResponse.invoke(AIChatHistoryData())
            },
            Consumer { ex: Throwable ->
                AppContextHolder.handleApiError(ex as? ApiErrorException) { code: Int,message: String ->
                    when (code) {
                        else -> onResponse.invoke(AIChatHistoryData())
                    }
                }
            }
        )

    }

    /**
     * Non-streaming send. The error branch always invokes onResponse, then lowers the local
     * remaining count for modelId through updateTxtCount.
     */
    fun sendMsg(
        ty: Int,
        prompt: String,
        limit: Int,
        modelId: Int,
        session_id: String,
        onResponse: (MessageData) -> Unit
    ) {
        Logger.debug("sendMsg===seq===${seq}")
        val sendData = AIChatSendData(limit, prompt, seq)
        val reqData = AIChatSendPostRequest(
            ty = ty,
            data = sendData,
            model_id = modelId,
            session_id = session_id
        )
        autoDispose(
            repository.sendMsg(  reqData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        ).subscribe(
            Consumer { response ->
                val data = response.orNull()
                data?.let {
                    onResponse.invoke(data)
                    return@Consumer
                }
                onResponse.invoke(MessageData())

            },
            Consumer { ex: Throwable ->
                var errCode = -1
                var errMsg = ""
                AppContextHolder.handleApiError(ex as? ApiErrorException) { code: Int,message: String ->
                    errCode = code
                    errMsg = message
                }
                onResponse.invoke(MessageData(errorCode = errCode, errorMsg = errMsg))
                //扣除本地使用次数
                updateTxtCount(modelId)
            }
        )
    }

    /**
     * Streaming send. Output arrives through callback rather than a return value, and the OkHttp
     * Call is passed to reqCall so the caller can hold or cancel it.
     */
    fun sendMsgStream(
        sendType: Int = 0,
        ty: Int,
        prompt: String,
        limit: Int,
        modelId: Int,
        session_id: String,
        fast_model: Boolean = false,
        callback: AIChatRepository.StreamCallBack,
        temperature: Float = 0f,
        isConnectNetwork: Boolean = false,
        isMultimodal: Boolean = false,
        lastMsgId: String = "",
        reqCall: (Call) -> Unit = {}
    ) {
        // The URL snapshot is taken when the method is called, so uploads must already be recorded
        // in httpList; URLs added later are not sent.
        val urls = selectedUrls
        val sendData = AIChatSendData(limit, prompt, seq)
        Logger.debug("<<<<<<<<<<<<<isMultimodal=$isMultimodal size=${urls.size}")
        val curModelId = modelId
        // With isMultimodal false, content_type is an empty string and urls is left unset even
        // when files are selected.
        sendData.content_type = if (isMultimodal) content_type else ""
        if (isMultimodal) {
            sendData.urls = urls
        }
        val reqData = AIChatSendPostRequest(
            fast_model,
            ty,
            sendData,
            curModelId,
            session_id,
            temperature,
            isConnectNetwork,
            sendType,
            lastMsgId
        )
        // The repository call runs on the IO dispatcher, so reqCall is invoked on a background
        // thread, not the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            val call = repository.sendMsgStream(  reqData, callback)
            reqCall.invoke(call)
        }
    }

    //保存消息到本地数据库
    fun saveMessageToDB(data: Message) {
        // Transient UI flags are cleared before saving, so a reloaded message does not come back
        // selected, loading, playing or waiting.
        data.isSelectState = false
        data.isSelected = false
        data.isLoadingMsg = false
        data.isPlayVoiceIng = false
        data.waiting = false
        data.speeding = false
        // Creates the AIChatDbManager singleton on first use; every database helper below repeats
        // this step before calling into the manager.
        if (AIChatDbManager.getInstance() == null) {
            synchronized(AIChatDbManager::class.java) {
                AIChatDbManager.setInstance(AIChatDbManager())
            }
        }
        AIChatDbManager.getInstance()!!.saveMessage(data)
    }

    /**
     * Saves the list as given; unlike saveMessageToDB, it does not reset the UI flags first.
     */
    fun saveMessagesToDB(data: List<Message>) {
        if (AIChatDbManager.getInstance() == null) {
            synchronized(AIChatDbManager::class.java) {
                AIChatDbManager.setInstance(AIChatDbManager())
            }
        }
        AIChatDbManager.getInstance()!!.saveMessages(data)
    }

    fun updateMessagesToDB(data: Message) {
        if (AIChatDbManager.getInstance() == null) {
            synchronized(AIChatDbManager::class.java) {
                AIChatDbManager.setInstance(AIChatDbManager())
            }
        }
        AIChatDbManager.getInstance()!!.updateMessage(data)
    }

    /**
     * Results are delivered through callBack rather than returned.
     */
    fun loadLocalMsg(
        sessionId: String, callBack: AIChatDbManager.Callback2<List<Message>>

    ) {
        if (AIChatDbManager.getInstance() == null) {
            synchronized(AIChatDbManager::class.java) {
                AIChatDbManager.setInstance(AIChatDbManager())
            }
        }
        AIChatDbManager.getInstance()!!.loadMessagesBySessionId(sessionId, callBack)
    }

    /**
     * Reports through callBack whether the session has any stored messages.
     */
    fun hasLocalData(
        sessionId: String, callBack: AIChatDbManager.Callback2<Boolean>
    ) {
        if (AIChatDbManager.getInstance() == null) {
            synchronized(AIChatDbManager::class.java) {
                AIChatDbManager.setInstance(AIChatDbManager())
            }
        }
        AIChatDbManager.getInstance()!!.hasLocalData(sessionId, callBack)
    }


    fun delMessageFromDB(data: List<Message>) {
        if (AIChatDbManager.getInstance() == null) {
            synchronized(AIChatDbManager::class.java) {
                AIChatDbManager.setInstance(AIChatDbManager())
            }
        }
        AIChatDbManager.getInstance()!!.deleteMessages(data)
    }

    /**
     * Offline, it returns without calling resp. Errors are ignored too, so resp is only ever
     * called with true.
     */
    fun deleteSessionMessages(ty: Int, resp: (Boolean) -> Unit) {
        if (!AppContext.accessor.getAppContext().isConnected()) {
            return
        }
        autoDispose(
            repository.deleteSessionMessages(ty)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()))
            .subscribe(
                Consumer { resp.invoke(true) }, Consumer { _: Throwable -> }
            )
    }


    /**
     * Each read builds a new received message through createMessage, with a fresh local_ id.
     */
    val tipSubscriptionContentMessage: Message
        /**
         * 创建 "订阅" 的消息体
         */
        get() = createMessage("你的试用提问次数已用完，点击解锁无限使用次数。", false, false)
    /**
     * Each read builds a received placeholder whose content is a single space and whose
     * isLoadingMsg is true.
     */
    val loadingContentMessage: Message
        /**
         * 创建 "载入loading中" 的消息体
         */
        get() = createMessage(" ", false, true)

    /**
     * Builds a client-side Message with empty session_id. Its msg_id starts with "local_" followed
     * by the formatted current time, which keeps it out of allSelectedMsgIds.
     */
    fun createMessage(
        msgTxt: String,
        isSend: Boolean = true,
        isLoadingMsg: Boolean = false,
        isMultimodal: Boolean = false
    ): Message {
        val sendMsgId: String
        val revMsgId: String
        // A sent message uses the user id as fuid, or "is_send_msg" when the user id is empty.
        // A received message puts the user id, possibly empty, in tuid.
        if (isSend) {
            val userId = AppContext.accessor.getAppDataSource().user().user_id
            sendMsgId = if (userId.isEmpty()) "is_send_msg" else userId
            revMsgId = ""
        } else {
            revMsgId = AppContext.accessor.getAppDataSource().user().user_id
            sendMsgId = ""
        }
        val curTime = AppContextHolder.formatTimestamp(System.currentTimeMillis())
        return Message(
            msg_id = "local_$curTime",
            ty = fromTyValue,
            content = msgTxt,
            fuid = sendMsgId,
            tuid = revMsgId,
            session_id = "",
            isLoadingMsg = isLoadingMsg,
            content_type = if (isMultimodal) content_type else "",
            urls = if (isMultimodal) selectedUrls else emptyList()
        )
    }


    /**
     * Compares the uploadOSS of the first config entry for each model id. When neither id is
     * listed, both lookups give null, so the result is true; without config or text models, it is
     * false.
     */
    fun isSameOSS(modelId: Int, newModelId: Int): Boolean {
        val configData = AppContext.accessor.getStorageManager().stableStorage()
            .getEntity<ConfigData>("common_config", object : TypeToken<ConfigData>() {}.type)

        if (configData != null && !configData.models.text.isNullOrEmpty()) {
            val uploadOSS = configData.models.text
                .asSequence()
                .firstOrNull { it.modelId == modelId }?.uploadOSS
            val uploadOSS1 = configData.models.text
                .asSequence()
                .firstOrNull { it.modelId == newModelId }?.uploadOSS
            return uploadOSS == uploadOSS1
        }
        return false
    }

    /**
     * Takes the flag from the first text model whose id matches; an unknown id, missing config or
     * empty list gives false. canFile, canPic and canConnectNetwork follow the same rule.
     */
    fun canThink(modelId: Int): Boolean {
        val configData = AppContext.accessor.getStorageManager().stableStorage()
            .getEntity<ConfigData>("common_config", object : TypeToken<ConfigData>() {}.type)

        if (configData != null && !configData.models.text.isNullOrEmpty()) {
            return configData.models.text
                .asSequence()
                .firstOrNull { it.modelId == modelId }?.canThink ?: false
        }
        return false
    }

    fun canFile(modelId: Int): Boolean {
        val configData = AppContext.accessor.getStorageManager().stableStorage()
            .getEntity<ConfigData>("common_config", object : TypeToken<ConfigData>() {}.type)

        if (configData != null && !configData.models.text.isNullOrEmpty()) {
            return configData.models.text
                .asSequence()
                .firstOrNull { it.modelId == modelId }?.canFile ?: false
        }
        return false
    }

    fun canPic(modelId: Int): Boolean {
        val configData = AppContext.accessor.getStorageManager().stableStorage()
            .getEntity<ConfigData>("common_config", object : TypeToken<ConfigData>() {}.type)

        if (configData != null && !configData.models.text.isNullOrEmpty()) {
            return configData.models.text
                .asSequence()
                .firstOrNull { it.modelId == modelId }?.canPic ?: false
        }
        return false
    }

    fun canConnectNetwork(modelId: Int): Boolean {
        val configData = AppContext.accessor.getStorageManager().stableStorage()
            .getEntity<ConfigData?>("common_config", object : TypeToken<ConfigData>() {}.type)
        if (configData != null && !configData.models.text.isNullOrEmpty()) {
            return configData.models.text
                .asSequence()
                .firstOrNull { it.modelId == modelId }?.canConnectNetwork ?: false
        }
        return false
    }

    /**
     * Same lookup as useIntegralChat, but it searches the voice model list instead of the text
     * model list.
     */
    fun useIntegralVoice(modelId: Int): Boolean {
        val configData = AppContext.accessor.getStorageManager().stableStorage()
            .getEntity<ConfigData?>("common_config", object : TypeToken<ConfigData>() {}.type)
        if (configData != null && !configData.models.voice.isNullOrEmpty()) {
            val filter = configData.models.voice.asSequence()
                .firstOrNull { it.modelId == modelId }?.useIntegral ?: false
            return filter
        }
        return false
    }

    fun useIntegralChat(modelId: Int): Boolean {
        val configData = AppContext.accessor.getStorageManager().stableStorage()
            .getEntity<ConfigData?>("common_config", object : TypeToken<ConfigData>() {}.type)
        if (configData != null && !configData.models.text.isNullOrEmpty()) {
            val filter = configData.models.text
                .asSequence()
                .firstOrNull { it.modelId == modelId }?.useIntegral ?: false
            return filter
        }
        return false
    }

    /**
     * 更新免费试用剩余提问次数
     */
    fun updateTxtCount(modelId: Int = 1, remainCount: Int = -1) {
        val curUser = AppContext.accessor.getAppDataSource().user()
        val subscriptions = curUser.subscriptions
        if (null != subscriptions) {
            val remainByModelId = subscriptions.getRemainByModelId(modelId)
            if (null != remainByModelId) {
                if (remainCount >= 0) {
                    remainByModelId.remainCount = remainCount
                } else {
                    if (remainByModelId.remainCount > 0) {
                        remainByModelId.remainCount = remainByModelId.remainCount - 1
                    }
                }
                AppContext.accessor.getAppDataSource().saveUser(curUser)
            }
        }


    }

    /**
     * Any value other than "aws" routes uploads to AliOssUploader. initUpload overwrites this with
     * the type returned by the server.
     */
    var uploadType = "ali"

    fun setModelUploadType(uploadType: String) {
        this.uploadType = uploadType
    }

    /**
     * Falls back to "aws" when there is no config or no matching model; uploadType itself defaults
     * to "ali", so the two defaults differ.
     */
    fun getUploadOSS(modelId: Int): String {
        val configData = AppContext.accessor.getStorageManager().stableStorage()
            .getEntity<ConfigData?>("common_config", object : TypeToken<ConfigData>() {}.type)

        if (configData != null && !configData.models.text.isNullOrEmpty()) {
            return configData.models.text
                .asSequence()
                .firstOrNull { it.modelId == modelId }?.uploadOSS ?: "aws"
        }
        return "aws"
    }

    /**
     * Resolves a file name, makes sure the selected uploader is ready, then hands off to
     * realUploadFile; the result reaches callback asynchronously.
     */
    fun uploadFile(context: Context, data: AIChatSelectedFileCardItemData, callback: UploadOSSCallback) {
        try {
            var fileName = ""
            // The name comes from the content provider's DISPLAY_NAME column of the first row,
            // when that row exists and the value is not null.
            val cursor = context.contentResolver.query(data.fileUri, null, null, null, null)
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    val displayNameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    if (!cursor.isNull(displayNameIndex)) {
                        fileName = cursor.getString(displayNameIndex)
                    }
                }
                cursor.close()
            }
            // An empty name falls back to the current time in milliseconds; otherwise it is
            // trimmed and spaces become hyphens, so " my photo.jpg" becomes "my-photo.jpg".
            fileName = if (fileName.isEmpty()) {
                System.currentTimeMillis().toString()
            } else{
                fileName.trim().replace(" ", "-")
            }
            // The readiness check follows uploadType, so it must match the uploader that
            // initUpload set up.
            val isInitialized = if (uploadType == "aws") {
                S3UploadManager.getInstance().isInitialized
            } else {
                AliOssUploader.instance.isInitialized()
            }
            // An uninitialized uploader is set up first through uploadBeforeInit, which uploads
            // only if initialization succeeds.
            if (!isInitialized) {
                //没有初始化，也需要上传，先做初始化
                uploadBeforeInit(context, fileName, data, callback)
            } else {
                // Token expiry is checked through AliOssUploader for Ali uploads only; S3 uploads
                // go straight out. An expired token re-runs initUpload before uploading.
                if (uploadType == "aws") realUploadFile(uploadType, context, fileName, data, callback)
                else AliOssUploader.instance.checkToken(object : UploadOSSCallback {
                    // An expired token goes through initUpload again before uploading; a valid one
                    // uploads straight away.
                    override fun checkTokenExpired(isExpired: Boolean) {
                        super.checkTokenExpired(isExpired)
                        if (isExpired) {
                            uploadBeforeInit(context, fileName, data, callback)
                        } else {
                            realUploadFile(uploadType, context, fileName, data, callback)
                        }
                    }
                })
            }
        } catch (e: Exception) {
            // This catch covers only the synchronous steps above, such as the provider query;
            // failures inside the launched coroutine are reported from realUploadFile.
            callback.uploadImgOnFailure(e.toString())
        }
    }

    /**
     * Runs on the IO dispatcher. Files whose type is not 1 are uploaded unchanged under fileName,
     * while type 1 files are processed and compressed first and then uploaded under the compressed
     * file's own name.
     */
    private fun realUploadFile(
        uploadType: String, context: Context, fileName: String, fileData: AIChatSelectedFileCardItemData,
        callback: UploadOSSCallback
    ) {
        Logger.debug("this==uploadType==$uploadType")
        viewModelScope.launch(Dispatchers.IO) {
            if ("".isNotEmpty()) {
                callback.uploadImgOnSuccess(UploadCallbackData(fileData.fileUri, ""))
                return@launch
            }
            //类型不为1的文件不压缩，直接上传
            if (fileData.type != 1) {
                if (uploadType == "aws") {
                    S3UploadManager.getInstance().upload(context, fileData.fileUri, fileName, callback)
                } else {
                    AliOssUploader.instance.uploadImage(fileName, fileData.fileUri, callback)
                }
                return@launch
            }
            var oldFile: File? = null
            // A content Uri is converted to a File through uriToFile; any other scheme is treated
            // as a file Uri by toFile.
            if ("content" == fileData.fileUri.scheme) {
                oldFile = AppContextHolder.uriToFile(context, fileData.fileUri)
            } else {
                oldFile = fileData.fileUri.toFile()
            }
            try {
                var inputFile = fileData.fileUri
                // The processed file replaces the input only when processing returns a non-null
                // file; otherwise the original Uri goes to compression.
                if (oldFile != null) {
                    val file = ImageFileProcessor(context).process(oldFile!!)
                    if (file != null) {
                        inputFile = Uri.fromFile(file) ?: fileData.fileUri
                    }
                }
                // A spec is built only when maxImgSize is positive; with the default 0, compress
                // receives null.
                val compressionSpec: CompressionSpec? = if (maxImgSize > 0) {
                    CompressionSpec(maxImgLongSlide, maxImgSize)
                } else {
                    null
                }
                val compressFile = imageCompression.compress(inputFile, compressionSpec)
                // The upload uses the compressed file's name rather than the fileName resolved in
                // uploadFile.
                val uploadFileName = compressFile.toFile().name
                if (uploadType == "aws") {
                    S3UploadManager.getInstance().upload(context, compressFile, uploadFileName, callback)
                } else {
                    AliOssUploader.instance.uploadImage(uploadFileName, compressFile, callback)
                }
            } catch (e: Exception) {
                // Any failure while processing, compressing or starting the upload is reported
                // with this fixed message instead of the exception text.
                callback.uploadImgOnFailure("图片上传异常")
            }
        }
    }

    /**
     * realUploadFile reads uploadType after initUpload has replaced it with the server's type, so
     * the upload goes to the uploader that was just initialized.
     */
    private fun uploadBeforeInit(context: Context, fileName: String, data: AIChatSelectedFileCardItemData, callback: UploadOSSCallback) {
        initUpload(context, object : UploadOSSCallback {
            override fun initCallback(isInit: Boolean) {
                super.initCallback(isInit)
                if (isInit) {
                    realUploadFile(uploadType, context, fileName, data, callback)
                } else {
                    callback.uploadImgOnFailure("获取上传信息失败，请检查网络是否正常")
                }
            }
        })
    }

    /**
     * Both values start at 0, which leaves CompressionSpec unset; callers must assign them before
     * uploading to enable compression limits.
     */
    var maxImgSize: Long = 0L
    var maxImgLongSlide = 0

    //初始化上传信息
    fun initUpload(context: Context, callback: UploadOSSCallback? = null) {
        autoDispose(
            repository.getOSSInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))
            .subscribe(
                Consumer { response ->
                    val uploadInfo = response.orNull()
                    uploadInfo?.let {
                        uploadType = uploadInfo.type
                        if (uploadInfo.type == "aws") {
                            S3UploadManager.getInstance().initialize(context, uploadInfo)
                        } else {
                            AliOssUploader.instance.init(context, uploadInfo)
                        }
                        callback?.initCallback(
                            if (uploadType == "aws") {
                                S3UploadManager.getInstance().isInitialized
                            } else {
                                AliOssUploader.instance.isInitialized()
                            }
                        )
                    }
                }, Consumer { _: Throwable -> callback?.initCallback(false) }
            )
    }

    /**
     * Checks only the current grant state of RECORD_AUDIO and does not prompt the user.
     */
    fun isOpenRecodePermission(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED

    fun requestRecordVoicePermission(activity: FragmentActivity, callback: PermissionRequester.ResultCallback) {
        PermissionRequester.requestFromActivity(activity, arrayOf(Manifest.permission.RECORD_AUDIO), callback)
    }

    /**
     * shouldShowRequestPermissionRationale is false both before the first request and after a
     * permanent denial, so this returns true in both cases.
     */
    fun isRefuseRecodePermission(activity: Activity): Boolean = !(ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.RECORD_AUDIO))

    //停止语音
    fun cancelChatSpeech(seqId: String, callback: (Boolean) -> Unit) {
        autoDispose(
            repository.cancelChatSpeech(seqId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()),
        ).subscribe(
            Consumer { callback.invoke(true) }, Consumer { _: Throwable -> callback.invoke(false) },
        )
    }

    /**
     * Null payloads and errors both give a default SimpleResponse, so callers must inspect its
     * fields to detect failure; chatDel, chatStick and chatCancelCur follow the same rule.
     */
    fun modifyChatName(sessionId: String, title: String, onResponse: (SimpleResponse) -> Unit) {
        val reqData = AIChatModifyNamePostRequest(sessionId, title)
        autoDispose(
            repository.chatModifyName(reqData).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()),
        ).subscribe(
            Consumer { response -> onResponse.invoke(response.orNull() ?: SimpleResponse()) },
            Consumer { _: Throwable -> onResponse.invoke(SimpleResponse()) },
        )
    }

    /**
     * Errors and empty payloads both give an empty list.
     */
    fun chatRecommend(limit: Int, ty: Int, onResponse: (List<AIChatRecommend>) -> Unit) {
        autoDispose(
            repository.chatRecommend(limit, ty)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()),
        ).subscribe(
            Consumer { response -> onResponse.invoke(response.orNull() ?: ArrayList()) },
            Consumer { _: Throwable -> onResponse.invoke(ArrayList()) },
        )
    }

    fun chatDel(sessionId: String, onResponse: (SimpleResponse) -> Unit) {
        val reqData = AIChatDelPostRequest(sessionId)
        autoDispose(
            repository.chatDel(reqData).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()),
        ).subscribe(
            Consumer { response -> onResponse.invoke(response.orNull() ?: SimpleResponse()) },
            Consumer { _: Throwable -> onResponse.invoke(SimpleResponse()) },
        )
    }

    /**
     * Falls back to a default AIChatDefaultGuide on null data or error.
     */
    fun chatDefaultGuide(onResponse: (AIChatDefaultGuide) -> Unit) {
        autoDispose(
            repository.chatDefaultGuide().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()),
        ).subscribe(
            Consumer { response -> onResponse.invoke(response.orNull() ?: AIChatDefaultGuide()) },
            Consumer { _: Throwable -> onResponse.invoke(AIChatDefaultGuide()) },
        )
    }

    fun chatStick(sessionId: String, stick: Boolean, onResponse: (SimpleResponse) -> Unit) {
        val reqData = AIChatStickPostRequest(sessionId, stick)
        autoDispose(
            repository.chatStick(reqData).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()),
        ).subscribe(
            Consumer { response -> onResponse.invoke(response.orNull() ?: SimpleResponse()) },
            Consumer { _: Throwable -> onResponse.invoke(SimpleResponse()) },
        )
    }

    /**
     * The repository takes its arguments in a different order from this method: content,
     * sessionId, seqId, voiceId, modelId, fastModel. Errors go to ChatSpeechErrorHandler, which
     * receives onResponse.
     */
    fun chatSpeech(content: String, modelId: Int, seqId: String, sessionId: String, voiceId: Int, fastModel: Boolean = false, onResponse: (AudioData) -> Unit) {
        autoDispose(
            repository.chatSpeech(content, sessionId, seqId, voiceId, modelId, fastModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()),
        ).subscribe(
            Consumer { response -> onResponse.invoke(response.orNull() ?: AudioData()) },
            ChatSpeechErrorHandler<Throwable>(onResponse),
        )
    }

    /**
     * Errors go to ChatSpeedErrorHandler with onResponse; chatPlay and speechSpeed use the same
     * handler.
     */
    fun chatSpeed(sessionId: String, onResponse: (SimpleResponse) -> Unit) {
        autoDispose(
            repository.chatSpeed(sessionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()),
        ).subscribe(
            Consumer { response -> onResponse.invoke(response.orNull() ?: SimpleResponse()) },
            ChatSpeedErrorHandler<Throwable>(onResponse),
        )
    }

    fun chatPlay(msgId: String, voiceId: Int, onResponse: (SimpleResponse) -> Unit) {
        autoDispose(
            repository.chatPlay(msgId, voiceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()),
        ).subscribe(
            Consumer { response -> onResponse.invoke(response.orNull() ?: SimpleResponse()) },
            ChatSpeedErrorHandler<Throwable>(onResponse),
        )
    }

    fun speechSpeed(seqId: String, onResponse: (SimpleResponse) -> Unit) {
        autoDispose(
            repository.speechSpeed(seqId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()),
        ).subscribe(
            Consumer { response -> onResponse.invoke(response.orNull() ?: SimpleResponse()) },
            ChatSpeedErrorHandler<Throwable>(onResponse),
        )
    }

    fun chatCancelCur(sessionId: String, onResponse: (SimpleResponse) -> Unit) {
        val reqData = AIChatCancelPostRequest(sessionId)
        autoDispose(
            repository.chatCancel(reqData).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()),
        ).subscribe(
            Consumer { response -> onResponse.invoke(response.orNull() ?: SimpleResponse()) },
            Consumer { _: Throwable -> onResponse.invoke(SimpleResponse()) },
        )
    }

    /**
     * A null payload or an error gives the caller an empty list.
     */
    fun voiceList(onResponse: (List<VoiceRoleData>) -> Unit) {
        val cosInfos = repository.voiceList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        autoDispose(cosInfos).subscribe(
            Consumer { response -> onResponse.invoke(response.orNull() ?: ArrayList()) },
            Consumer { _: Throwable -> onResponse.invoke(ArrayList()) },
        )
    }
}
