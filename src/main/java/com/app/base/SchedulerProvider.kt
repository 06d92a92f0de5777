package com.app.base

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The Rx schedulers the app runs its work on; ui() is the main thread.
 */
class SchedulerProvider {

    fun ui(): Scheduler = AndroidSchedulers.mainThread()
}
