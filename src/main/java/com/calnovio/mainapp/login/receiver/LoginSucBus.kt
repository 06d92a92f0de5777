/*
 * Shared bus exposing login-success Boolean live data under one fixed key; the private constructor
 * leaves instance as its only object.
 */
package com.calnovio.mainapp.login.receiver

import androidx.lifecycle.LiveData
import com.android.base.app.aac.LiveBus

/**
 * 登录成功的发送者
 */
class LoginSucBus private constructor() : LiveBus() {
    fun loginSucLiveData(): LiveData<Boolean> {
        return liveData(KEY)
    }

    companion object {

        const val KEY = "receiver_login_suc"
        val instance = LoginSucBus()
    }
}
