/*
 * Tests the H5 container's JS bridge under Robolectric and provides helpers the media tests share.
 * openBrowser opens the container through its route. pageCalls plays the page's side: it triggers
 * the JS interface, checks that native asked for the queue, and feeds the queue back as
 * evaluateJavascript would. lastAnswer parses the last message native sent to the page. Each test
 * then checks the side effects: finishing, dialogs, started activities, media-store writes and
 * picker results. The @After step saves a default User after every test.
 */
package com.calnovio.mainapp.baseui

import com.calnovio.mainapp.waitUntil
import com.calnovio.mainapp.awaitStartedActivity
import android.Manifest
import android.app.Activity
import android.content.ContentUris
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.app.base.AppContext
import com.app.base.R
import com.app.base.data.models.User
import com.calnovio.mainapp.resetRouter
import com.talmevo.jsbridge.JsInteractHandler
import com.talmevo.jsbridge.WebViewWithJSBridgeActivity
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

/** Opens the H5 container through its route, as the app does. */
internal fun openBrowser(url: String): WebViewWithJSBridgeActivity {
    // Only the url_key extra is passed. navigation() starts from the application, so the intent is
    // read from the application shadow.
    AppContext.appRouter.build("/app_browser/browser").withString("url_key", url).navigation()
    val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    return Robolectric.buildActivity(WebViewWithJSBridgeActivity::class.java, intent).setup().get()
}

/**
 * Pre-order depth-first search. It returns root itself when it matches, the first match among
 * descendants otherwise, and null when nothing matches.
 */
internal fun <T : View> findView(root: View, type: Class<T>): T? {
    if (type.isInstance(root)) return type.cast(root)
    if (root is ViewGroup) {
        for (i in 0 until root.childCount) {
            findView(root.getChildAt(i), type)?.let { return it }
        }
    }
    return null
}

/**
 * The page side of the bridge, as the script the container injects does it: the page queues its
 * messages and calls the JS interface `android_calnovio.handler("jsBridge_calnovio")`; native then
 * evaluates `_fetchQueue()`, whose value (the queue as a JSON string) goes to the callback.
 */
internal fun pageCalls(web: WebView, vararg messages: JSONObject) {
    // Fetches the object the container registered as the JS interface under that name.
    val bridge = shadowOf(web).getJavascriptInterface("android_calnovio") as JsInteractHandler
    bridge.handler("jsBridge_calnovio", null, null)
    // Idling lets native issue its request for the page's queue.
    ShadowLooper.idleMainLooper()
    assertEquals("javascript:WebViewJavascriptBridge._fetchQueue()", shadowOf(web).lastEvaluatedJavascript)
    // JSON.stringify of the queue, handed back JSON-encoded as evaluateJavascript does (JavaScript
    // escapes neither "/" in the one nor in the other)
    val queue = JSONArray(messages.toList()).toString().replace("\\/", "/")
    // Backslashes are escaped before quotes, so the backslashes added for quotes are not doubled.
    // For example, {"a":1} is handed back as "{\"a\":1}".
    shadowOf(web).lastEvaluatedJavascriptCallback.onReceiveValue("\"" + queue.replace("\\", "\\\\").replace("\"", "\\\"") + "\"")
    // Idling lets the native handlers for the delivered messages run.
    ShadowLooper.idleMainLooper()
}

/**
 * With no callbackID the message has no callback field, so the page expects no answer. Data is
 * added only when given.
 */
internal fun message(handlerName: String, callbackID: String?, data: JSONObject? = null): JSONObject =
    JSONObject().put("handlerName", handlerName).apply {
        if (callbackID != null) put("callbackID", callbackID)
        if (data != null) put("data", data)
    }

