/*
 * Closes the activity's loading dialog for every emitted value, then casts the value to Resource
 * and passes it to Util.showErrorIfApi.
 */
package com.calnovio.mainapp.login

import androidx.lifecycle.Observer
import com.android.base.data.Resource
import com.calnovio.mainapp.home.util.Util

internal class ResourceObserver<T>(
    private val activity: WechatLoginActivity
) : Observer<T> {
    override fun onChanged(t: T) {
        activity.dismissLoading()
        @Suppress("UNCHECKED_CAST")
        Util.showErrorIfApi(t as Resource<Any>)
    }
}
