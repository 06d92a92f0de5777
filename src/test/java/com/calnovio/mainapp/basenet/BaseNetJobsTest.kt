/*
 * Robolectric tests of the shared base packages against StubServer: the debug screen's host
 * switch, the websocket session with its heartbeats, pushes and reconnects, push registration and
 * notification clicks, the upgrade download and install prompt, and vendor-channel clicks. Tests
 * drive the app through its own screens and read the outcome from the server's request log and its
 * _stub endpoints, polled by await while the main looper runs. home holds the HomeActivity a test
 * opened, so stopServer can destroy it before the server stops.
 */
package com.calnovio.mainapp.basenet

import com.calnovio.mainapp.waitUntil
import com.calnovio.mainapp.awaitStartedActivity
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.android.sdk.upgrade.AppUpgradeChecker
import com.android.sdk.upgrade.UpgradeService
import com.app.base.AppContext
import com.app.base.UmengClickActivity
import com.app.base.app.UpgradeStateObserver
import com.app.base.common.SchemeArgument
import com.app.base.data.DataContext
import com.app.base.data.ENV_TAG_PRO
import com.app.base.data.models.User
import com.app.base.debug.DebugActivity
import com.app.base.debug.EnvironmentItemLayout
import com.app.base.debug.EnvironmentRegistry
import com.app.base.livedata.base.LiveBusHolder
import com.app.base.push.PushMessageBus
import com.app.base.push.RefreshSignal
import com.app.base.socket.WebSocketManager
import com.blankj.utilcode.util.Utils
import com.calnovio.mainapp.StubServer
import com.calnovio.mainapp.event.AppEventBus
import com.calnovio.mainapp.home.HomeActivity
import com.calnovio.mainapp.awaitStartedActivity
import com.calnovio.mainapp.launcher.LauncherActivity
import com.calnovio.mainapp.launcher.NewGuideActivity6
import com.calnovio.mainapp.resetRouter
import com.umeng.message.PushAgent
import com.umeng.message.entity.UMessage
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** Jobs of the shared base packages (debug screen, websocket, push, upgrade) against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class BaseNetJobsTest {
    private lateinit var server: StubServer
    /**
     * Set by startToHome; stays null in a test that never reaches home.
     */
    private var home: ActivityController<HomeActivity>? = null

    @Before
    fun startServer() {
        server = StubServer()
        server.select()
        resetRouter()
        // utilcode keeps the first Application it saw (the app's provider hands it over once per process)
        Utils.init(RuntimeEnvironment.getApplication())
    }

    @After
    fun stopServer() {
        // a home left open would go on observing the app-wide channels in the next test
        home?.pause()?.stop()?.destroy()
        // Runs after home is torn down, since close also shuts the process-wide socket manager.
        server.close()
    }

    @Test
    fun debugScreenSwitchesTheApiHostAndTheAppThenTalksToIt() {
        // the shipped production host is in use; the stand-in is one more entry of the list
        EnvironmentRegistry.select(DataContext.CATEGORY_API, ENV_TAG_PRO)
        // Runs posts due within 500 ms before the environment rows are searched.
        val activity = Robolectric.buildActivity(DebugActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)

        val row = environmentRow(activity, DataContext.CATEGORY_API)
        row.findViewById<Button>(com.app.base.R.id.baseBtnDebugSwitch).performClick()
        val picker = ShadowDialog.getLatestDialog() as AlertDialog
        // The test takes the picker's item order to be the registry's order, so the entry whose
        // value is this server's URL gives the item to click.
        val index = EnvironmentRegistry.getEnvironments().getValue(DataContext.CATEGORY_API)
            .indexOfFirst { it.value == server.baseUrl }
        picker.listView.performItemClick(null, index, 0)
        ShadowLooper.idleMainLooper()

        // The row's host value is the entry name, a full-width colon and the server URL.
        assertEquals("本机：${server.baseUrl}", row.findViewById<TextView>(com.app.base.R.id.baseTvDebugHostValue).text.toString())
        activity.findViewById<EditText>(com.app.base.R.id.etPhone).setText("13800000000")
        activity.findViewById<EditText>(com.app.base.R.id.etPlan).setText("year")
        activity.findViewById<TextView>(com.app.base.R.id.tvAddMember).performClick()

        // The phone and plan_type in the logged body come from the two fields, showing the call
        // reached the newly selected host.
        val request = awaitRequest { it.optString("path").endsWith("debug/member/add") }
        assertEquals("13800000000", request.getJSONObject("body").getString("phone"))
        assertEquals("year", request.getJSONObject("body").getString("plan_type"))
    }

    @Test
    fun socketConnectsBeatsDispatchesPushesAndReconnectsAfterADrop() {
        // The socket handshake needs a stored user; its id and token are checked in the handshake
        // below.
        loginAs("7", "token-7")
        val home = startToHome()
        val configChanges = mutableListOf<Any?>()
        // LiveData hands a new observer its current value, so clear drops anything delivered
        // before the push.
        AppEventBus.mutableLiveData<Any>("receive_config_model_change").observeForever { configChanges.add(it) }
        configChanges.clear()

        // The handshake is the first websocket message whose body carries a token; heartbeats are
        // told apart by their head instead.
        val handshake = awaitRequest { it.optBoolean("ws") && it.getJSONObject("body").has("token") }
        assertEquals("7", handshake.getJSONObject("body").getString("user_id"))
        assertEquals("token-7", handshake.getJSONObject("body").getString("token"))
        awaitRequest { isHeartbeat(it) }

        // Has the server push to uid 7 a message with service config and interface_type
        // text_model_change; its body parses to change true, which the test expects on the
        // observed channel.
        post("_stub/ws/push", JSONObject().put("uid", "7").put("message", JSONObject()
            .put("head", JSONObject().put("service", "config").put("interface_type", "text_model_change"))
            .put("body", "{\"change\":true}")))
        await { configChanges.contains(true) }

        // the app's several connect calls at start share one socket
        assertEquals(1, socketClients().getJSONArray("open").length())
        // Counts taken before the drop: after it, connects must grow by exactly one with one
        // socket open again, and a newer heartbeat must arrive.
        val connects = socketClients().getInt("connects")
        val beats = requests().count { isHeartbeat(it) }
        post("_stub/ws/drop", JSONObject())
        await { socketClients().getInt("connects") == connects + 1 && socketClients().getJSONArray("open").length() == 1 }
        await { requests().count { isHeartbeat(it) } > beats }
        home.finish()
    }

    // Umeng's classes carry no stack map frames; instrumenting them has Robolectric write them.
    @Test
    @Config(instrumentedPackages = ["com.umeng", "com.taobao", "com.alibaba.sdk", "anet.channel", "anetwork.channel", "org.android", "com.ut"])
    fun pushRegistersThenHandlesAMessageAndAClickThatJumpsToTheNamedPage() {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        val dialog = launcher.supportFragmentManager.findFragmentByTag("agreement") as androidx.fragment.app.DialogFragment
        dialog.requireView().findViewById<TextView>(com.calnovio.mainapp.main.R.id.dialogDesTvOk).performClick()
        // the launcher goes on to the guide once the config is loaded
        assertEquals(NewGuideActivity6::class.java.name, awaitStartedActivity().component?.className)
        val app = RuntimeEnvironment.getApplication()
        val agent = PushAgent.getInstance(app)
        // Umeng's service answers the registration that initSdks started
        agent.registerCallback.onSuccess("device-token-1")

        val refreshes = mutableListOf<Any?>()
        PushMessageBus.channel("refresh_message_list").observeForever(Observer<Any?> { refreshes.add(it) })
        refreshes.clear()
        // A custom message with after_open go_app is expected to post a RefreshSignal on
        // refresh_message_list.
        agent.messageHandler.handleMessage(app, UMessage(pushJson("custom", "go_app", "aidraw")))
        ShadowLooper.idleMainLooper()
        assertTrue(refreshes.any { it is RefreshSignal })

        val schemes = mutableListOf<SchemeArgument>()
        LiveBusHolder.EventChannelBus.channel("receiver_scheme").observeForever(Observer<Any?> { if (it is SchemeArgument) schemes.add(it) })
        schemes.clear()
        // Cleared so that nextStartedActivity below returns the start caused by the click, not the
        // earlier guide.
        shadowOf(app).clearNextStartedActivities()
        // the user taps the notification (the SDK marks the message as clicked, not dismissed)
        agent.notificationClickHandler.handleMessage(app, UMessage(pushJson("notification", "go_app", "aidraw")).apply { clickOrDismiss = true })
        ShadowLooper.idleMainLooper()
        val opened = shadowOf(app).nextStartedActivity
        // The click reopens LauncherActivity; the page arrives separately as a SchemeArgument on
        // receiver_scheme.
        assertEquals(LauncherActivity::class.java.name, opened.component!!.className)
        await(5000) { schemes.isNotEmpty() }
        // toPage is compared with the number the app is expected to give the aidraw page.
        assertEquals(2, schemes.last().toPage)
    }

    @Test
    fun upgradeFromTheConfigDownloadsTheApkAndAsksToInstallIt() {
        // Published before start, so the release the app checks against is version 9.9.9 with code
        // 999.
        post("_stub/release", JSONObject().put("version", "9.9.9").put("version_code", 999).put("update_log", "新功能"))
        val home = startToHome()
        // The newest AlertDialog shown is taken to be the upgrade prompt.
        val prompt = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().last()
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        // Either action is accepted, but the type must be the APK MIME type.
        val install = awaitStarted { it.action == Intent.ACTION_VIEW || it.action == Intent.ACTION_INSTALL_PACKAGE }
        assertEquals("application/vnd.android.package-archive", install.type)
        // The server must have logged the APK download for version 9.9.9.
        assertTrue(requests().any { it.optString("path").endsWith("upgrade/apk") && it.getJSONObject("body").optString("version") == "9.9.9" })
        home.finish()
    }

    @Test
    fun anApkOfAnotherPackageIsNotOfferedForInstall() {
        // A release whose package name is not the app's own.
        post("_stub/release", JSONObject().put("version", "9.9.8").put("package", "com.other.app"))
        val home = startToHome()
        ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().last()
            .getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        val app = RuntimeEnvironment.getApplication()
        // The APK may be saved in either folder; the wait ends when upgrade_9.9.8.apk exists in
        // one of them.
        val folders = listOf(app.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), app.filesDir)
        await { folders.any { java.io.File(it, "apk/upgrade_9.9.8.apk").exists() } }
        // One more idle, so any install start after the download is recorded before checking.
        ShadowLooper.idleMainLooper()
        assertFalse(installStarted())
        home.finish()
    }

    @Test
    fun theUpgradeObserverStartsTheUpgradeServiceWithoutThrowing() {
        // Called directly with isChecking true; the first recorded service start must be
        // UpgradeService.
        UpgradeStateObserver<AppUpgradeChecker.UpgradeState>().onChanged(AppUpgradeChecker.UpgradeState(isChecking = true))
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals(UpgradeService::class.java.name, started.component!!.className)
    }

    @Test
    fun aVendorChannelClickJumpsToThePageItsBodyNamesAndAnEmptyOneOnlyCloses() {
        val schemes = mutableListOf<SchemeArgument>()
        LiveBusHolder.EventChannelBus.channel("receiver_scheme").observeForever(Observer<Any?> { if (it is SchemeArgument) schemes.add(it) })
        schemes.clear()

        // An intent without a body extra: the activity is expected to finish and post no page.
        val empty = Robolectric.buildActivity(UmengClickActivity::class.java, Intent()).setup().get()
        ShadowLooper.idleMainLooper()
        assertTrue(empty.isFinishing)

        // Here custom_info is a JSON object, while pushJson puts it in as a string.
        val custom = JSONObject().put("data", JSONObject().put("page_url", "app://open?apppage=subscribe"))
        val body = JSONObject().put("extra", JSONObject().put("custom_info", custom))
        val click = Robolectric.buildActivity(UmengClickActivity::class.java, Intent().putExtra("body", body.toString())).setup().get()
        ShadowLooper.idleMainLooper()
        assertTrue(click.isFinishing)
        await(5000) { schemes.isNotEmpty() }
        // Exactly one SchemeArgument, so the empty click added none.
        assertEquals(listOf(4), schemes.map { it.toPage })
    }

    // ---- helpers

    private fun installStarted(): Boolean {
        // Drains every recorded activity start and reports whether any has the APK MIME type; a
        // later call sees only newer starts.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var next = app.nextStartedActivity
        while (next != null) {
            if (next.type == "application/vnd.android.package-archive") return true
            next = app.nextStartedActivity
        }
        return false
    }

    /**
     * Walks the view tree depth-first and returns the first EnvironmentItemLayout whose name label
     * equals the category; first throws if none matches.
     */
    private fun environmentRow(activity: Activity, category: String): EnvironmentItemLayout {
        val rows = mutableListOf<EnvironmentItemLayout>()
        fun collect(view: android.view.View) {
            if (view is EnvironmentItemLayout) rows.add(view)
            if (view is android.view.ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
        }
        collect(activity.window.decorView)
        return rows.first { it.findViewById<TextView>(com.app.base.R.id.baseTvDebugHostName).text.toString() == category }
    }

    /** Stores the user and token as the app's login does. */
    private fun loginAs(uid: String, token: String) {
        // mid is uid as a number, so uid must be digits or toInt throws.
        AppContext.appDataSource.saveUser(User(mid = uid.toInt(), user_id = uid, token = token, phone = "13800000000"))
    }

    /** A later start: the launcher loads the config and opens home, which is then created. */
    private fun startToHome(): Activity {
        // Both flags make the launcher skip agreement and guide; the launcher controller is not
        // kept, only HomeActivity is built from the intent it starts.
        val storage = AppContext.accessor.storageManager.stableStorage()
        storage.putBoolean("is_read_agreement", true)
        storage.putBoolean("is_guide_shown", true)
        Robolectric.buildActivity(LauncherActivity::class.java).setup()
        val next = awaitStarted { it.component?.className == HomeActivity::class.java.name }
        home = Robolectric.buildActivity(HomeActivity::class.java, next).setup()
        return home!!.get()
    }

    /**
     * Builds a push payload with display_type and after_open from the arguments, the page in
     * page_url, and custom_info as a JSON string.
     */
    private fun pushJson(displayType: String, afterOpen: String, page: String): JSONObject {
        val custom = JSONObject().put("type", "page").put("data", JSONObject()
            .put("page_url", "app://open?apppage=$page").put("prompt", ""))
        return JSONObject().put("msg_id", "m-$displayType").put("display_type", displayType)
            .put("body", JSONObject().put("title", "t").put("text", "x").put("after_open", afterOpen).put("custom", "c"))
            .put("extra", JSONObject().put("custom_info", custom.toString()))
    }

    /**
     * A websocket request counts as a heartbeat only when its body head has service sys and
     * interface_type heartbeat; no body head means false.
     */
    private fun isHeartbeat(request: JSONObject): Boolean {
        val head = request.optJSONObject("body")?.optJSONObject("head") ?: return false
        return request.optBoolean("ws") && head.optString("service") == "sys" && head.optString("interface_type") == "heartbeat"
    }

    private fun requests(): List<JSONObject> {
        val array = JSONArray(server.requests())
        return (0 until array.length()).map { array.getJSONObject(it) }
    }

    /**
     * The data object of _stub/ws/clients, holding open (an array of sockets) and connects (a
     * count).
     */
    private fun socketClients(): JSONObject =
        JSONObject(URL(server.baseUrl + "_stub/ws/clients").readText()).getJSONObject("data")

    /**
     * POSTs JSON to a _stub control endpoint and parses the reply as JSON; an error status throws
     * when inputStream is read.
     */
    private fun post(path: String, body: JSONObject): JSONObject {
        val connection = URL(server.baseUrl + path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(body.toString().toByteArray()) }
        return JSONObject(connection.inputStream.bufferedReader().readText())
    }

    /**
     * Polls with a 50 ms looper step; on timeout the message lists the open sockets and every
     * logged path.
     */
    private fun await(timeoutMs: Long = 10000, condition: () -> Boolean) =
        waitUntil(timeoutMs, stepMs = 50, describe = { "; sockets: ${socketClients()}; requests: ${requests().map { it.optString("path") }}" }, condition = condition)

    private fun awaitRequest(match: (JSONObject) -> Boolean): JSONObject {
        var found: JSONObject? = null
        // The match is kept in found so the request itself can be returned.
        await { found = requests().firstOrNull(match); found != null }
        return found!!
    }

    private fun awaitStarted(match: (Intent) -> Boolean): Intent {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var found: Intent? = null
        // Drains recorded starts until one matches; starts that do not match are dropped for good,
        // so later checks no longer see them.
        await {
            var next = app.nextStartedActivity
            while (next != null && !match(next)) next = app.nextStartedActivity
            found = next
            next != null
        }
        return found!!
    }
}
