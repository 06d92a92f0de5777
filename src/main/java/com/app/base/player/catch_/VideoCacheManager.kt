/*
 * Lazily builds one shared HTTP proxy cache server with a 512 MB limit and MD5-based file names.
 * It picks the first usable cache root, external cache, then internal cache, then a fixed app data
 * path, and puts an app_video_catch folder under it.
 */
package com.app.base.player.catch_

import android.content.Context
import android.os.Environment
import com.app.base.audio.AudioPlayer
import com.danikula.videocache.HttpProxyCacheServer
import java.io.File

object VideoCacheManager {

    /**
     * Set only through getOrCreateProxyServer; the Context passed on the first call is the one the
     * server keeps.
     */
    var proxyServer: HttpProxyCacheServer? = null

    /**
     * 创建并返回一个ProxyServer
     * @param context Context
     * @return HttpProxyCacheServer
     */
     fun getOrCreateProxyServer(context: Context): HttpProxyCacheServer{
        // Double-checked creation locks on the AudioPlayer class, the same lock
        // VideoPreloadManager uses for its instance.
        if (proxyServer == null) {
            synchronized(AudioPlayer::class.java) {
                if (proxyServer == null) {
                    proxyServer = buildProxyServer(context)
                }
            }
        }
        return proxyServer as HttpProxyCacheServer
    }

    private fun buildProxyServer(context: Context): HttpProxyCacheServer{
        val builder: HttpProxyCacheServer.Builder = HttpProxyCacheServer.Builder(context)
        // 本地缓存 512MB
        builder.maxCacheSize(512L * 1024 * 1024)

        // 优先使用外部存储卡缓存,如果没有则降级为使用ApplicationContext下的内部存储缓存
        var cacheFile = if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            // External cache is used only when storage reports MEDIA_MOUNTED and externalCacheDir
            // is non-null.
            context.externalCacheDir
        } else {
            null
        }
        if (cacheFile == null) {
            cacheFile = context.cacheDir
        }
        // Last resort builds the conventional internal cache path from the package name.
        if (cacheFile == null) {
            cacheFile = File("/data/data/" + context.packageName + "/cache/")
        }
        // Every root gets its own app_video_catch subfolder.
        cacheFile = File(cacheFile, "app_video_catch")
        builder.cacheDirectory(cacheFile)

        // 采用UrlMd5作为缓存的文件名
        builder.fileNameGenerator(Md5FileNameGenerator())
        return builder.build()
    }
}
