/*
 * Forwards the recorder's finished file to a RecordListener, adding the duration that Mp3Utils
 * measures from the file path.
 */
package com.app.base.record

import com.zlw.main.recorderlib.recorder.listener.RecordResultListener
import com.zlw.main.recorderlib.recorder.mp3.Mp3Utils
import java.io.File

internal class RecordFileCallback(
    private val recordListener: RecordListener
) : RecordResultListener {
    override fun onResult(file: File) {
        recordListener.onFinished(
            file = file,
            duration = Mp3Utils.getDuration(file.absolutePath)
        )
    }
}
