/*
 * Supplies microphone audio to the speech SDK as a pull stream and, on a separate thread, turns
 * raw samples into a coarse volume level. The constructor builds a 16 kHz mono 16-bit recorder
 * with the voice-recognition source only on API 23 and up; below that the recorder stays null and
 * both reads return 0. Capture starts only in startVolumeCallback, stopRecording ends the volume
 * loop and halts capture, and close releases the recorder. The SDK's read and the volume thread
 * pull from the same recorder, so each sample goes to only one of them.
 */
package com.app.base.voiceV2

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.Build
import com.microsoft.cognitiveservices.speech.audio.PullAudioInputStreamCallback

// Feeds 16 kHz mono PCM from the microphone to the speech SDK and reports the volume level.
class AudioRecordStream : PullAudioInputStreamCallback() {
    /**
     * Set by startVolumeCallback and cleared by stopRecording; the volume thread polls it through
     * isRecording to know when to exit.
     */
    private var recording = false
    /**
     * Null below API 23 and after close.
     */
    private var audioRecord: AudioRecord? = null

    companion object {
        private const val CHANNEL = AudioFormat.CHANNEL_IN_MONO
        private const val ENCODING = AudioFormat.ENCODING_PCM_16BIT
        /**
         * Minimum buffer size in bytes for this format, used by readVolume as a count of shorts,
         * so each volume read asks for that many samples.
         */
        private val BUFFER_SIZE = AudioRecord.getMinBufferSize(16000, CHANNEL, ENCODING)

        // Helper method to calculate volume level
        private fun AudioRecordStream.readVolume(): Int {
            return audioRecord?.let {
                val audioData = ShortArray(BUFFER_SIZE)
                // Blocks until samples arrive; 0 or a negative error code makes the level 0.
                val readResult = it.read(audioData, 0, audioData.size)
                if (readResult > 0) {
                    var sum = 0L
                    for (i in 0 until readResult) {
                        // Short times Short yields Int, and a full-scale sample squared, 32768
                        // squared, still fits before widening.
                        sum += (audioData[i] * audioData[i]).toLong()
                    }
                    // Root mean square with integer division of the sum. Example: RMS 1000 gives
                    // 20·log10 = 60, minus 30 is 30, halved to 15; RMS 10 gives 20 - 30 = -10,
                    // reset to 0. Results stay between 0 and 30.
                    val amplitude = kotlin.math.sqrt((sum / readResult).toDouble())
                    // An all-zero buffer gives log10 of 0, negative infinity, whose toInt is
                    // Int.MIN_VALUE; subtracting 30 wraps to a large positive value that the range
                    // check resets to 0.
                    var level = (20 * kotlin.math.log10(amplitude)).toInt() - SYSTEM_BET
                    if (level < 0 || level > 120) level = 0
                    if (level > 60) level = 60
                    level / 2
                } else 0
            } ?: 0
        }

        //状态提取
        private fun isRecording(stream: AudioRecordStream): Boolean {
            return stream.recording
        }

        private fun AudioRecordStream.readVolume1(): Int {
            return readVolume()
        }

        private const val SYSTEM_BET = 30
        private const val SAMPLE_RATE = 16000
    }

    init {
        val format = AudioFormat.Builder()
            .setSampleRate(SAMPLE_RATE)
            .setEncoding(ENCODING)
            .setChannelMask(CHANNEL)
            .build()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            audioRecord = AudioRecord.Builder()
                .setAudioSource(MediaRecorder.AudioSource.VOICE_RECOGNITION)
                .setAudioFormat(format)
                .build()
        }
    }

    /**
     * Each call spawns a new thread that reads and reports volume in a tight loop; the callback
     * runs on that thread, not the caller's.
     */
    fun startVolumeCallback(volumeCallback: (Int) -> Unit) {
        audioRecord?.startRecording()
        recording = true

        Thread(object : Runnable {
            override fun run() {
                while (AudioRecordStream.isRecording(this@AudioRecordStream)) {
                    // Read volume level
                    val volume = this@AudioRecordStream.readVolume1()
                    volumeCallback(volume)
                }
            }
        }).start()
    }

    /**
     * The non-null assertion throws when no recorder exists, for example below API 23 or on a
     * second close.
     */
    override fun close() {
        audioRecord!!.release()
        audioRecord = null
    }

    /**
     * Clearing the flag first lets the volume loop exit after its current read.
     */
    fun stopRecording() {
        recording = false
        audioRecord?.stop()
    }

    /**
     * Called by the SDK to pull audio; returns the bytes read, 0 without a recorder, or
     * AudioRecord's negative error code unchanged.
     */
    override fun read(bytes: ByteArray): Int {
        return audioRecord?.read(bytes, 0, bytes.size) ?: 0
    }
}
