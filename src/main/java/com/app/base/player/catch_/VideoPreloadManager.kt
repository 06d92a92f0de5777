/*
 * Warms the video cache by streaming a URL through the shared proxy until a size threshold is met.
 * The threshold is 1 MiB for videoType 0 and 100 KiB otherwise. addPreloadTask filters requests,
 * launches an IO coroutine and records its Job in preloadJobs under the raw URL. The blocking read
 * loop polls that map so getProxyUrl2 can cancel a preload for a URL that is about to play.
 * isCached applies the same threshold to partial temp files, so a URL counts as cached once a
 * preload has read far enough.
 */
package com.app.base.player.catch_

import android.text.TextUtils
import com.app.base.AppContext
import com.app.base.audio.AudioPlayer
import java.io.BufferedInputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import logging.core.Logger

class VideoPreloadManager {

    /**
     * Keyed by raw URL; an entry exists while a preload for that URL is pending or running and is
     * removed in preload's finally block.
     */
    private val preloadJobs = ConcurrentHashMap<String?, Job?>()


    companion object {
        // Lazy singleton guarded by the same AudioPlayer class lock as VideoCacheManager.
        var instance: VideoPreloadManager? = null
            get() {
                if (field == null) {
                    synchronized(AudioPlayer::class.java) {
                        if (field == null) {
                            field = VideoPreloadManager()
                        }
                    }
                }
                return field
            }
        // Reading from the proxy URL instead of the raw URL makes the proxy store the bytes in its
        // cache as they stream.
        private fun preload(manager: VideoPreloadManager, rawUrl: String,videoType: Int) {
            if (!TextUtils.isEmpty(rawUrl)) {
                var conn: HttpURLConnection? = null
                var isCompleted = false
                try {
                    val httpProxyCacheServer = AppContext.getAccessor().getAppContext().applicationContext
                    val url = VideoCacheManager.getOrCreateProxyServer(httpProxyCacheServer).getProxyUrl(rawUrl)
                    conn = URL(url).openConnection() as HttpURLConnection
                    // Both timeouts are 600000 ms, ten minutes.
                    conn.connectTimeout = 600000
                    conn.readTimeout = 600000
                    val bis = BufferedInputStream(conn.inputStream)
                    val buffer = ByteArray(8 * 1024)
                    var total = -1
                    var length = -1
                    // length starts at -1, so it ends one below the bytes read. For videoType 0,
                    // 128 full 8 KiB chunks give 1048575, still below 1 MiB, and the 129th chunk
                    // stops the loop.
                    while (bis.read(buffer).also { total = it } != -1) {
                        length += total
                        // The preload runs as ordinary blocking code, so this per-chunk lookup is
                        // what reacts to a cancel from getProxyUrl2. A cancelled job breaks out at
                        // the next chunk.
                        val job = manager.preloadJobs[rawUrl]
                        if ((job == null || !job.isCancelled) ) {
                            if(length < if (videoType == 0) 1024*1024 else 1024*100) {
                                continue
                            }
                        }
                        isCompleted = true
                        break
                    }
                    // When the stream ends below the threshold, the loop exits with isCompleted
                    // false and no done message is logged.
                    if (isCompleted) {
                        conn.disconnect()
                        Logger.log("Preload Done : $rawUrl")
                    }
                } catch (e: Exception) {
                    Logger.log("Preload Exception Url: $rawUrl")
                    Logger.log("Preload Exception : $e")
                } finally {
                    if (conn != null) {
                        conn.disconnect()
                    }
                    // Removing the entry lets a later addPreloadTask start the same URL again.
                    manager.preloadJobs.remove(rawUrl)
                    manager.preloadJobs[rawUrl]?.cancel()
                }
            }
        }
    }

    /**
     * Skips empty or non-http URLs, URLs already in preloadJobs, and URLs that isCached already
     * accepts.
     */
    fun addPreloadTask(rawUrl: String,videoType: Int) {
        if (TextUtils.isEmpty(rawUrl)||!rawUrl.startsWith("http")) {
            return
        }
        if (preloadJobs.containsKey(rawUrl)) {
            return
        }
        if (isCached(rawUrl,videoType)) {
            return
        }
        // The stored Job is the outer launch. Cancelling it only marks it cancelled, which the
        // read loop sees through the map.
        val preloadJob = GlobalScope.launch(Dispatchers.IO) {
            ensureActive()
            async {
                preload(this@VideoPreloadManager, rawUrl,videoType)
            }
        }
        preloadJobs[rawUrl] = preloadJob
    }

    /**
     * Returns an empty string for null or empty input; otherwise it returns the proxy URL for the
     * player.
     */
    fun getProxyUrl2(rawUrl: String?): String{
        if (TextUtils.isEmpty(rawUrl)) {
            return ""
        }

        //若当前url正在预加载则取消
        if (preloadJobs.isNotEmpty()) {
            // Cancelling makes the matching preload loop break at its next chunk.
            preloadJobs[rawUrl]?.cancel()
        }

        val context = AppContext.getAccessor().getAppContext().applicationContext

        return VideoCacheManager.getOrCreateProxyServer(context).getProxyUrl(rawUrl)
    }

    /**
     * A finished cache file counts only if it is at least 1024 bytes.
     */
    fun isCached(url: String?,videoType: Int): Boolean {
        val context = AppContext.getAccessor().getAppContext().applicationContext
        val cacheFile = VideoCacheManager.getOrCreateProxyServer(context).getCacheFile(url)
        if (cacheFile.exists()) {
            val length = cacheFile.length()
            // A finished file under 1024 bytes is deleted and reported as not cached, so a later
            // preload can fetch it again.
            if (length < 1024) {
                cacheFile.delete()
                return false
            }
            return true
        }
        // For a partial temp file, the preload threshold applies. For example, 500000 bytes passes
        // for videoType 1, whose limit is 102400, but fails for videoType 0, whose limit is
        // 1048576.
        val c = VideoCacheManager.getOrCreateProxyServer(context).getTempCacheFile(url)
        return if (c.exists()) {
             c.length() >= if (videoType == 0) 1024*1024 else 1024*100
        } else {
            false
        }
    }
}
