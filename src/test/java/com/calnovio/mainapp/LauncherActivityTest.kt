/*
 * Robolectric tests of the launch flow. Each test starts StubServer, points the app's API at it
 * and rebinds the router, then builds LauncherActivity and checks what accepting, declining or
 * skipping the agreement dialog does to storage, to the server's request log and to the next
 * activity.
 */
package com.calnovio.mainapp

import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.app.base.AppContext
import com.calnovio.mainapp.data.model.ConfigData
import com.calnovio.mainapp.launcher.LauncherActivity
import com.calnovio.mainapp.launcher.NewGuideActivity6
import com.calnovio.mainapp.home.HomeActivity
import com.calnovio.mainapp.main.R
import com.google.gson.reflect.TypeToken
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The start: ArchAppContext, then LauncherActivity with its agreement dialog, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class LauncherActivityTest {
    private lateinit var server: StubServer

    /**
     * Order matters: select runs before any activity is built, so its requests go to this server;
     * resetRouter rebinds the router to this test's Application.
     */
    @Before
    fun startServer() {
        server = StubServer()
        server.select()
        resetRouter()
    }

    @After
    fun stopServer() {
        server.close()
    }

    /**
     * Finds a button of the dialog fragment tagged agreement; the cast fails if the launcher
     * showed no such dialog.
     */
    private fun agreementButton(activity: LauncherActivity, id: Int): TextView {
        val dialog = activity.supportFragmentManager.findFragmentByTag("agreement") as DialogFragment
        return dialog.requireView().findViewById(id)
    }

    @Test
    fun acceptingTheAgreementLoadsTheConfigAndOpensTheGuide() {
        val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()

        agreementButton(activity, R.id.dialogDesTvOk).performClick()
        // Blocks until an activity start is recorded, running the main looper meanwhile, since the
        // config answer arrives from I/O threads.
        val next = awaitStartedActivity()

        val storage = AppContext.accessor.storageManager.stableStorage()
        assertTrue(storage.getBoolean("is_read_agreement", false))
        // requests returns the server's log as one JSON string, so contains only checks the path
        // as a substring.
        assertTrue(server.requests().contains("aimoss/cfg/list"))
        val config = storage.getEntity<ConfigData>("common_config", object : TypeToken<ConfigData>() {}.type)
        assertNotNull(config)
        assertTrue(storage.getBoolean("show_music_entry", false))
        assertEquals(NewGuideActivity6::class.java.name, next.component!!.className)
    }

    @Test
    fun decliningTheAgreementClosesTheApp() {
        val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()

        agreementButton(activity, R.id.dialogDesTvCancel).performClick()
        // Nothing from the server is awaited here, so one idle of the main looper is all the click
        // gets.
        ShadowLooper.idleMainLooper()

        assertTrue(activity.isFinishing)
        assertFalse(AppContext.accessor.storageManager.stableStorage().getBoolean("is_read_agreement", false))
        assertFalse(server.requests().contains("aimoss/cfg/list"))
        // Null means no activity start was recorded after declining.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun aLaterStartGoesHomeWithoutTheDialog() {
        val storage = AppContext.accessor.storageManager.stableStorage()
        // With both flags set, the test expects no agreement dialog and HomeActivity as the next
        // screen.
        storage.putBoolean("is_read_agreement", true)
        storage.putBoolean("is_guide_shown", true)

        val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        // Moves the main looper clock 300 ms forward, so posts delayed up to that time run before
        // the wait.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        val next = awaitStartedActivity()

        assertNull(activity.supportFragmentManager.findFragmentByTag("agreement"))
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
