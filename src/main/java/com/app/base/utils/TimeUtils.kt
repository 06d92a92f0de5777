/*
 * Formats millisecond timestamps, Date values and second or millisecond durations as strings,
 * computes the start of the current local day, and tests whether a time falls in a 24-hour window.
 * formatTime reuses one SimpleDateFormat per pattern per thread through the file-level ThreadLocal
 * map, while formatDate builds a new formatter on every call. The duration formatters use only
 * integer arithmetic and String.format.
 */
package com.app.base.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale
import java.util.TimeZone

// 时间工具

/**
 * SimpleDateFormat 非线程安全且频繁创建成本高；用 ThreadLocal 做每线程复用。
 */
private val formatCache = ThreadLocal<MutableMap<String, SimpleDateFormat>>()

object TimeUtils {

/**
 * 毫秒时间转字符串 (线程安全)
 */
fun formatTime(millisSeconds: Long, pattern: String): String {
    // The map is created lazily for each thread, so a thread only ever touches its own formatters
    // and no locking is needed.
    var map = formatCache.get()
    if (map == null) {
        map = LinkedHashMap()
        formatCache.set(map)
    }
    // A cached formatter keeps the default Locale that was current when this thread first used the
    // pattern.
    var format = map[pattern]
    if (format == null) {
        format = SimpleDateFormat(pattern, Locale.getDefault())
        map[pattern] = format
    }
    val date = Date()
    date.setTime(millisSeconds)
    return format.format(date)
}

/**
 * 秒数转为时分秒
 *
 * @param second 秒数
 * @return 时分秒的字符串
 */
fun formatSecondsCn(second: Long): String {
    val hour = second / 3600
    val minute = (second % 3600) / 60
    val seconds = second % 60
    // Example: 3725 gives hour 1, minute 2, seconds 5, so "01时02分05秒", while 125 gives "02分05秒";
    // hours are not wrapped at 24.
    if (second >= 3600) {
        return String.format("%02d时%02d分%02d秒", hour, minute, seconds)
    }
    return String.format("%02d分%02d秒", minute, seconds)
}

/**
 * 秒数转为 时:分:秒
 *
 * @param duration 时长，单位: 秒
 * @return 时分秒的字符串
 */
fun formatDurationHms(duration: Long): String {
    val hour = (duration / 3600)
    val minute: Long = (duration % 3600) / 60
    val seconds: Long = duration % 60
    // Durations under an hour drop the hour field, so 125 gives "02:05" and 3725 gives "01:02:05".
    if (duration >= 3600) {
        return String.format("%02d:%02d:%02d", hour, minute, seconds)
    }
    return String.format("%02d:%02d", minute, seconds)
}

/**
 * 毫秒时长转为 分:秒:毫秒
 */
fun formatMillisDuration(duration: Int): String {
    // Example: 83456 gives minute 1, seconds 23, mills 456, printed "01:23:456", because %02d pads
    // to at least two digits; minutes are not wrapped into hours.
    val minute = duration / (60 * 1000)
    val seconds = (duration % (60 * 1000)) / 1000
    val mills = duration % 1000
    return String.format("%02d:%02d:%02d", minute, seconds, mills)
}

/**
 * 时间格式化
 */
fun formatDate(dt: Date, pattern: String): String {
    var ret = ""
    // Any exception, such as one from an invalid pattern, is swallowed, and the call returns an
    // empty string.
    try {
        val sdf = SimpleDateFormat(pattern)
        sdf.setTimeZone(TimeZone.getDefault())
        ret = sdf.format(dt)
    } catch (e: Exception) {
    }
    return ret
}

/**
 * 获取今天开始时间
 */
fun getTodayStartMillis(): Long {
    // Calendar.getInstance uses the default time zone, so the result is local midnight.
    val todayStart = Calendar.getInstance()
    todayStart.set(Calendar.HOUR_OF_DAY, 0)
    todayStart.set(Calendar.SECOND, 0)
    todayStart.set(Calendar.MINUTE, 0)
    todayStart.set(Calendar.MILLISECOND, 0)
    return todayStart.getTimeInMillis()
}

//d1 是否落在从 d2 开始的一天之内
fun isWithinDay(d1: Long, d2: Long): Boolean {
    // 86400000 is 24 × 60 × 60 × 1000 ms, a fixed length rather than a calendar day; the range is
    // half-open, so d2 counts and d2 + 86400000 does not.
    return d1 >= d2 && d1 < d2 + 86400000
}
}

/** Seconds as "mm:ss" (or "hh:mm:ss" from one hour on). */
val Long.hms: String
    get() = TimeUtils.formatDurationHms(this)
