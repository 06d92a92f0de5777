package com.app.base.record

/**
 * PCM data buffers are accepted and ignored; nothing is kept.
 */
internal object NoopPcmDataCallback : com.zlw.main.recorderlib.recorder.c.b {
    override fun a(data: ByteArray) = Unit
}
