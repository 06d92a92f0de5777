/*
 * Reacts to push events from the Umeng client. onReceive and onDismiss both post a RefreshSignal
 * so message lists reload. onDismiss may also vibrate, logs the custom_info fields with device
 * details and updates the icon badge. onOpen sends custom_info to SchemeJumper. Every path reads
 * the JSON string under the custom_info extra key, and parseData turns it into the data object
 * that applyBadge reads corner from.
 */
package com.app.base.push

import android.os.Build
import com.app.base.AppContext
import com.app.base.linker.SchemeJumper
import com.app.base.utils.NotificationsUtils
import com.blankj.utilcode.util.VibrateUtils
import org.json.JSONException
import org.json.JSONObject
import util.log.Logger

internal class PushMessageHandler : PushMessageListener {
    override fun onReceive(pushMessage: PushMessage) {
        Logger.trace(">>>>>onDirectMessageArrived() called with: pushMessage = [$pushMessage]")
        try {
            PushMessageBus.channel("refresh_message_list").postValue(RefreshSignal())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onClick(pushMessage: PushMessage) {
        Logger.trace(
            ">>>>>handleNotificationClickMessage() called with: pushMessage = [$pushMessage], enable = [true]"
        )
    }

    override fun onDismiss(pushMessage: PushMessage) {
        PushMessageBus.channel("refresh_message_list").postValue(RefreshSignal())
        // Vibration is considered only on API 26 and above, where NotificationsUtils decides from
        // the context; older versions never vibrate.
        val shouldVibrate = if (Build.VERSION.SDK_INT >= 26) {
            NotificationsUtils.shouldVibrate(AppContext.requireContext())
        } else {
            false
        }
        if (pushMessage.playVibrate && shouldVibrate) {
            VibrateUtils.vibrate(500L)
        }
        val stringBuilder = StringBuilder(">>>>>onNotificationMessageArrived:")
        val extraMap = pushMessage.getExtra()["custom_info"]
        val extraInfo = try {
            // A null custom_info parses as an empty object and gives an empty log suffix, as does
            // malformed JSON; {"data":{"corner":3},"badge":{"set_num":2}} gives
            // corner:3,set_num:2.
            val jsonObject = JSONObject(extraMap ?: "{}")
            val dataObject = jsonObject.optJSONObject("data")
            val badgeObject = jsonObject.optJSONObject("badge")
            val extras = StringBuilder()
            if (dataObject != null) {
                extras.append("corner:").append(dataObject.optString("corner"))
            }
            if (badgeObject != null) {
                extras.append(",set_num:").append(badgeObject.optString("set_num"))
            }
            extras.toString()
        } catch (e: JSONException) {
            e.printStackTrace()
            ""
        }
        Logger.log(
            stringBuilder.append(extraInfo)
                .append(",MANUFACTURER:").append(Build.MANUFACTURER)
                .append(",BRAND:").append(Build.BRAND)
                .toString()
        )
        // The badge update is posted to the UI scheduler instead of running on the calling thread.
        AppContext.getSchedulerProvider().ui().scheduleDirect {
            applyBadge(pushMessage)
        }
    }

    override fun onOpen(pushMessage: PushMessage) {
        Logger.trace(
            ">>>>handleOnLaunchApp() called with: pushMessage = [$pushMessage], enable = [true]"
        )
        Logger.printf("extra = %s", pushMessage.getExtra())
        val extra = pushMessage.getExtra()
        // The raw custom_info string, which may be null, is handed to SchemeJumper as the scheme
        // URL.
        SchemeJumper.handleSchemeUrl(AppContext.requireContext(), extra["custom_info"])
        AppContext.getSchedulerProvider().ui().scheduleDirect {
            try {
                parseData(pushMessage.getExtra()["custom_info"])
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun applyBadge(pushMessage: PushMessage) {
        val extra = pushMessage.getExtra()["custom_info"]
        try {
            // Runs only when a data object exists; a missing corner makes optInt return 0, so
            // {"Data":{"corner":5}} sets 5 and {"data":{}} sets 0.
            parseData(extra)?.let {
                BadgeCounter.setCount(it.optInt("corner"))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun parseData(extra: String?): JSONObject? = try {
        val jsonObject = JSONObject(extra ?: "{}")
        // Lowercase data is tried before Data; invalid JSON logs the stack trace and returns null.
        jsonObject.optJSONObject("data") ?: jsonObject.optJSONObject("Data")
    } catch (e: JSONException) {
        e.printStackTrace()
        null
    }
}
