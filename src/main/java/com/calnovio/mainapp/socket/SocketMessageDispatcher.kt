/*
 * Receives raw WebSocket JSON and turns each message into a typed payload posted to the LiveBus
 * that owns its feature. onMessage parses the WSBaseData envelope and chooses a dispatch method by
 * head.service. Each dispatch method then chooses by head.interface_type, parses the body into a
 * model class, and calls postValue, so observers get it on the main thread. Messages that fail to
 * parse are logged and dropped. connect opens the shared WebSocketManager connection only for a
 * logged-in user whose socket is not already open.
 */
package com.calnovio.mainapp.socket

import android.content.Context
import com.app.base.AppContext
import com.app.base.data.DataContext
import com.app.base.data.utils.JsonUtils
import com.app.base.socket.WebSocketManager
import com.app.base.socket.listener.MessageListener
import com.blankj.utilcode.util.AppUtils
import com.calnovio.mainapp.aichat.data.MsgAudioData
import com.calnovio.mainapp.aichat.data.MsgStreamData
import com.calnovio.mainapp.aichat.i.ChatLiveBus
import com.calnovio.mainapp.aidraw.data.DrawMessage
import com.calnovio.mainapp.aidraw.f.AIDrawLiveBus
import com.calnovio.mainapp.aimusic.data.AIMusicItemData
import com.calnovio.mainapp.aimusic.livebus.AIMusicLiveBus
import com.calnovio.mainapp.aivideo.bus.AIVideoBus
import com.calnovio.mainapp.aivideo.data.AIVideoItemData
import com.calnovio.mainapp.event.AppEventBus
import com.calnovio.mainapp.websocket.data.AIChatTitleData
import com.calnovio.mainapp.websocket.data.AIDrawTitleData
import com.calnovio.mainapp.websocket.data.ConfigModelChangeData
import com.calnovio.mainapp.websocket.data.WSBaseData

/**
 * Being a Kotlin object, one dispatcher instance serves every connection that registers it as its
 * MessageListener.
 */
