/*
 * Funnels the AI chat network calls through one class, which holds no state beyond the injected
 * AIChatApi. Most methods build a request object or key-value map, call the matching AIChatApi
 * endpoint and pass the result through optionalExtractor to return a Flowable. sendMsgStream
 * instead posts straight through OkHttp. It feeds the reply to a StreamCallBack line by line and
 * returns the Call so the caller can cancel it. getOSSInfo first reads cached common config to
 * pick the storage type it requests.
 */
package com.calnovio.mainapp.aichat.data

import cn.belnoro.android.l
import com.android.sdk.cache.k
import com.aliyun.upload.OSSUploadData
import com.app.base.AppContext
import com.app.base.data.DataContext
import com.app.base.data.api.SimpleResponse
import com.blankj.utilcode.util.GsonUtils
import com.calnovio.library.net.rxjava.optionalExtractor
import com.calnovio.mainapp.aichat.net.StreamHttpUtil
import com.calnovio.mainapp.data.model.ConfigData
import d.e.a.a.a.a.a
import dagger.hilt.android.scopes.ActivityScoped
import io.reactivex.Flowable
import java.io.BufferedReader
import java.io.IOException
import javax.inject.Inject
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * Hilt gives each activity its own instance, so one activity's repository is never shared with
 * another.
 */
