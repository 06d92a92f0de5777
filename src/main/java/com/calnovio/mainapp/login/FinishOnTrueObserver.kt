/*
 * Finishes the login activity when the observed value is true; a non-Boolean value makes the cast
 * throw.
 */
package com.calnovio.mainapp.login

import androidx.lifecycle.Observer

internal class FinishOnTrueObserver<T>(
    private val activity: WechatLoginActivity
) : Observer<T> {

    override fun onChanged(t: T) {
        if (t as Boolean) {
            activity.finish()
        }
    }

}
