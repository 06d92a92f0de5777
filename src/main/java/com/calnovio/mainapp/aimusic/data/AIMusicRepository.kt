/*
 * Wraps the music API for the AI music screens: most methods pass a parameter map or an empty
 * request to one AIMusicApi call and run the result through optionalExtractor, giving callers a
 * Flowable of OptionalResult. getOSSInfo first reads the cached common config to choose the
 * storage type it asks for. sendMusicStream bypasses that API and opens a streaming HTTP call,
 * choosing the endpoint and body from the stream type and feeding each received line to a
 * MusicStreamCallBack. The returned Call is the caller's handle for cancelling that stream.
 */
package com.calnovio.mainapp.aimusic.data

import cn.belnoro.android.buildRequest
import com.aliyun.upload.OSSUploadData
import com.app.base.AppContext
import com.app.base.data.DataContext
import com.app.base.data.api.SimpleResponse
import com.android.sdk.cache.TypeHolder
import com.blankj.utilcode.util.GsonUtils
import com.calnovio.library.net.rxjava.optionalExtractor
import com.calnovio.mainapp.aichat.net.StreamHttpUtil
import com.calnovio.mainapp.aidraw.data.PromptTipData
import com.calnovio.mainapp.data.model.ConfigData
import com.calnovio.mainapp.data.model.EmptyRequest
import optional.OptionalResult
import dagger.hilt.android.scopes.ActivityScoped
import logging.Logger
import io.reactivex.Flowable
import java.io.BufferedReader
import java.io.IOException
import javax.inject.Inject
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * Hilt gives each activity scope one instance; it holds no state beyond the injected API.
 */
