package com.app.base.record

/**
 * Audio data buffers are accepted and ignored; nothing is kept.
 */
internal object NoopAudioDataCallback : com.zlw.main.recorderlib.recorder.c.a {
    override fun a(data: ByteArray) = Unit
}
