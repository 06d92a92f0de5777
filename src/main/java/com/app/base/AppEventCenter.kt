package com.app.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * App-wide UI events that screens report for whoever shows related content elsewhere.
 */
class AppEventCenter {

    private val pageSelectedEvent = MutableLiveData<Int>()

    /**
     * The position last selected in the gallery pager.
     */
    val pageSelected: LiveData<Int>
        get() = pageSelectedEvent

    /**
     * Reports that the gallery pager selected [position]; may be called from any thread.
     */
    fun notifyPageSelected(position: Int) {
        pageSelectedEvent.postValue(position)
    }
}
