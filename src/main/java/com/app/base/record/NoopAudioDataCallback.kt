/*
 * Recorder data listener that drops each raw audio chunk it receives.
 */
package com.app.base.record

internal object NoopAudioDataCallback : com.zlw.main.recorderlib.recorder.listener.RecordDataListener {
    override fun onData(data: ByteArray) = Unit
}
