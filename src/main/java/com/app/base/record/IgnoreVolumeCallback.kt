package com.app.base.record

import com.zlw.main.recorderlib.recorder.c.d_2

/**
 * Volume levels are discarded; nothing reacts to them.
 */
internal object IgnoreVolumeCallback : d_2 {
    override fun a(volume: Int) = Unit
}
