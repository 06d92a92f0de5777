package com.calnovio.mainapp.bindPhone.bus

import androidx.lifecycle.MutableLiveData
import com.android.base.app.aac.LiveBus

/**
 * Event channels of the bind-phone screens (loading, back to one-key page, code sent, bound by
 * one-key token). Posters and observers of one key share one channel.
 */
object BindLiveBus : LiveBus() {

    /** Untyped access to the same channels, for observers that cast the value themselves. */
    object EventBus {
        fun getChannel(key: String): MutableLiveData<Any?> = BindLiveBus.mutableLiveData(key)
        fun channel(key: String): MutableLiveData<Any?> = BindLiveBus.mutableLiveData(key)
        fun mutableChannel(key: String): MutableLiveData<Any?> = BindLiveBus.mutableLiveData(key)
        fun of(key: String): MutableLiveData<Any?> = BindLiveBus.mutableLiveData(key)
    }

    fun <T> getEvent(key: String): MutableLiveData<T> = mutableLiveData(key)

    fun <T> getEventData(key: String): MutableLiveData<T> = mutableLiveData(key)
}
