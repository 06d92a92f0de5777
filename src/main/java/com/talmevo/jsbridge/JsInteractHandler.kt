/*
 * Routes bridge traffic between the web page and native code in both directions. An evaluation
 * result passed to handleH5Event is unquoted, unescaped and parsed as a JSON array. Each element
 * goes through dispatchMessage, which either builds and runs an action for a call from the page or
 * completes a pending callback keyed by responseID. sendToH5 works the other way: it registers a
 * callback, serializes a JSRequest and escapes it. It then posts it to mainHandler as a
 * javascript: URL. The two JavascriptInterface methods only signal mainHandler with empty
 * messages.
 */
package com.talmevo.jsbridge

import android.os.Handler
import android.os.Message
import android.os.SystemClock
import android.util.Log
import android.webkit.JavascriptInterface
import com.google.gson.Gson
import com.talmevo.jsbridge.action.AppNotifyActionFactory
import com.talmevo.jsbridge.action.NotSupportAction
import com.talmevo.jsbridge.action.NotSupportActionFactory
import com.talmevo.jsbridge.action.business.BusinessProtocolHandler
import com.talmevo.jsbridge.action2.DefaultActionFactory
import com.talmevo.jsbridge.action.webview.WebViewActionFactory
import com.talmevo.jsbridge.bean.JSRequest
import com.talmevo.jsbridge.utils.Utils
import com.talmevo.jsbridge.utils.WebViewTitleBar
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.net.URLEncoder
import java.util.HashMap