@ActivityScoped
class AIChatRepository @Inject constructor(
    private val chatApi: AIChatApi,
) {
    /**
     * Receives streamed reply lines from sendMsgStream; OkHttp invokes these on its worker thread,
     * not the caller's, so UI work needs a thread switch.
     */
    interface StreamCallBack {
        fun onStreamLine(result: String)
        fun onStreamError(error: String)
        /**
         * The default no-op lets implementers ignore cancellation; it fires only when the call
         * fails with the exact "Canceled" IOException text.
         */
        fun onStreamCancel() {}
    }

    fun loadMsg(request: AIChatLoadMsgPostRequest): Flowable<a<MessageData>> {
        return chatApi.loadMsg(request).optionalExtractor()
    }

    fun loadHistoryChat(request: AIChatHistoryPostRequest): Flowable<a<AIChatHistoryData>> {
        return chatApi.loadHistory(request).optionalExtractor()
    }

    fun chatModifyName(request: AIChatModifyNamePostRequest): Flowable<a<SimpleResponse>> {
        return chatApi.modifyName(request).optionalExtractor()
    }

    fun chatCancel(request: AIChatCancelPostRequest): Flowable<a<SimpleResponse>> {
        return chatApi.chatCancel(request).optionalExtractor()
    }

    fun chatPlay(msgId: String, voiceId: Int): Flowable<a<SimpleResponse>> {
        return chatApi.chatPlay(
            mapOf(
                "msg_id" to msgId,
                "voice_id" to voiceId
            )
        ).optionalExtractor()
    }

    fun chatSpeed(sessionId: String): Flowable<a<SimpleResponse>> {
        return chatApi.chatSpeed(
            mapOf(
                "session_id" to sessionId
            )
        ).optionalExtractor()
    }

    fun voiceList(): Flowable<a<List<VoiceRoleData>>> {
        return chatApi.voiceList(mapOf()).optionalExtractor()
    }

    fun chatSpeech(
        prompt: String,
        sessionId: String,
        seqId: String,
        voiceId: Int,
        modelId: Int,
        fastModel: Boolean = false
    ): Flowable<a<AudioData>> {
        val data = AIChatSendData(10000, prompt, 0)
        // Besides the arguments, every speech request carries fixed values: network access off,
        // temperature 0.5 and ty 0.
        return chatApi.chatSpeech(
            mapOf(
                "fast_model" to fastModel,
                "model_id" to modelId,
                "session_id" to sessionId,
                "seq_id" to seqId,
                "data" to data,

                "is_connect_to_network" to false,
                "temperature" to 0.5f,

                "ty" to 0,
                "voice_id" to voiceId,
            )
        ).optionalExtractor()
    }

    fun cancelChatSpeech(seqId: String): Flowable<a<SimpleResponse>> {
        return chatApi.cancelChatSpeech(
            mapOf("seq_id" to seqId)
        ).optionalExtractor()
    }

    fun speechSpeed(sessionId: String): Flowable<a<SimpleResponse>> {
        return chatApi.speechSpeed(
            mapOf("seq_id" to sessionId)
        ).optionalExtractor()
    }

    fun sendMsg(request: AIChatSendPostRequest): Flowable<a<MessageData>> {
        return chatApi.sendMsg(request).optionalExtractor()
    }

    fun sendMsgStream(request: AIChatSendPostRequest, callback: StreamCallBack): Call {
        // Picks the endpoint from sendType: 0 creates, 1 modifies, 2 and 3 retry, and any other
        // value, e.g. 7, falls back to create.
        val sendUrl = when (request.sendType) {
            0 -> "${DataContext.baseApiUrl()}aimoss/chat/v2/create"
            1 -> "${DataContext.baseApiUrl()}aimoss/chat/v2/modify"
            2, 3 -> "${DataContext.baseApiUrl()}aimoss/chat/v2/retry"
            else -> "${DataContext.baseApiUrl()}aimoss/chat/v2/create"
        }
        // GsonUtils serializes the request to a JSON string; l.e0 combines it with the URL into
        // the request handed to newCall.
        val jsonParams = GsonUtils.toJson(request)

        val requestBody = l.e0(sendUrl, jsonParams)
        // A fresh client is built from the shared StreamHttpUtil builder on every send; enqueue
        // returns at once and the reply is handled later.
        val call = StreamHttpUtil.httpClientBuilder.build().newCall(requestBody)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                timber.log.Timber.e("this===response onFailure:$e")
                // Cancellation is recognized only by this exact string; cancelling the returned
                // Call lands here and is reported as onStreamCancel, not as an error.
                if (e.toString() == "java.io.IOException: Canceled") {
                    callback.onStreamCancel()
                } else {
                    callback.onStreamError(e.toString())
                }
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                // Unsuccessful codes go to the else branch; a successful response with a null body
                // fires no callback at all.
                if (response.isSuccessful) {
                    timber.log.Timber.e("this===response.isSuccessful")
                    response.body?.let {
                        val bufferedReader = BufferedReader(it.charStream())
                        var line: String?
                        // 解析内容
                        while (bufferedReader.readLine().also { line = it } != null) {
                            line?.run {
                                // 去除前缀
                                if (isNotEmpty()) {
                                    val trimString = if (startsWith("data:")) {
                                        // Drops "data:" and the spaces after it, so both
                                        // "data: {\"a\":1}" and "data:{\"a\":1}" become "{\"a\":1}".
                                        substring(5).trimStart()
                                    } else {
                                        this
                                    }
                                    callback.onStreamLine(trimString)
                                }
                            }
                        }
                        bufferedReader.close()
                    }
                } else {
                    // 401 时不回调
                    if (response.code == 401) {
                        return
                    }
                    // Any other failing status reports its HTTP status message as the error text.
                    callback.onStreamError(response.message ?: "error")
                }
            }
        })
        // Returned before any data arrives; it is the caller's only handle for cancelling the
        // stream.
        return call
    }

    fun getOSSInfo(): Flowable<a<OSSUploadData>> {
        // Reads the cached common_config entry and casts it to a nullable ConfigData.
        val type = AppContext.storageManager().stableStorage()
            .getEntity("common_config", object : k<ConfigData>() {}.type) as ConfigData?
        val chatOss = type?.let {
            timber.log.Timber.e("this===chat_oss==${it.oss.chat_oss}")
            if (it.oss.chat_oss.isNotEmpty()) {
                it.oss.chat_oss
            } else "ali"
        } ?: "ali"
        return chatApi.getAliOSSInfo(
            mapOf(
                "type" to chatOss
            )
        ).optionalExtractor()
    }

    fun chatDefaultGuide(): Flowable<a<AIChatDefaultGuide>> {
        return chatApi.chatDefaultGuide(
            mapOf()
        ).optionalExtractor()
    }

    /**
     * Defaults ask for 4 recommendations with ty 0; both are sent unchanged.
     */
    fun chatRecommend(limit: Int = 4, ty: Int = 0): Flowable<a<ArrayList<AIChatRecommend>>> {
        return chatApi.chatRecommend(
            mapOf(
                "limit" to limit,
                "ty" to ty
            )
        ).optionalExtractor()
    }

    fun chatDel(request: AIChatDelPostRequest): Flowable<a<SimpleResponse>> {
        return chatApi.delChat(request).optionalExtractor()
    }

    fun chatStick(request: AIChatStickPostRequest): Flowable<a<SimpleResponse>> {
        return chatApi.stickChat(request).optionalExtractor()
    }

    fun deleteSessionMessages(ty: Int): Flowable<a<Any>> {
        return chatApi.deleteSessionMessages(mapOf("ty" to ty)).optionalExtractor()
    }

    fun getPrompt(request: AIChatGetPromptPostRequest): Flowable<a<PromptData>> {
        return chatApi.getPrompt(request).optionalExtractor()
    }
}
