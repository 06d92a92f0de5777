/*
 * Runs the gallery and video-player screens end to end under Robolectric. PictureHost serves PNG
 * bytes over a loopback HTTP server, so the gallery's pictures are real network fetches, and it
 * records each path asked for, so a test can tell which page was saved. Each test starts a screen
 * from a caller, builds the intent the shadow recorded into a real activity, clicks views and
 * idles the main looper before asserting. A save is checked two ways: through an output stream
 * registered on the shadow content resolver for the first media-store image row, and through the
 * media-scanner broadcast. The player test reaches the platform MediaPlayer by walking private
 * fields reflectively.
 */
package com.calnovio.mainapp.baseui

import com.calnovio.mainapp.waitUntil
import com.calnovio.mainapp.awaitStartedActivity
import android.Manifest
import android.app.Activity
import android.content.ContentUris
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaPlayer
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.app.base.AppContext
import com.app.base.R
import com.app.base.data.api.MixMedia
import com.app.base.player.ui.VideoPlayerActivity
import com.bilibili.boxing.model.entity.BaseMedia
import com.bilibili.boxing.model.entity.GalleryWrapper
import com.calnovio.mainapp.resetRouter
import com.calnovio.sysapp.gallery.GalleryActivity
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import xyz.doikki.videoplayer.player.VideoView
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.net.InetSocketAddress
import java.util.Collections

/** A file host on loopback: serves a small PNG (tagged with its path) under any path and keeps the paths asked for. */
internal class PictureHost : AutoCloseable {
    /**
     * Synchronized because the server's handler thread adds to it while the test thread reads it.
     */
    val paths: MutableList<String> = Collections.synchronizedList(ArrayList())
    /**
     * Encoded once per host: compress writes the PNG of a 4x4 bitmap into the stream handed in by
     * also, and toByteArray then takes those bytes.
     */
    private val png: ByteArray = ByteArrayOutputStream().also {
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()

    /**
     * The path is appended after the PNG bytes, so each response differs by path and a saved file
     * can be matched to the page it came from. For example, body("/b.png") is the PNG followed by
     * the bytes of "/b.png".
     */
    fun body(path: String): ByteArray = png + path.toByteArray()
    /**
     * Port 0 lets the system pick a free port. url() reads that port back from the bound address.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        // The context "/" matches every request path, so any file name is served. The path is
        // recorded before the response goes out, so it is already in paths once a client has the
        // body.
        createContext("/") { exchange ->
            paths.add(exchange.requestURI.path)
            val body = body(exchange.requestURI.path)
            exchange.responseHeaders.add("Content-Type", "image/png")
            // The exact body length is declared, so the response has a fixed length. Closing the
            // body stream through use ends the exchange.
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    fun url(path: String) = "http://127.0.0.1:${server.address.port}/$path"

    /**
     * A delay of 0 stops the server without waiting for open exchanges.
     */
    override fun close() = server.stop(0)
}

@RunWith(RobolectricTestRunner::class)
class MediaScreensTest {

    @Before
    fun setUp() {
        resetRouter()
    }

    /**
     * Grants both storage permissions on the shadow application. Only the saving test calls it.
     */
    private fun grantStorage() = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * Counts as the sign that a save finished: waitUntil polls it until a scan request has been
     * broadcast.
     */
    private fun scanned() = shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents
        .filter { it.action == Intent.ACTION_MEDIA_SCANNER_SCAN_FILE }

