/*
 * Recorder FFT listener that ignores every FFT data buffer it receives.
 */
package com.app.base.record

internal object NoopPcmDataCallback : com.zlw.main.recorderlib.recorder.listener.RecordFftDataListener {
    override fun onFftData(data: ByteArray) = Unit
}
