/*
 * Holds the latest token in LiveData; setToken uses postValue, so any thread may call it.
 */
package com.app.base.debug

import androidx.lifecycle.MutableLiveData

object TokenHolder {
    private val tokenLiveData: MutableLiveData<String> = MutableLiveData<String>()

    @JvmStatic
    fun setToken(token: String) {
        tokenLiveData.postValue(token)
    }
}