    @Test
    fun theGalleryShowsSwipesAndSavesTheImageToThePictures() {
        grantStorage()
        PictureHost().use { host ->
            val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
            // Two media items, one for "a" and one for "b". Each has a full-size URL (a.png) and a
            // second URL with the _s suffix (a_s.png).
            val medias = listOf("a", "b").map { MixMedia(Uri.parse(host.url("$it.png")), Uri.parse(host.url("${it}_s.png")), 1) }
            GalleryActivity.GalleryBuilder().setMediaList(medias.toMutableList()).setPosition(0).start(caller)
            // The builder only starts the activity from caller. The shadow records the intent,
            // which is then used to build the real GalleryActivity.
            val intent = shadowOf(caller).nextStartedActivity
            val gallery = Robolectric.buildActivity(GalleryActivity::class.java, intent).setup().get()

            val indicator = gallery.findViewById<TextView>(R.id.indicator)
            val pager = gallery.findViewById<ViewPager>(R.id.dragPager)
            assertEquals(2, pager.adapter!!.count)
            assertEquals("1 / 2", indicator.text.toString())
            // A smooth scroll posts its work to the main looper. Idling the looper lets the page
            // change reach the indicator.
            pager.setCurrentItem(1, true)
            ShadowLooper.idleMainLooper()
            assertEquals("2 / 2", indicator.text.toString())

            // The device's media store is Robolectric's; the file of the row the app inserts (its
            // first, id 1) is this stream (closing a media-store file descriptor needs
            // java.io opened to Robolectric, which this JVM does not do).
            val saved = ByteArrayOutputStream()
            val row = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1)
            shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerOutputStream(row, saved)

            val save = gallery.findViewById<TextView>(R.id.nav_bar_right_tv)
            assertEquals("保存图片", save.text.toString())
            // The save runs asynchronously, so the test waits for the scan broadcast instead of
            // asserting right after the click.
            save.performClick()
            waitUntil { scanned().isNotEmpty() }

            // The host was asked for /b.png, the full-size URL of the second page, which is the
            // page shown.
            assertTrue(host.paths.contains("/b.png"))
            // single() also fails if more than one scan request was broadcast.
            assertEquals(row, scanned().single().data)
            // the picture of the page shown (the second) went into the pictures
            assertTrue(saved.toByteArray().contentEquals(host.body("/b.png")))
            RuntimeEnvironment.getApplication().contentResolver.query(
                row, arrayOf(MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.RELATIVE_PATH, MediaStore.MediaColumns.DISPLAY_NAME), null, null, null
            )!!.use {
                assertTrue(it.moveToFirst())
                // The row is recorded as image/jpeg even though the host serves image/png.
                assertEquals("image/jpeg", it.getString(0))
                assertEquals("DCIM/Camera/", it.getString(1))
                // the private copy is gone once the media store holds the picture
                assertFalse(File(gallery.filesDir, it.getString(2)).exists())
            }
        }
    }

    @Test
    fun pickingInTheGalleryHandsTheSelectionBackToTheCaller() {
        // Three files, p1 to p3, in the cache directory. write(i) writes one byte, so each file is
        // 1 byte long.
        val medias = (1..3).map { i ->
            val file = File(RuntimeEnvironment.getApplication().cacheDir, "p$i.png").apply { FileOutputStream(this).use { it.write(i) } }
            BaseMedia("$i", file.absolutePath, Uri.fromFile(file), file.length())
        }
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        caller.startActivityForResult(
            Intent(caller, GalleryActivity::class.java).putExtra("gallery_wrapper", GalleryWrapper(2, 0, 9, medias, emptyList())), 7
        )
        val started = shadowOf(caller).nextStartedActivityForResult
        val gallery = Robolectric.buildActivity(GalleryActivity::class.java, started.intent).setup().get()
        val select = gallery.findViewById<View>(R.id.nav_bar_right_btn)
        val complete = gallery.findViewById<Button>(R.id.btnComplete)
        val pager = gallery.findViewById<ViewPager>(R.id.dragPager)
        // With nothing selected, the complete button is disabled.
        assertFalse(complete.isEnabled)

        // Selects the page shown (index 0), then page 2. The count in the button label follows
        // each selection.
        select.performClick()
        assertEquals("完成(1)", complete.text.toString())
        pager.setCurrentItem(2, true)
        ShadowLooper.idleMainLooper()
        select.performClick()
        assertEquals("完成(2)", complete.text.toString())
        assertTrue(complete.isEnabled)

        complete.performClick()
        // The activity finishing marks that the result has been set.
        waitUntil { gallery.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(gallery).resultCode)
        val result = shadowOf(gallery).resultIntent
        assertTrue(result.getBooleanExtra("finish_on_result", false))
        val back = result.getParcelableExtra<GalleryWrapper>("gallery_wrapper")!!
        // The selection comes back in the order the pages were picked: first index 0, then index
        // 2.
        assertEquals(listOf(medias[0], medias[2]), back.selected)
    }