object SocketMessageDispatcher : MessageListener {
    override fun onMessage(msgJson: String) {
        try {
            // An empty message is dropped without logging.
            if (msgJson.isNotEmpty()) {
                val wsMsgBaseData = JsonUtils.fromJson(msgJson, WSBaseData::class.java)
                if (wsMsgBaseData == null) {
                    timber.log.Timber.e("this===onReceiveNewMessage解析异常")
                    return
                } else {
                    timber.log.Timber.e("this===onReceiveNewMessage===$msgJson")
                    // Messages with the "sys" service are accepted but ignored, and any unknown
                    // service is only logged.
                    when (wsMsgBaseData.head.service) {
                        "config" -> this.dispatchConfig(wsMsgBaseData)
                        "sys" -> {
                        }
                        "chat" -> this.dispatchChat(wsMsgBaseData)
                        "draw" -> this.dispatchDraw(wsMsgBaseData)
                        "music" -> this.dispatchMusic(wsMsgBaseData)
                        "video" -> this.dispatchVideo(wsMsgBaseData)
                        "speech" -> {
                            timber.log.Timber.e("===WS_MSG_SERVICE_AI_SPEECH==")
                            this.dispatchSpeech(wsMsgBaseData)
                        }
                        else -> timber.log.Timber.e("this===onReceiveNewMessage==不支持的消息类型")
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception from parsing or from a dispatch method is logged and swallowed here,
            // so a malformed message never escapes onMessage.
            timber.log.Timber.e("this===onReceiveNewMessage解析异常")
        }

    }

    @JvmStatic
    fun connect(context: Context) {
        // A user who is not logged in gets no manager created and no connection attempt.
        if (AppContext.appDataSource.userLogined()) {
            if (WebSocketManager.instance == null) {
                synchronized(WebSocketManager::class.java) {
                    // The shared manager is created once, and later calls reuse the existing
                    // instance.
                    WebSocketManager.instance = WebSocketManager()
                }
            }
            // Calling connect while the socket is open does nothing, so repeated calls do not open
            // extra connections.
            if (!WebSocketManager.instance!!.isSocketOpen) {
                if (WebSocketManager.instance == null) {
                    synchronized(WebSocketManager::class.java) {
                        WebSocketManager.instance = WebSocketManager()
                    }
                }
                // A null token is sent as an empty string, and the numeric mid is sent as text
                // together with the app version name.
                WebSocketManager.instance!!.connect(
                    context,
                    DataContext.webSocketURL(),
                    AppContext.appDataSource.user().token ?: "",
                    AppContext.appDataSource.user().mid.toString(),
                    AppUtils.getAppVersionName()
                )
            }
        }
    }

    private fun dispatchChat(data: WSBaseData) {
        val head = data.head
        // Only session-title changes are handled, and every other chat interface type is ignored
        // without logging.
        when (head.interface_type) {
            "push_session_title_change" -> {
                val payload = JsonUtils.fromJson(
                    data.body,
                    AIChatTitleData::class.java
                )
                if (payload == null) {
                    timber.log.Timber.e("this===WS_MSG_INTERFACE_TYPE_AI_CHAT_TITLE")
                } else {
                    ChatLiveBus.mutableLiveData<Any>("receiver_ai_chat_title")
                        .postValue(payload)
                }
            }
        }
    }

    private fun dispatchDraw(data: WSBaseData) {
        val head = data.head
        // Unlike the chat, music and video dispatchers, this one logs interface types it does not
        // recognise.
        when (head.interface_type) {
            "push_create_status" -> {
                val message =
                    JsonUtils.fromJson(data.body, DrawMessage::class.java)
                if (message == null) {
                    timber.log.Timber.e("this===WS_MSG_INTERFACE_TYPE_CREATE_STATUS解析异常")
                } else {
                    AIDrawLiveBus.mutableLiveData<Any>("receiver_ai_draw_progress").postValue(message)
                }
            }
            "push_session_tile_change" -> {
                val payload = JsonUtils.fromJson(
                    data.body,
                    AIDrawTitleData::class.java
                )
                if (payload == null) {
                    timber.log.Timber.e("this===WS_MSG_INTERFACE_TYPE_CREATE_STATUS解析异常")
                } else {
                    AIDrawLiveBus.mutableLiveData<Any>("receiver_ai_draw_title")
                        .postValue(payload)
                }
            }
            else -> timber.log.Timber.e("this===parseAIDrawMsg==不支持的绘画消息类型")
        }
    }

    private fun dispatchMusic(data: WSBaseData) {
        val head = data.head
        when (head.interface_type) {
            "push_create_music_status" -> {
                val payload = JsonUtils.fromJson(
                    data.body,
                    AIMusicItemData::class.java
                )
                if (payload == null) {
                    timber.log.Timber.e("this===WS_MSG_INTERFACE_TYPE_AI_MUSIC_CREATE_STATUS")
                } else if (payload.status != 0) {
                    AIMusicLiveBus.mutableLiveData<Any>("receiver_ai_music_create_progress")
                        .postValue(payload)
                }
            }
        }
    }

    private fun dispatchVideo(data: WSBaseData) {
        val head = data.head

        when (head.interface_type) {
            "push_create_video_status" -> {

                val payload = JsonUtils.fromJson(
                    data.body,
                    AIVideoItemData::class.java
                )
                if (payload == null) {
                    timber.log.Timber.e("this===WS_MSG_INTERFACE_TYPE_AI_VIDEO_CREATE_STATUS")
                } else if (payload.status != 0) {
                    AIVideoBus.mutableLiveData<Any>("receiver_ai_video_create_progress").postValue(payload)
                }
            }
        }
    }

    private fun dispatchSpeech(data: WSBaseData) {
        val head = data.head
        when (head.interface_type) {
            "audio_result" -> {
                val payload = JsonUtils.fromJson(
                    data.body,
                    MsgStreamData::class.java
                )
                if (payload == null) {
                    timber.log.Timber.e("this===parseAISpeechMsg解析异常")
                } else {
                    // The envelope's seq_id is copied into the nested audio object before posting,
                    // but only when qa_result, a and audio are all non-null; otherwise the payload
                    // is posted unchanged.
                    payload.qa_result?.a?.audio?.seq_id = head.seq_id
                    // The speech stream result goes to ChatLiveBus under this key, and observers
                    // of that key receive MsgStreamData.
                    ChatLiveBus.mutableLiveData<Any>("receiver_ai_draw_img_detail_favorite").postValue(payload)
                }
            }
            "text_to_audio_result" -> {
                val payload = JsonUtils.fromJson(
                    data.body,
                    MsgAudioData::class.java
                )
                if (payload == null) {
                    timber.log.Timber.e("this===parseAISpeechMsg解析异常")
                } else {
                    ChatLiveBus.mutableLiveData<Any>("receiver_ai_chat_audio")
                        .postValue(payload)
                }
            }
        }
    }

    private fun dispatchConfig(data: WSBaseData) {
        val head = data.head
        // Only text_model_change is handled; every other config interface type is ignored.
        if ("text_model_change" == head.interface_type) {
            val configModelChangeData = JsonUtils.fromJson(
                data.body, ConfigModelChangeData::class.java
            )
            if (configModelChangeData == null) {
                timber.log.Timber.e("this===parseConfigMsg")
            } else {
                // Only the change field is posted, not the whole parsed body, so observers receive
                // that value directly.
                AppEventBus.mutableLiveData<Any>("receive_config_model_change")
                    .postValue(configModelChangeData.change)
            }
        }
    }
}
