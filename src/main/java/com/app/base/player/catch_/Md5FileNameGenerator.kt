/*
 * Names video-cache files by the MD5 of the source URL, so equal URLs share one file name.
 */
package com.app.base.player.catch_

import com.danikula.videocache.file.FileNameGenerator
import com.calnovio.lib.collect.utils.Md5Utils

/**
 * 采用MD5作为缓存文件名
 */
class Md5FileNameGenerator : FileNameGenerator {
    override fun generate(url: String?): String? {
        return Md5Utils.MD5(url)
    }
}