/** The last answer native sent to the page: `_handleMessageFromNative('<json>')`. */
internal fun lastAnswer(web: WebView): JSONObject {
    val js = shadowOf(web).lastEvaluatedJavascript
    assertTrue(js, js.startsWith("javascript:WebViewJavascriptBridge._handleMessageFromNative('"))
    // The answer's JSON is the text between the first "('" and the last "')".
    return JSONObject(js.substringAfter("('").substringBeforeLast("')"))
}

@RunWith(RobolectricTestRunner::class)
class WebBridgeTest {

    @Before
    fun setUp() {
        resetRouter()
    }

    @After
    fun logout() {
        AppContext.AppAccessor.appDataSource.saveUser(User())
    }

    @Test
    fun aPageCallsBridgeActionsAndGetsTheirAnswers() {
        // Logs in user 7 so the auth answer has values to report.
        AppContext.AppAccessor.appDataSource.saveUser(User(mid = 7, nick = "Ann", token = "tok-7"))
        val activity = openBrowser("https://h5.example.com/page")
        val web = findView(activity.window.decorView, WebView::class.java)!!
        assertEquals("https://h5.example.com/page", shadowOf(web).lastLoadedUrl)

        // setStorage has no callback. The stored value is read back through getStorage, whose
        // answer carries responseID cb_get.
        pageCalls(web, message("func_setStorage", null, JSONObject().put("key", "route").put("value", "Xcuh7")))
        pageCalls(web, message("func_getStorage", "cb_get", JSONObject().put("key", "route")))
        var answer = lastAnswer(web)
        assertEquals("cb_get", answer.getString("responseID"))
        assertEquals("Xcuh7", answer.getJSONObject("responseData").getString("value"))

        pageCalls(web, message("public_getAuthInfo", "cb_auth"))
        answer = lastAnswer(web)
        assertEquals("cb_auth", answer.getString("responseID"))
        val auth = answer.getJSONObject("responseData")
        // All auth fields arrive as strings, including mid.
        assertEquals("1", auth.getString("isLogin"))
        assertEquals("7", auth.getString("mid"))
        assertEquals("tok-7", auth.getString("token"))

        assertFalse(activity.isFinishing)
        // The close takes effect within pageCalls' looper idle.
        pageCalls(web, message("public_close", null))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aPageSharesToWeChatAfterTheUserAgreesOnce() {
        // The package must be present with a matching signature, or the SDK sees no WeChat.
        installWeChat()
        val app = RuntimeEnvironment.getApplication()
        val activity = openBrowser("https://h5.example.com/invite")
        val web = findView(activity.window.decorView, WebView::class.java)!!
        val share = JSONObject().put("shareType", "2").put("title", "Invite").put("url", "https://h5.example.com/i/7").put("desc", "Join")

        pageCalls(web, message("func_share", "cb_share", share))
        // The first share shows a notice and starts nothing until the user confirms it.
        val notice = ShadowDialog.getLatestDialog()
        assertTrue(notice.isShowing)
        assertNull(shadowOf(app).nextStartedActivity)
        notice.findViewById<View>(R.id.tvConfirm).performClick()
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals("com.tencent.mm", shadowOf(app).nextStartedActivity.component!!.packageName)
        // Confirming stores is_first_share as false. The default of true makes a missing key fail
        // this check.
        assertFalse(AppContext.accessor.storageManager.stableStorage().getBoolean("is_first_share", true))

        // agreed once: the next share goes straight to WeChat
        pageCalls(web, message("func_share", "cb_share2", share))
        // The latest dialog is still the old one, so no new notice was shown.
        assertTrue(ShadowDialog.getLatestDialog() === notice)
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals("com.tencent.mm", shadowOf(app).nextStartedActivity.component!!.packageName)
    }

    @Test
    fun aPageDownloadsAnImageToThePicturesAndAnUnknownTypeIsRefused() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        PictureHost().use { host ->
            val activity = openBrowser("https://h5.example.com/poster")
            val web = findView(activity.window.decorView, WebView::class.java)!!

            pageCalls(web, message("public_downloadfile", null, JSONObject().put("type", "pdf").put("url", host.url("doc.pdf"))))
            // Idling lets the refusal toast post.
            ShadowLooper.idleMainLooper()
            assertEquals("该文件不支持下载", toastText())

            // the media store's file for the first row (see MediaScreensTest)
            val saved = ByteArrayOutputStream()
            shadowOf(RuntimeEnvironment.getApplication().contentResolver)
                .registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), saved)
            pageCalls(web, message("public_downloadfile", null, JSONObject().put("type", "image").put("url", host.url("poster.png"))))
            // Waits for both the written bytes and the scan broadcast, since either can arrive
            // first.
            waitUntil { saved.size() > 0 && shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents.any { it.action == Intent.ACTION_MEDIA_SCANNER_SCAN_FILE } }
            // Only the poster was fetched: the pdf was refused before any request reached the
            // host.
            assertEquals(listOf("/poster.png"), host.paths.toList())
            assertTrue(saved.toByteArray().contentEquals(host.body("/poster.png")))
        }
    }

    /** A page asks for a photo: the bridge opens the device's picker. */
    private fun pageAsksForAPhoto(): Triple<Activity, WebView, ShadowActivity.IntentForResult> {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        val activity = openBrowser("https://h5.example.com/upload")
        val web = findView(activity.window.decorView, WebView::class.java)!!

        // Type "2" with maxLength 512. The bridge answers through cb_photo.
        pageCalls(web, message("func_getPhoto", "cb_photo", JSONObject().put("type", "2").put("maxLength", 512)))
        val pick = shadowOf(activity).nextStartedActivityForResult
        return Triple(activity, web, pick)
    }

    @Test
    fun aPagePicksAPhotoAndGetsItAsBase64() {
        val (activity, web, pick) = pageAsksForAPhoto()
        assertEquals(Intent.ACTION_PICK, pick.intent.action)

        // the picker hands back one picture of the device
        val picture = File(activity.cacheDir, "picked.png")
        FileOutputStream(picture).use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Delivers the picker result as a file URI of a real 8x8 PNG.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        // Waits until an answer carrying the callback id has been evaluated.
        waitUntil { shadowOf(web).lastEvaluatedJavascript.contains("cb_photo") }

        val answer = lastAnswer(web)
        // Code 0 with a PNG data URL in img.
        assertEquals(0, answer.getJSONObject("responseData").getInt("code"))
        assertTrue(answer.getJSONObject("responseData").getString("img").startsWith("data:image/png;base64,"))
    }

    @Test
    fun aCancelledPickAnswersCode3() {
        val (activity, web, pick) = pageAsksForAPhoto()
        // A cancelled pick with no data is answered with code 3 on the same callback.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_CANCELED, null)
        ShadowLooper.idleMainLooper()

        val answer = lastAnswer(web)
        assertEquals("cb_photo", answer.getString("responseID"))
        assertEquals(3, answer.getJSONObject("responseData").getInt("code"))
    }
}

/** The text of the last toast (utilcode's ToastUtils shows its own view). */
internal fun toastText(): String? {
    val toast = ShadowToast.getLatestToast() ?: return null
    // Falls back to the first TextView in the toast's own view when ShadowToast has no text.
    return ShadowToast.getTextOfLatestToast() ?: toast.view?.let { findView(it, android.widget.TextView::class.java) }?.text?.toString()
}

/** Makes the WeChat app present on the device: its package, signed as the SDK checks it. */
internal fun installWeChat() {
    // The expected signature is read from the SDK's own static field, so the installed package
    // passes the SDK's check. get(null) works because the field is static.
    val signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE")
        .apply { isAccessible = true }.get(null) as String
    val info = PackageInfo().apply {
        packageName = "com.tencent.mm"
        signatures = arrayOf(Signature(signature))
    }
    // Installs the package into the shadow package manager, so lookups of the WeChat package find
    // it.
    shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(info)
}

