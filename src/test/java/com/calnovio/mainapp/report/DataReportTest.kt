/*
 * Checks when and how the app's analytics events reach disk on a first start. Before each test,
 * reflection clears the cached GravityEngineSDKUtil instance and the SDK's per-token maps, then a
 * fresh StubServer is started. The test accepts the agreement on the launch page, moves to the
 * guide and reports one event through MainViewModel. While an activity is still showing, the event
 * log must stay empty; once the guide stops, the test polls the files under gravity_engine and
 * checks the events' order and properties.
 */
package com.calnovio.mainapp.report

import com.calnovio.mainapp.waitUntil
import com.calnovio.mainapp.awaitStartedActivity
import android.content.Intent
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import cn.belnoro.android.GEConfig
import cn.belnoro.android.GravityEngineSDK
import com.calnovio.lib_data_report.GravityEngineSDKUtil
import com.calnovio.mainapp.StubServer
import com.calnovio.mainapp.data.MainViewModel
import com.calnovio.mainapp.launcher.LauncherActivity
import com.calnovio.mainapp.launcher.NewGuideActivity6
import com.calnovio.mainapp.main.R
import com.calnovio.mainapp.resetRouter
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** The analytics of the app (GravityEngineSDKUtil and its engine) from the first start. */
@RunWith(RobolectricTestRunner::class)
class DataReportTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        // the engine and its settings are kept per process, per access token: forget those of an earlier app
        GravityEngineSDKUtil::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // Each INSTANCES map is emptied in place, so the static field keeps its object but holds
        // no earlier engine or config.
        for (holder in listOf(GravityEngineSDK::class.java, GEConfig::class.java)) {
            (holder.getDeclaredField("INSTANCES").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        }
        server = StubServer()
        server.select()
        resetRouter()
    }

    @After
    fun stop() {
        server.close()
    }

    /**
     * Each non-blank line of each file in filesDir/gravity_engine is one JSON event, in file order
     * and then line order; a missing folder gives null from listFiles, which orEmpty turns into an
     * empty list.
     */
    private fun eventLog(): List<JSONObject> {
        val files = File(RuntimeEnvironment.getApplication().filesDir, "gravity_engine").listFiles().orEmpty()
        return files.flatMap { it.readLines() }.filter { it.isNotBlank() }.map { JSONObject(it) }
    }

    @Test
    fun eventsTrackedAfterTheAgreementAreWrittenWhenTheAppLeavesTheForeground() {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup()
        val dialog = launcher.get().supportFragmentManager.findFragmentByTag("agreement") as DialogFragment
        dialog.requireView().findViewById<View>(R.id.dialogDesTvOk).performClick()
        // On this first start the launcher is expected to open NewGuideActivity6, the screen that
        // keeps the app in the foreground below.
        val next = awaitStartedActivity()
        assertEquals(NewGuideActivity6::class.java.name, next.component!!.className)

        // The guide comes up and the launch page goes: the app is still in the foreground.
        val guide = Robolectric.buildActivity(NewGuideActivity6::class.java, next).setup()
        // The launcher is stopped only after the guide is resumed, so one activity is still
        // started when the event is tracked.
        launcher.pause().stop()
        ViewModelProvider(launcher.get()).get(MainViewModel::class.java).reportSubscribePageShowEvent("挽留页面2")
        ShadowLooper.idleMainLooper()
        // After the main looper is idled, the short sleep gives any write off the test thread time
        // to land, so an early write would make the empty-log check fail.
        Thread.sleep(200)
        assertEquals(emptyList<JSONObject>(), eventLog())

        // Leaving the app writes what was tracked, in order, with the super properties.
        guide.pause().stop()
        // Polls every 20 ms for up to 5 s until the $AppEnd line shows up; on timeout the loop
        // just ends and the list assertion below fails.
        val end = System.currentTimeMillis() + 5000
        while (eventLog().none { it.getString("event") == "\$AppEnd" } && System.currentTimeMillis() < end) {
            Thread.sleep(20)
        }
        val events = eventLog()
        assertEquals(listOf("\$AppInstall", "SubscribePageShow", "\$AppEnd"), events.map { it.getString("event") })
        val shown = events[1]
        assertEquals("挽留页面2", shown.getJSONObject("properties").getString("from_page"))
        // data_version and client_id come from the super properties, and client_id must match
        // GravityEngineSDKUtil's own value.
        assertEquals(2, shown.getJSONObject("properties").getInt("data_version"))
        assertEquals(GravityEngineSDKUtil.getClientId(), shown.getString("client_id"))
        assertFalse(shown.has("account_id"))
    }
}
