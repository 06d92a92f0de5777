package com.calnovio.mainapp.widget.dialog

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.provider.CalendarContract
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.android.base.utils.android.views.onDebouncedClick
import com.app.base.widget.dialog.BaseDialog
import com.app.base.widget.dialog.ToastUtil
import com.calnovio.common.permission.PermissionRequester
import com.calnovio.mainapp.main.R
import java.util.Calendar
import java.util.TimeZone

/**
 * "Buy VIP" tip shown when the free uses are spent: the confirm button (builder.confirm) opens
 * the subscription, the other button (builder.cancel) the customer-service QR code, and the
 * reminder button puts a reminder for the next free uses into the phone calendar (after the
 * calendar permission is granted). builder.getOnDismiss() runs whenever the dialog closes.
 */
class BuyVipTipDialog(private val builder: CheckPlanDialog) :
    BaseDialog(builder.context, true, builder.style) {

    init {
        setContentView(R.layout.dialog_buy_vip_tip)
        setWidthRatio(0.8f)
        findViewById<TextView>(R.id.tvBuyVip)?.onDebouncedClick {
            dismiss()
            builder.confirm?.invoke()
        }
        findViewById<TextView>(R.id.tvBuyVipTipCancel)?.onDebouncedClick {
            dismiss()
            builder.cancel?.invoke()
        }
        findViewById<ImageView>(R.id.ivBuyVipTipClose)?.onDebouncedClick { dismiss() }
        findViewById<TextView>(R.id.tvBuyVipTipRemind)?.onDebouncedClick {
            val activity = builder.context as? FragmentActivity ?: return@onDebouncedClick
            PermissionRequester.requestFromActivity(
                activity,
                arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR),
                CalendarPermissionCallback(this, activity)
            )
        }
        setOnDismissListener { builder.getOnDismiss()?.invoke() }
    }

    /**
     * Adds a reminder at 9:00 tomorrow to the first calendar on the phone; without any calendar
     * only a toast is shown.
     */
    fun addCalendarEvent(context: Context) {
        val resolver = context.contentResolver
        val calendarId = resolver.query(
            CalendarContract.Calendars.CONTENT_URI,
            arrayOf(CalendarContract.Calendars._ID),
            null, null, null
        )?.use { cursor -> if (cursor.moveToFirst()) cursor.getLong(0) else null }
        if (calendarId == null) {
            ToastUtil.show("未找到可用的日历")
            return
        }
        val start = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_YEAR, 1)
            set(Calendar.HOUR_OF_DAY, 9)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
        val event = ContentValues().apply {
            put(CalendarContract.Events.CALENDAR_ID, calendarId)
            put(CalendarContract.Events.TITLE, "免费次数已更新，快来使用吧")
            put(CalendarContract.Events.DTSTART, start)
            put(CalendarContract.Events.DTEND, start + 30 * 60 * 1000L)
            put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
        }
        val eventUri = resolver.insert(CalendarContract.Events.CONTENT_URI, event)
        val eventId = eventUri?.lastPathSegment?.toLongOrNull()
        if (eventId == null) {
            ToastUtil.show("添加提醒失败")
            return
        }
        val reminder = ContentValues().apply {
            put(CalendarContract.Reminders.EVENT_ID, eventId)
            put(CalendarContract.Reminders.MINUTES, 0)
            put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
        }
        resolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder)
        ToastUtil.show("已添加提醒")
    }
}
