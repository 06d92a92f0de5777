/*
 * Retrofit declarations for the AI chat service, in which every method POSTs a body to a path
 * relative to the client's base URL. They cover sending and cancelling messages, pinning, deleting
 * and renaming chats, loading messages and history, voice and speech conversion and speeds, OSS
 * upload authorization, recommendations and prompts. Every method except sendMsgStream returns a
 * Flowable of HttpResult, so its request runs only when subscribed. sendMsgStream takes the same
 * request type as sendMsg but returns a raw Call whose @Streaming body is not buffered. The caller
 * reads the text/event-stream response incrementally and must close it.
 */
package com.calnovio.mainapp.aichat.data

import com.aliyun.upload.OSSUploadData
import com.app.base.data.api.HttpResult
import com.app.base.data.api.SimpleResponse
import io.reactivex.Flowable
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Streaming

interface AIChatApi {

    /**
     * 获取默认Card卡片
     */
    @POST("aimoss/card/cards/new/chat")
    fun chatDefaultGuide(@Body params:Map<String, Any>): Flowable<HttpResult<AIChatDefaultGuide>>

    /**
     * 发起聊天
     */
    @POST("aimoss/chat/send_msg")
    fun sendMsg(@Body request: AIChatSendPostRequest): Flowable<HttpResult<MessageData>>


    /**
     * 主动停止传输
     */
    @POST("aimoss/chat/cancel")
    fun chatCancel(@Body request: AIChatCancelPostRequest): Flowable<HttpResult<SimpleResponse>>

    /**
     * Chat的置顶功能
     */
    @POST("aimoss/chat/stick")
    fun stickChat(@Body request: AIChatStickPostRequest): Flowable<HttpResult<SimpleResponse>>

    /**
     * Chat的删除功能
     */
    @POST("aimoss/chat/delete")
    fun delChat(@Body request: AIChatDelPostRequest): Flowable<HttpResult<SimpleResponse>>


    /**
     * Chat的修改名称功能
     */
    @POST("aimoss/chat/title")
    fun modifyName(@Body request: AIChatModifyNamePostRequest): Flowable<HttpResult<SimpleResponse>>

    /**
     * Chat加载消息列表-loadMsg
     */
    @POST("aimoss/chat/list_msg")
    fun loadMsg(@Body request: AIChatLoadMsgPostRequest): Flowable<HttpResult<MessageData>>

    /**
     * 以流的方式发起聊天
     */
    @Headers("Accept: text/event-stream", "Cache-control: no-cache")
    @Streaming
    @POST("aimoss/chat/create_chat_stream")
    fun sendMsgStream(@Body request: AIChatSendPostRequest): Call<ResponseBody>

    /**
     * 更新文字转语音速度
     */
    @POST("aimoss/chat/speed")
    fun chatSpeed(@Body params:Map<String, Any>): Flowable<HttpResult<SimpleResponse>>

    /**
     * 由文字到语音
     */
    @POST("aimoss/chat/v2/msg_to_voice")
    fun chatPlay(@Body params:Map<String, Any>): Flowable<HttpResult<SimpleResponse>>

    /**
     * 语音转换为文字
     */
    @POST("aimoss/speech/submit")
    fun chatSpeech(@Body params:Map<String, Any>): Flowable<HttpResult<AudioData>>


    /**
     * 获取语音角色列表
     */
    @POST("voice/list")
    fun voiceList(@Body params:Map<String, Any>): Flowable<HttpResult<List<VoiceRoleData>>>

    /**
     * 取消
     */
    @POST("aimoss/speech/cancel")
    fun cancelChatSpeech(@Body params:Map<String, Any>): Flowable<HttpResult<SimpleResponse>>

    /**
     * 获取OSS上传授权信息
     */
    @POST("account/oss/authorize/v2")
    fun getAliOSSInfo(@Body params:Map<String, @JvmSuppressWildcards Any>):Flowable<HttpResult<OSSUploadData>>


    /**
     * 语音速度
     */
    @POST("aimoss/speech/speed")
    fun speechSpeed(@Body params:Map<String, Any>):Flowable<HttpResult<SimpleResponse>>

    /**
     * 获取对话历史记录列表
     */
    @POST("aimoss/chat/history")
    fun loadHistory(@Body request: AIChatHistoryPostRequest): Flowable<HttpResult<AIChatHistoryData>>

    /**
     * 推荐列表
     */
    @POST("aimoss/chat/recommend")
    fun chatRecommend(@Body params:Map<String, Any>): Flowable<HttpResult<ArrayList<AIChatRecommend>>>


    /*
    清空对话
     */
    @POST("aimoss/conversations/delete")
    fun deleteSessionMessages(@Body params:Map<String, Any>): Flowable<HttpResult<Any>>


    /**
     * 获取Prompt
     */
    @POST("aimoss/chat/prompt")
    fun getPrompt(@Body request: AIChatGetPromptPostRequest): Flowable<HttpResult<PromptData>>

}
