/*
 * Queues the mp3 URL of every item in a music list as a preload task with argument 1 on one shared
 * VideoPreloadManager. A null or empty items list does nothing.
 */
package com.calnovio.mainapp.home

import com.app.base.player.catch_.VideoPreloadManager
import com.calnovio.mainapp.aimusic.data.AIMusicListData

object PreloadFirstMusicTask : (AIMusicListData) -> Unit {
    override fun invoke(data: AIMusicListData) {
        val it1 = data.items
        if ((it1 != null) && it1.isNotEmpty()) {
            for (item in it1) {
                // Create the shared preload manager on first use, then queue the track's mp3
                var videoPreloadManager = VideoPreloadManager.instance
                // The null check is repeated inside the class lock, so a thread that waited on the
                // lock reuses the manager another thread just stored instead of replacing it.
                if (videoPreloadManager == null) {
                    synchronized(VideoPreloadManager::class.java) {
                        videoPreloadManager = VideoPreloadManager.instance
                        if (videoPreloadManager == null) {
                            videoPreloadManager = VideoPreloadManager()
                            VideoPreloadManager.instance = videoPreloadManager
                        }
                    }
                }
                videoPreloadManager?.addPreloadTask(item.mp3_url, 1)
            }
        }
    }
}