class JsInteractHandler(
    private val mainHandler: Handler,
    private val uiBehavior: com.talmevo.jsbridge.UiBehavior,
    private val titleBarBehavior: WebViewTitleBar.TitleBarBehavior
) {
    /**
     * Native 到 H5 方向的回调包装
     */
    private val callbacks = HashMap<String, ResponseCallback?>()
    /**
     * Incremented on every sendToH5 call, so callback IDs created within the same millisecond
     * still differ.
     */
    private var callbackSeq = 0L

    /**
     * 分发消息
     *
     * @param jsonObject: JSONObject 将H5传过来的数据包装成JSONObject
     */
    @Throws(JSONException::class)
    private fun dispatchMessage(jsonObject: JSONObject) {
        // The handler name alone decides the direction: names Utils accepts as H5-to-native go to
        // an action factory, and every other message is read as a reply.
        val h5HandlerName = jsonObject.optString("handlerName")
        val messageStr = jsonObject.toString()
        if (Utils.isH5InvokeNative(h5HandlerName)) {
            // H5 调用 Native
            val h5InvokeNativeHandlerName = jsonObject.optString("handlerName")
            // The Utils checks run in this order, so a name matching several protocol groups goes
            // to the first matching factory. Names matching no group reach
            // NotSupportActionFactory.
            val action = if (Utils.isPublicProtocol(h5InvokeNativeHandlerName)) {
                WebViewActionFactory.create(
                    h5InvokeNativeHandlerName,
                    messageStr,
                    jsonObject,
                    uiBehavior,
                    titleBarBehavior
                )
            } else if (Utils.isFuncProtocol(h5InvokeNativeHandlerName)) {
                DefaultActionFactory.create(
                    h5InvokeNativeHandlerName,
                    messageStr,
                    jsonObject,
                    uiBehavior,
                    titleBarBehavior
                )
            } else if (Utils.isBusinessProtocol(h5InvokeNativeHandlerName)) {
                BusinessProtocolHandler.create(
                    h5InvokeNativeHandlerName,
                    messageStr,
                    jsonObject,
                    uiBehavior,
                    titleBarBehavior
                )
            } else if (Utils.isApplicationProtocol(h5InvokeNativeHandlerName)) {
                AppNotifyActionFactory.create(
                    h5InvokeNativeHandlerName,
                    messageStr,
                    jsonObject,
                    uiBehavior,
                    titleBarBehavior
                )
            } else {
                NotSupportActionFactory.create(
                    h5InvokeNativeHandlerName,
                    messageStr,
                    jsonObject,
                    uiBehavior,
                    titleBarBehavior
                )
            }
            // A factory can return null for a name it does not handle; the message is then
            // answered with a NotSupportAction instead of being dropped.
            if (action == null) {
                NotSupportAction(jsonObject, uiBehavior).execute()
                Log.d("Demo_WebView_JSBridge", "当前版本客户端不支持协议")
            } else {
                action.execute()
            }
        } else {
            // Native 调用 H5
            val callbackID = jsonObject.optString("responseID")
            // A message with an empty responseID is neither a known call nor a reply and is
            // ignored.
            if (callbackID.length > 0) {
                val responseCallback = callbacks[callbackID]
                if (responseCallback != null) {
                    // get throws JSONException when responseData is absent. The catch in
                    // handleH5Event swallows it, and the callback stays registered.
                    responseCallback.onResponse(jsonObject.get("responseData").toString())
                    // Removing the entry after onResponse makes each callback fire at most once. A
                    // repeated reply with the same ID then gets a NotSupportAction.
                    callbacks.remove(callbackID)
                } else {
                    NotSupportAction(jsonObject, uiBehavior).execute()
                }
            }
        }
    }

    fun sendToH5(handlerName: String, data: String, responseCallback: ResponseCallback?) {
        // For example, the first call on a thread whose CPU time is 42 ms yields JAVA_CB_1_42.
        // currentThreadTimeMillis is thread CPU time, not wall-clock time.
        val callbackId = "JAVA_CB_" + ++callbackSeq + "_" + SystemClock.currentThreadTimeMillis()
        // A null callback is stored as well, so a later reply with this ID finds null and is
        // answered with a NotSupportAction.
        callbacks[callbackId] = responseCallback
        val request = JSRequest()
        request.data = data
        request.handlerName = handlerName
        request.callbackID = callbackId
        var msg = Gson().toJson(request)
        // 处理 特殊字符：\ ， " ， '
        msg = msg.replace("(\\\\)([^utrn])".toRegex(), "\\\\\\\\$1$2")
        msg = msg.replace("(?<=[^\\\\])(\")".toRegex(), "\\\\\"")
        msg = msg.replace("(?<=[^\\\\])(')".toRegex(), "\\\\'")
        // 处理 {
        msg = msg.replace("%7B".toRegex(), URLEncoder.encode("%7B"))
        // 处理 }
        msg = msg.replace("%7D".toRegex(), URLEncoder.encode("%7D"))
        // 处理 "
        msg = msg.replace("%22".toRegex(), URLEncoder.encode("%22"))
        // 处理 "%"
        msg = msg.replace("%".toRegex(), URLEncoder.encode("%"))
        // The page receives msg as the single string argument of
        // WebViewJavascriptBridge._handleMessageFromNative.
        msg = String.format("javascript:WebViewJavascriptBridge._handleMessageFromNative('%s');", msg)
        // This method never touches the WebView; it only posts the URL in obj under what 1003 for
        // mainHandler to process.
        val message: Message = Message.obtain()
        message.obj = msg
        message.what = 1003
        mainHandler.sendMessage(message)
    }

    /**
     * H5 调用 Native / Native 调用 H5
     */
    fun handleH5Event(msg: String) {
        Log.d("Demo_WebView_JSBridge", "JSInteractHandler.handleH5Event：$msg")
        if (msg.isBlank()) {
            return
        }
        // The outer quote characters are cut off first. When a triple backslash appears, only one
        // escaping layer is undone; otherwise every backslash is removed. For example,
        // "[{\"a\":1}]", with its outer quotes, becomes [{"a":1}].
        val fixMsg = if (msg.contains("\\\\\\")) {
            msg.substring(1, msg.length - 1).replace("\\\"", "\"").replace("\\\\", "\\")
        } else {
            msg.substring(1, msg.length - 1).replace("\\", "")
        }
        try {
            // A parse failure, a non-object element, or an exception thrown while dispatching is
            // caught and only printed. The remaining array elements are then not dispatched.
            val jsonArray = JSONArray(fixMsg)
            if (jsonArray.length() > 0) {
                for (i in 0 until jsonArray.length()) {
                    dispatchMessage(jsonArray[i] as JSONObject)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * H5 调用 Native
     */
    @JavascriptInterface
    fun handler(handlerName: String?, data: String?, callbackId: String?) {
        Log.d("Demo_WebView_JSBridge", "JSInteractHandler.handler()，handlerName: $handlerName")
        if (handlerName == null || handlerName.isBlank()) {
            return
        }
        // JavascriptInterface methods run on a WebView background thread, so the work is handed to
        // mainHandler. Only jsBridge_calnovio acts, posting empty message 1001, and data and
        // callbackId are ignored.
        when (handlerName) {
            "jsBridge_calnovio" -> {
                mainHandler.sendEmptyMessage(1001)
            }
        }
    }

    /**
     * H5 调用 Native，注入 JS
     */
    @JavascriptInterface
    fun injectJs(flag: String?) {
        Log.d("Demo_WebView_JSBridge", "JSInteractHandler.injectJs()，flag: $flag")
        if (flag == null || flag.isBlank()) {
            return
        }
        // Only the flag jsBridge_inject_calnovio acts, posting empty message 1000 to mainHandler;
        // any other value is ignored.
        when (flag) {
            "jsBridge_inject_calnovio" -> {
                mainHandler.sendEmptyMessage(1000)
            }
        }
    }
}
