package com.app.base.record

import com.zlw.main.recorderlib.recorder.RecordHelper
import com.zlw.main.recorderlib.recorder.c.e_2

/**
 * Forwards state changes and error text to the listener unchanged.
 */
class RecordStateCallback(
    private val recordListener: RecordListener
) : e_2 {
    override fun a(state: RecordHelper.RecordState) {
        recordListener.onStateChanged(state)
    }

    override fun onError(error: String) {
        recordListener.onError(error)
    }
}
