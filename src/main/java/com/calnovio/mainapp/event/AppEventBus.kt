/*
 * Declares a process-wide LiveBus that posts integer and string UI events under fixed keys and
 * exposes read-only LiveData for login, logout, assistant, and payment keys, so producers and
 * observers share state only through the key strings.
 */
package com.calnovio.mainapp.event

import androidx.lifecycle.LiveData
import com.android.base.app.aac.LiveBus
import com.calnovio.mainapp.data.model.CardData

object AppEventBus : LiveBus() {

    /**
     * postValue hands the value to the main thread, so observers see it later, and a rapid second
     * post can replace one not yet delivered.
     */
    fun postShowMiddle(type: Int) {
        mutableLiveData<Int>("receive_show_middle").postValue(type)
    }

    fun postItemClick(position: Int) {
        mutableLiveData<Int>("receive_item_click").postValue(position)
    }

    fun postRemoveTab(item: String) {
        mutableLiveData<String>("receive_remove_tab").postValue(item)
    }


    fun observeUserLogin(): LiveData<Any> {
        return liveData("receive_user_login")
    }

    fun observeLogout(): LiveData<Boolean> {
        return liveData("receive_logout")
    }
    fun observeAddAssistant(): LiveData<CardData> {

        return liveData("add_assistant")
    }

    fun observePaySuccess(): LiveData<Int> {
        return liveData("receive_pay_success")
    }
}
