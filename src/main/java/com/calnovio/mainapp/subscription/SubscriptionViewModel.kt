/*
 * Drives the subscription screen's animated values on java.util.Timer threads: countdown clocks, a
 * slowly rising counter and a price that ticks down to its final value. Each start method hands
 * the previous timer to l0 with a cancel block, starts a fixed-rate timer and returns it, so the
 * caller can pass that timer back on the next call. Callbacks run on the timer thread. Lengths and
 * bounds come from the ConfigData stored under common_config, with hard-coded fallbacks.
 */
package com.calnovio.mainapp.subscription

import androidx.hilt.lifecycle.ViewModelInject
import cn.belnoro.android.l0
import com.android.base.app.mvvm.RxViewModel
import com.app.base.AppContext
import com.app.base.utils.TimeUtils
import com.calnovio.mainapp.data.MainRepository
import com.calnovio.mainapp.data.model.ConfigData
import java.util.Timer
import java.util.concurrent.TimeUnit
import kotlin.concurrent.fixedRateTimer

class SubscriptionViewModel @ViewModelInject constructor(private val mainRepository: MainRepository) : RxViewModel() {

    /**
     * The conversion truncates toward zero: a gap of 119999 ms gives 1, and a negative gap gives a
     * negative result.
     */
    private fun calculateTimeDifference(timestamp1: Long, timestamp2: Long): Long {
        // 毫秒转为分钟，直接使用两个时间戳的差值并转换为分钟
        return TimeUnit.MILLISECONDS.toMinutes(timestamp2 - timestamp1)
    }

    /**
     * Fixed three-minute countdown. The value 180000 drops by 30 on each 30 ms tick, so the first
     * update shows 179970. After about 6000 ticks, every later tick sends an empty string until
     * the caller cancels the timer.
     */
    fun startCount(timer: Timer?, update: (String) -> Unit): Timer {
        timer?.l0 { cancel() }
        var countDown = (3 * 60 * 1000).toInt()
        val newTimer = fixedRateTimer("${System.currentTimeMillis()}", initialDelay = 0, period = 30) {
            if (countDown > 0) {
                countDown -= 30
                val timeString = TimeUtils.formatMillisDuration(countDown)
                update(timeString)
            }else{
                update("")
            }
        }
        return newTimer
    }

    /**
     * Counter defaults are a total of 5000 and a start of 3283. Both are replaced by
     * vipExplain.total and vipExplain.start when common_config is stored.
     */
    fun startNumCount(numTimer: Timer?, update: (total: Int, start: Int) -> Unit): Timer {
        numTimer?.l0 { cancel() }

        var totalCount = 5000
        var currCount = 3283
        AppContext.appAccessor.storageManager.stableStorage().getEntity<ConfigData>(
                "common_config", object : com.android.sdk.cache.k<ConfigData?>() {}.getType()
        )?.let {
            totalCount = it.vipExplain.total
            currCount = it.vipExplain.start
        }

        // 判断是否到设置新的基数
        var start = 0L
        // A stored value of 0 means no base time exists yet, so the current time is saved and no
        // bonus is added.
        val time = AppContext.appAccessor.storageManager.stableStorage().getLong("hot_num_start_time", 0L)
        if (time > 0) {
            val isDifference = TimeUtils.isWithinDay(time + 24 * 3600 * 1000, TimeUtils.getTodayStartMillis())
            if (isDifference) {
                // 日期变化，更新基础数
                AppContext.appAccessor.storageManager.stableStorage().putLong("hot_num_start_time", System.currentTimeMillis())
            } else {
                // 未更新，计算总数
                start = calculateTimeDifference(time, System.currentTimeMillis()) / 10
                // The bonus is one per ten elapsed minutes, cut tenfold if it exceeds the total.
                // For example, 60000 minutes gives 6000, which is above 5000, so the bonus becomes
                // 600. The sum may still pass the total.
                if (start > totalCount) {
                    start /= 10
                }
                currCount += start.toInt()
            }
        } else {
            //初始化第一次时间
            AppContext.appAccessor.storageManager.stableStorage().putLong("hot_num_start_time", System.currentTimeMillis())
        }
        // The starting figures reach the caller synchronously. The timer's first tick, at zero
        // delay, then adds one right away.
        update.invoke(totalCount, currCount)

        val timer = fixedRateTimer("Countdown Timer", initialDelay = 0, period = 60 * 1000) {
            // Once the count reaches the total, every tick reports (0, 0) in place of the real
            // numbers.
            if (currCount >= totalCount) {
                update.invoke(0,0)
            } else {
                currCount += 1
                update.invoke(totalCount, currCount)
            }
        }
        return timer
    }


    /**
     * Steps the price from oPrice down by one every 1 ms tick. For example, 4999 to 2999 takes
     * about 2000 ms, and after that price is resent on every tick. If oPrice is already at or
     * below price, the callback gets oPrice and then price.
     */
    fun startPrice(numTimer: Timer?, oPrice: Int, price: Int, update: (priceString: Int) -> Unit): Timer {
        numTimer?.l0 { cancel() }
        var start = oPrice
        update.invoke(start)
        val timer = fixedRateTimer("Countdown Timer", initialDelay = 0, period = 1) {
            if (start <= price) {
                update.invoke(price)
            } else {
                start -= 1
                update.invoke(start)
            }
        }
        return timer
    }

    /**
     * Works like the three-minute countdown, but its length is subscribe.countDownTimeMinutes when
     * positive and 15 minutes otherwise. For example, 10 minutes starts at 600000 ms.
     */
    fun startPriceListTimer(timer: Timer?, update: (String) -> Unit): Timer {
        timer?.l0 { cancel() }
        var countDown = 15 * 60 * 1000
        AppContext.appAccessor.storageManager.stableStorage().getEntity<ConfigData>(
                "common_config", object : com.android.sdk.cache.k<ConfigData?>() {}.getType()
        )?.let {
            if (it.subscribe.countDownTimeMinutes > 0) {
                countDown = it.subscribe.countDownTimeMinutes * 60 * 1000
            }
        }
        val newTimer = fixedRateTimer("${System.currentTimeMillis()}", initialDelay = 0, period = 30) {
            if (countDown > 0) {
                countDown -= 30
                val timeString = TimeUtils.formatMillisDuration(countDown)
                update(timeString)
            }else{
                update("")
            }
        }
        return newTimer
    }

    /**
     * Uses the same configured length, but seconds is subtracted directly from the millisecond
     * total before the first tick. A result at or below zero makes every tick send an empty
     * string.
     */
    fun startCount(timer: Timer?, seconds:Int, update: (String) -> Unit): Timer {
        timer?.l0 { cancel() }
        var countDown = 15 * 60 * 1000
        AppContext.appAccessor.storageManager.stableStorage().getEntity<ConfigData>(
            "common_config", object : com.android.sdk.cache.k<ConfigData?>() {}.getType()
        )?.let {
            if (it.subscribe.countDownTimeMinutes > 0) {
                countDown = it.subscribe.countDownTimeMinutes * 60 * 1000
            }
        }
        countDown -=  seconds
        val newTimer = fixedRateTimer("${System.currentTimeMillis()}", initialDelay = 0, period = 30) {
            if (countDown > 0) {
                countDown -= 30
                val timeString = TimeUtils.formatMillisDuration(countDown)
                update(timeString)
            }else{
                update("")
            }
        }
        return newTimer
    }

}