@ActivityScoped
class AIMusicRepository @Inject constructor(
    private val musicApi: AIMusicApi,
) {
    fun createMusic(
        params: Map<String, Any?>,
    ): Flowable<OptionalResult<AIMusicCreateData>> {
        return musicApi.createMusic(
            params
        ).optionalExtractor()
    }


    fun fullMusic(
        params: Map<String, Any?>,
    ): Flowable<OptionalResult<AIMusicCreateData>> {
        return musicApi.fullMusic(
            params
        ).optionalExtractor()
    }


    fun listMusicParent(
        params: Map<String, Any?>,
    ): Flowable<OptionalResult<AIMusicListData>> {
        return musicApi.loadMusicParent(
            params
        ).optionalExtractor()
    }

    fun listAIMusicAllTag(
        params: Map<String, Any?>,
    ): Flowable<OptionalResult<AIMusicTabData>> {
        return musicApi.listAIMusicAllTag(
            params
        ).optionalExtractor()
    }

    /**
     * isNewApi picks which of two list endpoints receives the same params; both results are read
     * as AIMusicListData.
     */
    fun listMusicByTag(
        params: Map<String, Any?>,
        isNewApi: Boolean,
    ): Flowable<OptionalResult<AIMusicListData>> {
        val api = if (isNewApi) {
            musicApi.listAIMusicList(params)
        } else {
            musicApi.listAIMusicByTag(params)
        }
        return api.optionalExtractor()
    }

    fun musicHome(): Flowable<OptionalResult<AIMusicHomeData>> {
        return musicApi.musicHome(EmptyRequest()).optionalExtractor()
    }

    fun loadMusicCfg(): Flowable<OptionalResult<AIMusicCfgData>> {
        return musicApi.loadMusicCfg(EmptyRequest()).optionalExtractor()
    }

    fun loadRandomStyle(): Flowable<OptionalResult<AIMusicStyleItemData>> {
        return musicApi.loadRandomStyle(EmptyRequest()).optionalExtractor()
    }

    fun musicLike(
        params: Map<String, Any?>,
    ): Flowable<OptionalResult<SimpleResponse>> {
        return musicApi.musicLike(
            params
        ).optionalExtractor()
    }

    fun musicDelete(
        params: Map<String, Any?>,
    ): Flowable<OptionalResult<SimpleResponse>> {
        return musicApi.musicDelete(
            params
        ).optionalExtractor()
    }

    fun musicClickPlay(
        params: Map<String, Any?>,
    ): Flowable<OptionalResult<SimpleResponse>> {
        return musicApi.musicClickPlay(
            params
        ).optionalExtractor()
    }

    fun musicModifyName(
        params: Map<String, Any?>,
    ): Flowable<OptionalResult<SimpleResponse>> {
        return musicApi.musicModifyName(
            params
        ).optionalExtractor()
    }

    fun uploadMusic(
        params: Map<String, Any?>
    ): Flowable<OptionalResult<AIMusicCreateData>> {
        return musicApi.uploadMusic(
            params
        ).optionalExtractor()
    }

    fun loadGuideTip(params: Map<String, Any?>): Flowable<OptionalResult<PromptTipData>> {
        return musicApi.loadGuideTip(params).optionalExtractor()
    }

    fun musicSpeed(taskId: String): Flowable<OptionalResult<SimpleResponse>> {
        return musicApi.musicSpeed(
            mapOf(
                "sys_task_id" to taskId
            )
        ).optionalExtractor()
    }

    /**
     * The storage type defaults to aws and is replaced only when a cached common_config exists
     * with a non-empty music_oss; for example music_oss "" still sends type=aws.
     */
    fun getOSSInfo(): Flowable<OptionalResult<OSSUploadData>> {
        val commonConfigJson =
            AppContext.appAccessor.storageManager.stableStorage().get<ConfigData>("common_config", object : TypeHolder<ConfigData>(){}.type)
        val config = if (commonConfigJson != null) commonConfigJson as ConfigData else null
        var result = "aws"
        if (config != null) {
            result = config.oss.music_oss.ifEmpty { "aws" }
            Logger.d("this===music_oss==${config.oss.music_oss}")
        }
        return musicApi.getOSSInfo(mapOf("type" to result)).optionalExtractor()
    }

    fun sendMusicStream(
        request: AIMusicRandomParamsData,
        callback: MusicStreamCallBack
    ): Call {
        // Unknown stream types fall back to the random-lyric endpoint, the same as
        // AI_MUSIC_RANDOM_LYRIC.
        var urlName = when (request.streamType) {
            AI_MUSIC_RANDOM_LYRIC -> {
                "music/lyricrandom"
            }

            AI_MUSIC_AI_LYRIC -> {
                "music/lyricfromcard"
            }

            AI_MUSIC_AI_NAME -> {
                "music/titleai"
            }

            else -> {
                "music/lyricrandom"
            }
        }
        // The AI lyric endpoint receives only the nested aiLyric object as JSON; the other types
        // send the whole request, including streamType and lyric.
        val value = buildRequest(
            "${DataContext.baseApiUrl()}$urlName",if (request.streamType == AI_MUSIC_AI_LYRIC) GsonUtils.toJson(request.aiLyric) else GsonUtils.toJson(request)
        )
        val call =
            StreamHttpUtil.httpClientBuilder
                .build()
                .newCall(value)
        // enqueue runs the request asynchronously, so every callback below fires on an OkHttp
        // worker thread, not the caller's thread; UI work must be posted back.
        call.enqueue(object : Callback {
            override fun onFailure(p0: Call, p1: IOException) {
                Logger.d("this===response onFailure:$p1")
                // A cancelled call fails with an IOException whose text is Canceled; comparing the
                // toString output routes it to onStreamCancel instead of onStreamError.
                if (p1.toString() == IOException("Canceled").toString()) {
                    callback.onStreamCancel()
                } else {
                    callback.onStreamError(p1.toString(), request.streamType)
                }
            }

            override fun onResponse(p0: Call, p1: Response) {
                if (p1.isSuccessful) {
                    Logger.d("this===response.isSuccessful")
                    // With a null body nothing is reported, so the callback sees neither lines nor
                    // an error.
                    p1.body?.let {
                        val bufferedReader = BufferedReader(it.charStream())
                        var line = bufferedReader.readLine()
                        while (line != null) {
                            // Blank lines are skipped; lines are delivered one by one as they are
                            // read, not collected first.
                            if (line.isNotEmpty()) {
                                if (line.startsWith("data:")) {
                                    // Drops the first six characters of a data: line, e.g. "data:
                                    // hi" becomes "hi"; a bare "data:" (5 characters) becomes an
                                    // empty string, which is still delivered.
                                    line = line.substring(minOf(6, line.length), line.length)
                                }
                                callback.onStreamLine(line,request.streamType)
                            }
                            line = bufferedReader.readLine()
                        }
                        // Closed only after the loop ends; the interface has no separate
                        // end-of-stream callback.
                        bufferedReader.close()
                    }

                } else if (p1.code == 401) {
                    // 401 is not reported to the callback
                } else {
                    // For other HTTP failures the status message, not the body, is reported.
                    callback.onStreamError(p1.message, request.streamType)
                }
            }
        })
        // Callers keep this to cancel the stream.
        return call
    }


    /**
     * streamType lets one callback tell which request a line or error belongs to; onStreamCancel
     * has an empty default, so implementers must supply only the other two.
     */
    interface MusicStreamCallBack {
        fun onStreamError(error: String, streamType: Int)

        fun onStreamLine(result: String, streamType: Int)
        fun onStreamCancel() {}

    }
}
