package com.calnovio.mainapp.login

import com.calnovio.mainapp.waitUntil
import com.calnovio.mainapp.awaitStartedActivity
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import com.app.base.AppContext
import com.app.base.data.models.User
import com.calnovio.mainapp.StubServer
import com.calnovio.mainapp.launcher.LauncherActivity
import com.calnovio.mainapp.main.R
import com.google.gson.Gson
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit

/** Sends a JSON body to the stand-in (as another client, e.g. the operators' console) and returns its answer. */
fun StubServer.post(path: String, body: String, token: String = ""): JSONObject {
    val connection = URL(baseUrl + path).openConnection() as HttpURLConnection
    connection.requestMethod = "POST"
    connection.doOutput = true
    connection.setRequestProperty("Content-Type", "application/json")
    if (token.isNotEmpty()) connection.setRequestProperty("token", "Bearer $token")
    connection.outputStream.use { it.write(body.toByteArray()) }
    return JSONObject(connection.inputStream.bufferedReader().use { it.readText() })
}

/** The bodies of the requests the stand-in got on the endpoint that ends with path. */
fun StubServer.bodies(path: String): List<JSONObject> {
    val all = JSONArray(requests())
    return (0 until all.length()).map { all.getJSONObject(it) }
        .filter { it.getString("path").endsWith(path) }
        .map { it.getJSONObject("body") }
}

/** The SMS codes the stand-in sent, as the phones got them. */
fun StubServer.smsCodes(): List<JSONObject> {
    val inbox = post("_stub/sms", "{}").getJSONArray("data")
    return (0 until inbox.length()).map { inbox.getJSONObject(it) }
}

/** Lets throttled clicks through again (they are throttled for 500 ms of wall-clock time). */
fun pauseBetweenClicks() {
    Thread.sleep(520)
    ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
}

/**
 * The start of the app with this change to the server's common config: LauncherActivity, agreement
 * accepted, config loaded and stored. Returns the intent of the screen the launcher opened.
 */
fun startApp(server: StubServer, configChange: String = "{}"): Intent {
    server.post("_stub/config", configChange)
    val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
    val dialog = launcher.supportFragmentManager.findFragmentByTag("agreement") as DialogFragment
    dialog.requireView().findViewById<android.view.View>(R.id.dialogDesTvOk).performClick()
    return awaitStartedActivity()
}

/** Signs in by WeChat code at the stand-in and stores the answer as the app's login does (user + "Bearer" token). */
fun loginAs(server: StubServer, code: String = "code-" + System.nanoTime()): User {
    val data = server.post("account/wx_login", JSONObject().put("code", code).put("platform", 5).toString())
        .getJSONObject("data")
    val user = Gson().fromJson(data.getJSONObject("user").toString(), User::class.java)
    user.token = "Bearer " + data.getString("token")
    AppContext.appDataSource.saveUser(user)
    return user
}

/** The token the stand-in handed out to the stored user. */
fun storedToken(): String = AppContext.appDataSource.user().token.orEmpty().removePrefix("Bearer ")

/** Makes the WeChat app present on the device: its package, signed as the SDK expects it. */
fun installWeChat() {
    val field = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE")
    field.isAccessible = true
    val info = PackageInfo().apply {
        packageName = "com.tencent.mm"
        signatures = arrayOf(Signature(field.get(null) as String))
    }
    shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(info)
}

/**
 * What WeChat sends back to the app: the response, through the SDK's message channel, to the
 * app's WXEntryActivity. Returns that activity, started with it.
 */
fun handToWXEntry(resp: BaseResp): Activity {
    val app = RuntimeEnvironment.getApplication()
    val bundle = Bundle().also { resp.toBundle(it) }
    MMessageActV2.send(app, MMessageActV2.Args().apply {
        targetPkgName = app.packageName
        targetClassName = "com.calnovio.mainapp.wxapi.WXEntryActivity"
        content = "weixin://sendresp?appid=app"
        this.bundle = bundle
    })
    val intent = shadowOf(app).nextStartedActivity
    intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token")
    @Suppress("UNCHECKED_CAST")
    val type = Class.forName(intent.component!!.className) as Class<Activity>
    return Robolectric.buildActivity(type, intent).setup().get()
}

/** Every value the channel gets from now on (its last, sticky value is left out). */
fun <T> LiveData<T>.record(): List<T?> {
    val values = mutableListOf<T?>()
    var registering = true
    observeForever { if (!registering) values += it }
    registering = false
    return values
}
