/*
 * Adapts the recorder library's state and error callbacks onto a RecordListener, passing each
 * state and each error message through unchanged.
 */
package com.app.base.record

import com.zlw.main.recorderlib.recorder.RecordHelper
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener

class RecordStateCallback(
    private val recordListener: RecordListener
) : RecordStateListener {
    override fun onStateChange(state: RecordHelper.RecordState) {
        recordListener.onStateChanged(state)
    }

    override fun onError(error: String) {
        recordListener.onError(error)
    }
}
