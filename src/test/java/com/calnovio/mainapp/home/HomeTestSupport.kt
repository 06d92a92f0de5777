package com.calnovio.mainapp.home

import com.calnovio.mainapp.waitUntil
import com.calnovio.mainapp.awaitStartedActivity
import android.app.Activity
import android.content.Intent
import com.app.base.AppContext
import com.app.base.data.models.User
import com.calnovio.mainapp.StubServer
import com.calnovio.mainapp.data.model.ConfigData
import com.google.gson.Gson
import com.google.gson.JsonParser
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.net.HttpURLConnection
import java.net.URL

/** Posts a JSON body to the server stand-in as the app would, and returns the envelope's data. */
fun StubServer.post(path: String, body: String, token: String = ""): com.google.gson.JsonElement {
    val connection = URL(baseUrl + path).openConnection() as HttpURLConnection
    connection.requestMethod = "POST"
    connection.doOutput = true
    connection.setRequestProperty("Content-Type", "application/json")
    if (token.isNotEmpty()) connection.setRequestProperty("token", token)
    connection.outputStream.use { it.write(body.toByteArray()) }
    val envelope = JsonParser.parseString(connection.inputStream.bufferedReader().use { it.readText() }).asJsonObject
    check(envelope["ret"].asInt == 1) { "$path answered $envelope" }
    return envelope["data"]
}

/**
 * Signs in at the stand-in's account login and stores what the app's login stores
 * (WechatLoginActivity.handleLoginResponse): the user, with the local sk and "Bearer <token>".
 */
fun StubServer.loginAs(account: String = "13800000000", password: String = "review2024"): User =
    storeLogin(post("account/login", """{"mid":"$account","phone":"$password"}"""))

/** A WeChat sign-in with a fresh auth code: a new user without a phone. */
fun StubServer.loginWithWechat(code: String): User =
    storeLogin(post("account/wx_login", """{"code":"$code","platform":5}"""))

private fun storeLogin(data: com.google.gson.JsonElement): User {
    val user = Gson().fromJson(data.asJsonObject["user"], User::class.java)
    user.sk = AppContext.appDataSource.user().sk
    user.token = "Bearer " + data.asJsonObject["token"].asString
    AppContext.appDataSource.saveUser(user)
    return user
}

/** Stores the common config as LauncherActivity stores what aimoss/cfg/list answers. */
fun storeConfig(json: String): ConfigData {
    val config = Gson().fromJson(json, ConfigData::class.java)
    AppContext.accessor.storageManager.stableStorage().put("common_config", config)
    return config
}

/** Runs the main looper until the condition holds (network answers arrive from io threads). */
fun waitFor(what: String, timeoutMs: Long = 5000, condition: () -> Boolean) =
    waitUntil(timeoutMs, stepMs = 20, describe = { "for $what" }, condition = condition)

/** The activities started since the last call, as class names. */
fun startedActivities(): List<String> {
    val app = shadowOf(RuntimeEnvironment.getApplication())
    val names = mutableListOf<String>()
    while (true) {
        val intent: Intent = app.nextStartedActivity ?: break
        names += intent.component?.className ?: intent.action.orEmpty()
    }
    return names
}

fun <T : Activity> T.idle(): T {
    ShadowLooper.idleMainLooper()
    return this
}
