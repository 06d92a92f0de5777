/*
 * Robolectric tests of media work in the app's pages against StubServer: a picked image is
 * compressed and uploaded, the music page's record dialog records a tone to MP3, uploads and plays
 * it back, a too-short take is refused, and dictation reports through the recognizer callbacks.
 * Each test gets its own server, and setup clears process-wide singletons so no state passes
 * between tests. The tests see uploads only through the server's request log, read as JSON.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.calnovio.mainapp.basemedia

import com.calnovio.mainapp.waitUntil
import com.calnovio.mainapp.awaitStartedActivity
import android.Manifest
import android.net.Uri
import android.os.Looper
import android.widget.FrameLayout
import androidx.core.net.toFile
import com.aliyun.upload.UploadCallbackData
import com.aliyun.upload.UploadOSSCallback
import com.android.base.utils.BaseUtils
import com.app.base.audio.AudioPlayer
import com.app.base.voice.VoiceRecognizer
import com.calnovio.mainapp.StubServer
import androidx.lifecycle.ViewModelProvider
import com.calnovio.mainapp.aidraw.presentation.draw.AIDrawViewModel
import com.calnovio.mainapp.aimusic.AIMusicNewActivity
import com.calnovio.mainapp.aimusic.dialog.AIMusicUploadRecordDialog
import com.calnovio.mainapp.launcher.LauncherActivity
import com.lib.upload.oss.AliOssUploader
import androidx.fragment.app.DialogFragment
import android.widget.TextView
import com.calnovio.mainapp.main.R
import com.calnovio.mainapp.resetRouter
import com.zlw.main.recorderlib.recorder.mp3.Mp3Utils
import java.awt.image.BufferedImage
import java.io.File
import java.net.URL
import java.security.MessageDigest
import java.util.Random
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import javax.imageio.ImageIO
import kotlin.math.PI
import kotlin.math.sin
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** Media jobs of the base packages, from the app's own pages, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class MediaJobsTest {
    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer()
        server.select()
        resetRouter()
        // The uploader is a process-wide singleton: drop a client made for an earlier test's store.
        AliOssUploader::class.java.getDeclaredField("ossClient").apply { isAccessible = true }
            .set(AliOssUploader.instance, null)
        // So is the recognizer wrapper: only the app's own start may make its engine.
        VoiceRecognizer::class.java.getDeclaredField("recognizer").apply { isAccessible = true }
            .set(VoiceRecognizer.instance, null)
    }

    @After
    fun stopServer() {
        // Clears the microphone source so a later test does not read this one's tone.
        ShadowAudioRecord.clearSource()
        server.close()
    }

    /** Runs the main looper (and its clock) while background threads work, until [done]. */
    private fun waitFor(seconds: Long = 30, done: () -> Boolean) =
        waitUntil(seconds * 1000, stepMs = 20, describe = { "; the server got " + requests().map { it.getString("path") } }, condition = done)

    /**
     * Lower-case hex MD5, two digits per byte, compared with the md5 the server records for a PUT
     * body.
     */
    private fun md5(bytes: ByteArray) =
        MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02x".format(it) }

    /**
     * Parses the server's request log into one JSONObject per request.
     */
    private fun requests(): List<JSONObject> =
        JSONArray(server.requests()).let { list -> (0 until list.length()).map { list.getJSONObject(it) } }

    @Test
    fun aPickedImageIsCompressedAndUploadedWithTheCredentialsTheServerHandsOut() {
        // The draw page's ViewModel, made by the app's ViewModel factory (the draw page's own
        // layout is not complete yet, so the launcher page hosts it).
        val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(activity).get(AIDrawViewModel::class.java)
        val photo = File(activity.cacheDir, "photo.jpg")
        // A fixed seed gives the same noise each run; random pixels compress poorly, so the 3000
        // by 2000 JPEG is large and a smaller upload shows it was re-encoded.
        val random = Random(7)
        val image = BufferedImage(3000, 2000, BufferedImage.TYPE_INT_RGB)
        for (y in 0 until 2000) for (x in 0 until 3000) image.setRGB(x, y, random.nextInt(0xffffff))
        ImageIO.write(image, "jpg", photo)

        // AtomicReference because the callbacks may arrive on an upload thread while the test
        // thread polls.
        val result = AtomicReference<UploadCallbackData>()
        val failure = AtomicReference<String>()
        viewModel.uploadImg(activity, Uri.fromFile(photo), object : UploadOSSCallback {
            override fun uploadImgOnSuccess(data: UploadCallbackData) = result.set(data)
            override fun uploadImgOnFailure(errorMsg: String) = failure.set(errorMsg)
        })
        // Either callback ends the wait; the assertions below tell success from failure.
        waitFor { result.get() != null || failure.get() != null }

        assertNull(failure.get())
        // imgUri must be a file URI, since toFile throws for any other scheme.
        val uploaded = result.get().imgUri.toFile()
        assertNotEquals(photo.absolutePath, uploaded.absolutePath)
        assertTrue(uploaded.length() < photo.length())
        // single fails unless exactly one PUT was logged, so a repeated upload also fails the
        // test.
        val put = requests().single { it.optString("method") == "PUT" }
        assertTrue(put.getString("path").endsWith("/" + uploaded.name))
        assertEquals(md5(uploaded.readBytes()), put.getJSONObject("body").getString("md5"))
        // The upload is expected to have fetched its credentials from the authorize endpoint.
        assertTrue(requests().any { it.getString("path").endsWith("account/oss/authorize/v2") })
        // Downloads from the returned public URL and expects exactly the bytes that were uploaded.
        assertArrayEquals(uploaded.readBytes(), URL(result.get().imgHttpUrl).readBytes())
    }

    /** Opens the music page's record dialog with a fake microphone; returns it and the count of samples heard. */
    private fun openRecordDialog(): Pair<AIMusicUploadRecordDialog, AtomicLong> {
        // The record dialog needs the microphone permission, granted here on the shadow
        // application.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Old takes are deleted so that recordings().single() later sees only this test's file.
        recordings().forEach { it.delete() }
        // The microphone: a 440 Hz tone at 16 kHz, delivered ten times faster than real time.
        val phase = AtomicLong()
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInShortArray(data: ShortArray, offset: Int, size: Int, blocking: Boolean): Int {
                // Sample n is 8000·sin(2π·440·n/16000); phase counts samples across all reads, so
                // after 7 s it reaches 112000.
                for (i in 0 until size) data[offset + i] = (8000 * sin(2 * PI * 440 * phase.getAndIncrement() / 16000)).toInt().toShort()
                // At 16 kHz a read of size samples lasts size/16 ms; sleeping size/160 ms is ten
                // times faster, e.g. 1600 samples take 100 ms of sound but 10 ms of waiting.
                Thread.sleep(size / 160L)
                return size
            }
        })
        val activity = Robolectric.buildActivity(AIMusicNewActivity::class.java).setup().get()
        // The page is expected to fetch upload credentials on start; the dialog is opened only
        // after that request is logged.
        waitFor { requests().any { it.getString("path").endsWith("account/oss/authorize/v2") } }
        activity.showUploadRecordDialog()
        // getLatestDialog is the most recently shown dialog; the cast fails if the page showed
        // another kind.
        return ShadowDialog.getLatestDialog() as AIMusicUploadRecordDialog to phase
    }

    /** Takes recorded into the cache of the app that the base utilities hold. */
    private fun recordings() = BaseUtils.getAppContext().let { listOf(it.externalCacheDir, it.cacheDir) }
        .flatMap { File(it, "temp_music_record").listFiles()?.toList().orEmpty() }

    /** The dialog starts recording on its own once shown; stops after [seconds] of sound. */
    private fun recordFor(dialog: AIMusicUploadRecordDialog, phase: AtomicLong, seconds: Int) {
        // Waits until a take file exists and the microphone has delivered seconds·16000 samples,
        // e.g. 112000 for 7 s, then taps stop.
        waitFor { recordings().isNotEmpty() && phase.get() >= seconds * 16000L }
        dialog.findViewById<FrameLayout>(R.id.containerUploadRecordStop)!!.performClick()
    }

    @Test
    fun aRecordingIsMadeUploadedAndPlayedBack() {
        val (dialog, phase) = openRecordDialog()
        recordFor(dialog, phase, 7)
        // A long enough take is expected to be uploaded without further taps; the wait ends at the
        // first PUT.
        waitFor { requests().any { it.optString("method") == "PUT" } }

        val recording = recordings().single()
        assertTrue(recording.name.endsWith(".mp3"))
        // The range 6000..120000 and the later division by 1000 treat the duration as
        // milliseconds; 6000 is the six-second minimum the next test checks.
        val duration = Mp3Utils.getDuration(recording.absolutePath)
        assertTrue("duration $duration", duration in 6000..120000)
        val put = requests().single { it.optString("method") == "PUT" }
        // The stored object name ends with an underscore and the local file name.
        assertTrue(put.getString("path").endsWith("_" + recording.name))
        assertEquals(md5(recording.readBytes()), put.getJSONObject("body").getString("md5"))

        // Played back with the app's player: the device's decoder reports the file's length.
        ShadowMediaPlayer.setMediaInfoProvider { _: DataSource -> ShadowMediaPlayer.MediaInfo(duration.toInt(), 0) }
        // The expected list treats dur as whole seconds: a 7100 ms file must give prepared 7 and
        // completed 7.
        val events = mutableListOf<String>()
        AudioPlayer.getOrCreate().setListener(object : AudioPlayer.PlaybackListener {
            override fun onStart() { events += "start" }
            override fun onProgress(pos: Long, dur: Long) {}
            override fun onPrepared(dur: Long) { events += "prepared $dur" }
            override fun onPause() {}
            override fun onError() { events += "error" }
            override fun onCompleted(dur: Long) { events += "completed $dur" }
        })
        AudioPlayer.getOrCreate().play(Uri.fromFile(recording).toString())
        // Advances the main looper by the file length plus one second, so the shadow player
        // reaches completion.
        shadowOf(Looper.getMainLooper()).idleFor(duration + 1000, TimeUnit.MILLISECONDS)
        assertEquals(listOf("start", "prepared ${duration / 1000}", "completed ${duration / 1000}"), events)
    }

    @Test
    fun aTakeShorterThanSixSecondsIsRefusedAndNotUploaded() {
        val (dialog, phase) = openRecordDialog()
        recordFor(dialog, phase, 3)
        val tip = dialog.findViewById<TextView>(R.id.tvUploadRecordUploadErrorTip)!!
        // The refusal shows as text in the error tip; the wait ends once that text is non-empty.
        waitFor { tip.text.isNotEmpty() }

        assertEquals("录音不足6秒，请重新录制", tip.text.toString())
        // The short take is still written: 3 s of samples must give a file of 2500 to 5999 ms,
        // below the minimum.
        assertTrue(Mp3Utils.getDuration(recordings().single().absolutePath) in 2500..5999)
        // No PUT in the log means the short take was never uploaded.
        assertFalse(requests().any { it.optString("method") == "PUT" })
    }

    @Test
    fun dictationStartedAfterTheAgreementReportsThroughTheRecognizerCallbacks() {
        // The recognizer's engine was cleared in setup; this test accepts the agreement first so
        // the app's own start makes it again.
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        val agreement = launcher.supportFragmentManager.findFragmentByTag("agreement") as DialogFragment
        agreement.requireView().findViewById<TextView>(R.id.dialogDesTvOk).performClick()
        ShadowLooper.idleMainLooper()

        val events = mutableListOf<String>()
        val recognizer = VoiceRecognizer.instance
        recognizer.startListening(object : VoiceRecognizer.RecognizeListener {
            override fun onVolumeChanged(volume: Int, data: ByteArray) {}
            override fun onError(errorCode: Int) { events += "error $errorCode" }
            override fun onBeginOfSpeech() { events += "begin" }
            override fun onEndOfSpeech() { events += "end" }
            override fun onTextUpdate(textBuffer: StringBuffer) { events += "text '$textBuffer'" }
        })
        ShadowLooper.idleMainLooper()
        recognizer.stopListening()
        ShadowLooper.idleMainLooper()

        // With no speech heard, the callbacks expected are begin, end and an empty text update, in
        // that order.
        assertEquals(listOf("begin", "end", "text ''"), events)
    }
}