    @Test
    fun aFullSelectionHidesTheSelectButtonAndBackHandsBackWithoutFinishing() {
        val medias = (1..2).map { i ->
            val file = File(RuntimeEnvironment.getApplication().cacheDir, "q$i.png").apply { FileOutputStream(this).use { it.write(i) } }
            BaseMedia("$i", file.absolutePath, Uri.fromFile(file), file.length())
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), GalleryActivity::class.java)
            .putExtra("gallery_wrapper", GalleryWrapper(2, 0, 1, medias, listOf(medias[0])))
        val gallery = Robolectric.buildActivity(GalleryActivity::class.java, intent).setup().get()
        val select = gallery.findViewById<View>(R.id.nav_bar_right_btn)
        // Here the label carries no count, unlike the labels in the picking test.
        assertEquals("完成", gallery.findViewById<Button>(R.id.btnComplete).text.toString())

        gallery.findViewById<ViewPager>(R.id.dragPager).setCurrentItem(1, true)
        ShadowLooper.idleMainLooper()
        // On the second page the select button is hidden entirely (GONE).
        assertEquals(View.GONE, select.visibility)

        // Back finishes the screen and also hands a result back. Unlike complete, it sets
        // finish_on_result to false.
        gallery.onBackPressed()
        assertTrue(gallery.isFinishing)
        val result = shadowOf(gallery).resultIntent
        // The default is true, so a missing extra also fails this check.
        assertFalse(result.getBooleanExtra("finish_on_result", true))
        assertEquals(listOf(medias[0]), result.getParcelableExtra<GalleryWrapper>("gallery_wrapper")!!.selected)
    }

    @Test
    fun thePlayerOpensTheGivenUrlAndPlaysAndPausesFromItsControls() {
        val url = "https://cdn.example.com/v/clip.mp4"
        // Registers media info for this URL with ShadowMediaPlayer, so the platform player can
        // prepare it: 60 000 ms long, with a delay of 0.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(60_000, 0))
        AppContext.appRouter.build("/app_player/player")
            .withString("player_video_url", url)
            .withString("player_video_thumb_url", "")
            .withString("player_video_title", "Clip")
            .navigation()
        // The router starts the screen from the application, so the intent is read from the
        // application's shadow.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val player = Robolectric.buildActivity(VideoPlayerActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()

        // findView (WebBridgeTest.kt) searches the container depth-first for the player view.
        val videoView = findView(player.findViewById<FrameLayout>(R.id.player_container), VideoView::class.java)!!
        waitUntil { videoView.isPlaying }
        // Checks the data source the platform player actually received, not just the URL in the
        // intent.
        assertEquals(DataSource.toDataSource(url), shadowOf(mediaPlayerOf(videoView)).dataSource)
        assertEquals("Clip", player.findViewById<TextView>(R.id.nav_bar_title_tv).text.toString())

        val play = videoView.findViewById<View>(R.id.iv_play)
        // The same control toggles play and pause. Each click is followed by an idle so the state
        // change takes effect before the check.
        play.performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(videoView.isPlaying)
        play.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(videoView.isPlaying)
    }

    /** The platform player inside DKPlayer's view (BaseVideoView.mMediaPlayer -> AndroidMediaPlayer.mMediaPlayer). */
    private fun mediaPlayerOf(videoView: VideoView): MediaPlayer {
        val engine = field(videoView, "mMediaPlayer")!!
        return field(engine, "mMediaPlayer") as MediaPlayer
    }

    /**
     * getDeclaredField only sees fields of the class itself. The loop therefore climbs
     * superclasses until one declares the name, and throws NoSuchFieldException when none does.
     */
    private fun field(target: Any, name: String): Any? {
        var type: Class<*>? = target.javaClass
        while (type != null) {
            try {
                return type.getDeclaredField(name).apply { isAccessible = true }.get(target)
            } catch (e: NoSuchFieldException) {
                type = type.superclass
            }
        }
        throw NoSuchFieldException(name)
    }
}
