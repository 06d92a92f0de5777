package com.calnovio.mainapp

import com.app.base.data.DataContext
import com.app.base.debug.EnvironmentEntry
import com.app.base.debug.EnvironmentRegistry
import com.app.base.socket.WebSocketManager
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import org.robolectric.RuntimeEnvironment

/**
 * Runs the main looper, its clock [stepMs] further at each turn, until the condition holds (the
 * server's answers reach the main thread from the I/O threads); fails with [describe] after the timeout.
 */
fun waitUntil(timeoutMs: Long = 10_000, stepMs: Long = 0, describe: () -> String = { "" }, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting " + describe())
        org.robolectric.shadows.ShadowLooper.idleMainLooper(stepMs, java.util.concurrent.TimeUnit.MILLISECONDS)
        Thread.sleep(20)
    }
}

/** Waits until the app starts an activity, and returns its intent. */
fun awaitStartedActivity(timeoutMs: Long = 5000): android.content.Intent {
    val app = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication())
    var next: android.content.Intent? = null
    waitUntil(timeoutMs, describe = { "for a started activity" }) { next = app.nextStartedActivity; next != null }
    return next!!
}

/** ARouter is set up once per process; Robolectric makes a new Application for each test. */
fun resetRouter() {
    for (holder in listOf("com.alibaba.android.arouter.launcher._ARouter", "com.alibaba.android.arouter.core.LogisticsCenter")) {
        Class.forName(holder).getDeclaredField("mContext").apply { isAccessible = true }
            .set(null, RuntimeEnvironment.getApplication())
    }
}

/**
 * Runs the server stand-in (stubs/server/server.py) on a free loopback port, and points the app's
 * API environment at it through the environment registry, as the debug screen does.
 */
class StubServer : AutoCloseable {
    private val process: Process = ProcessBuilder("python3", File("stubs/server/server.py").absolutePath, "--port", "0")
        .redirectErrorStream(true)
        .start()
    val baseUrl: String

    init {
        val line = BufferedReader(InputStreamReader(process.inputStream)).readLine()
            ?: error("the server stand-in did not start")
        baseUrl = line.substringAfter("listening on ").trim()
    }

    /** Adds this server as the API and websocket environment and selects both. */
    fun select() {
        val tag = "Local $baseUrl"
        val socketUrl = baseUrl.replace("http://", "ws://") + "web_socket"
        EnvironmentRegistry.endAdding {
            add(DataContext.CATEGORY_API, EnvironmentEntry("本机", tag, baseUrl))
            add(DataContext.CATEGORY_WEB_SOCKET, EnvironmentEntry("本机", tag, socketUrl))
        }
        EnvironmentRegistry.select(DataContext.CATEGORY_API, tag)
        EnvironmentRegistry.select(DataContext.CATEGORY_WEB_SOCKET, tag)
    }

    /** The requests the server got, as JSON. */
    fun requests(): String {
        val connection = URL(baseUrl + "_stub/requests").openConnection() as HttpURLConnection
        return connection.inputStream.bufferedReader().use { it.readText() }
    }

    override fun close() {
        // the socket manager is process-wide: close it as a logout does, so that the next start connects anew
        WebSocketManager.instance?.close()
        process.destroy()
    }
}
