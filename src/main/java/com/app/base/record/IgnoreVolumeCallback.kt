/*
 * Recorder volume listener that discards every sound-size update it receives.
 */
package com.app.base.record

import com.zlw.main.recorderlib.recorder.listener.RecordSoundSizeListener

internal object IgnoreVolumeCallback : RecordSoundSizeListener {
    override fun onSoundSize(volume: Int) = Unit
}
