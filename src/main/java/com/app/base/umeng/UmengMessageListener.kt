/*
 * Receives Umeng push messages and builds their notifications, passing custom messages straight to
 * the owner's listener. For a notification, getNotification reads a JSON string under custom_info
 * in the message extras. When that string has a non-empty image_url, it builds the notification
 * itself, with the image rounded as the large icon. In every other case, and after any exception
 * along the way, it returns the SDK's default notification.
 */
package com.app.base.umeng

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import cn.belnoro.android.AppContextHolder
import com.android.base.imageloader.ImageLoader
import com.android.base.imageloader.ImageRequest
import com.app.base.R
import com.app.base.data.utils.JsonUtils
import com.app.base.linker.ExtraInfo
import com.app.base.umeng.UmengPushManager.Companion.toPushMessage
import com.blankj.utilcode.util.ImageUtils
import com.umeng.message.UmengMessageHandler
import com.umeng.message.entity.UMessage
import log.core.Logger

class UmengMessageListener(private val owner: UmengPushManager) : UmengMessageHandler() {
    override fun dealWithCustomMessage(p0: Context?, msg: UMessage) {
        // Custom messages get no notification built here; they are only converted and handed to
        // the listener, if one is set.
        owner.listener?.onReceive(msg.toPushMessage())
    }


    override fun dealWithNotificationMessage(p0: Context?, msg: UMessage) {
        super.dealWithNotificationMessage(p0, msg)

    }

    override fun getNotification(context: Context, msg: UMessage): Notification? {
        val pushMessage = msg.toPushMessage()
        // onDismiss fires for every message that reaches this method, before the image check,
        // whichever notification is built in the end.
        owner.listener?.onDismiss(pushMessage)
        try {

            // The cast to String? means a non-string value under custom_info throws, which the
            // catch below turns into the default notification.
            val custom = pushMessage.extra["custom_info"] as String?

            if (!custom.isNullOrEmpty()) {
                val extraInfo = JsonUtils.fromJson(custom, ExtraInfo::class.java)
                // A missing data object or image_url becomes an empty string, which skips the
                // custom build and leads to the default notification.
                var image = extraInfo.data?.image_url ?: ""
                Logger.log(">>>>push.image_url=$image")

                if(!TextUtils.isEmpty(image)) {

                    val mn = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

                    // API 26 and above need a notification channel, so this branch creates one and
                    // binds the builder to it; older versions use the builder without a channel
                    // below.
                    if (Build.VERSION.SDK_INT >= 26) {
                        var name = extraInfo.data?.biz_info?.name ?: ""
                        // Only a biz_info name equal to imTextMsg, ignoring case (so IMTEXTMSG
                        // also counts), gets high importance; any other name, including a missing
                        // one, gets default.
                        val importance = if ("imTextMsg".equals(name, ignoreCase = true)) {
                            NotificationManager.IMPORTANCE_HIGH
                        } else {
                            NotificationManager.IMPORTANCE_DEFAULT
                        }

                        // The channel id given here must match the one passed to the builder
                        // below, or the notification would not be tied to this channel.
                        mn.createNotificationChannel(
                            NotificationChannel(
                                "9527",
                                "消息推送", importance
                            )
                        )

                        val builder = NotificationCompat.Builder(context, "9527")
                            .setSmallIcon(R.drawable.icon_app)
                            .setWhen(System.currentTimeMillis())
                            .setContentTitle(msg.title)
                            .setContentText(msg.text)
                            .setTicker(msg.ticker)
                            .setAutoCancel(true)

                        // 让圆角
                        if (!TextUtils.isEmpty(image)) {
                            // loadBitmap returns the bitmap directly, so this call waits for a
                            // 30dp square image; a null result leaves the notification without a
                            // large icon.
                            val bitmap = ImageLoader.getInstance().loadBitmap(context, ImageRequest.ofUrl(image), true,
                                AppContextHolder.dpToPx(30), AppContextHolder.dpToPx(30))
                            if(bitmap!=null){
                                builder.setLargeIcon(ImageUtils.toRound(bitmap))
                            }
                        }
                        return builder.build()
                    } else {
                        // The builder here takes no channel id; apart from that it sets the same
                        // fields and large icon as the branch above.
                        val mBuilder = NotificationCompat.Builder(context)
                        //标题
                        mBuilder.setContentTitle(msg.title)
                        //内容
                        mBuilder.setContentText(msg.text)
                        //小图标
                        mBuilder.setSmallIcon(R.drawable.icon_app)
                            .setWhen(System.currentTimeMillis())
                            .setTicker(msg.ticker)
                            .setAutoCancel(true)

                        // 让圆角
                        if (!TextUtils.isEmpty(image)) {
                            val bitmap = ImageLoader.getInstance().loadBitmap(context, ImageRequest.ofUrl(image), true,
                                AppContextHolder.dpToPx(30), AppContextHolder.dpToPx(30))
                            if(bitmap!=null){
                                mBuilder.setLargeIcon(ImageUtils.toRound(bitmap))
                            }
                        }
                        return mBuilder.build()
                    }
                }
            }

        } catch (e: Exception) {
            // Failures in JSON parsing, image loading or building all land here, and control falls
            // through to the SDK's default notification.
            e.printStackTrace()
        }
        return super.getNotification(context, msg)
    }

}
