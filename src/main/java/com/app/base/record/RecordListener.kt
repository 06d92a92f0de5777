/*
 * App-side recording callbacks: state changes, a finished file with its duration, and error text.
 */
package com.app.base.record

import com.zlw.main.recorderlib.recorder.RecordHelper
import java.io.File

interface RecordListener {
    fun onStateChanged(state: RecordHelper.RecordState)
    fun onFinished(file: File, duration: Long)
    fun onError(errorMessage: String)
}
