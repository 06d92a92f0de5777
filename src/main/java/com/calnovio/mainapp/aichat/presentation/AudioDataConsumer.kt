/*
 * Rx success consumer that converts each item to AudioData for the callback.
 */
package com.calnovio.mainapp.aichat.presentation

import com.calnovio.mainapp.aichat.data.AudioData
import d.e.a.a.a.a.a
import io.reactivex.functions.Consumer

internal class AudioDataConsumer<T>(
    private val callback: (AudioData) -> Unit
) : Consumer<T?> {
    override fun accept(t: T?) {
        // A fresh AudioData goes into f, and f's result is what the callback gets.
        val audio = (t as a<AudioData>).f(AudioData())
        callback(audio)
    }
}
