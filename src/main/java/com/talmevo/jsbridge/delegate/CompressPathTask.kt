/*
 * Does the same Luban compression as CompressFileTask, but loads the image by path, which is how
 * pre-API-29 camera shots are handled. Only the first output file is delivered.
 */
package com.talmevo.jsbridge.delegate

import top.zibin.luban.Luban
import java.io.File

internal class CompressPathTask(
    private val delegate: PhotoDelegate,
    private val path: String,
) : Runnable {
    override fun run() {
        val compressList: MutableList<File> =
            Luban.with(delegate.uiBehavior.getHostContext()).load(path)
                .ignoreBy(delegate.targetSize).get()
        if (compressList.isNotEmpty()) {
            val file = compressList[0]
            delegate.deliverPhoto(file)
        }
    }
}
