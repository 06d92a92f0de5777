/*
 * Shows the server's message as a toast when a Resource holds an ApiErrorException; success
 * results and other error types show nothing.
 */
package com.calnovio.mainapp.bindPhone.util

import com.android.base.data.Resource
import com.app.base.widget.dialog.ToastUtil
import com.calnovio.library.net.exception.ApiErrorException

class Util {
    companion object {
        fun showApiError(any: Resource<Any>) {
            if (any.isError()) {
                val e = any.error()
                if (e is ApiErrorException) {
                    ToastUtil.showToast(e.message)
                }
            }
        }
    }
}
