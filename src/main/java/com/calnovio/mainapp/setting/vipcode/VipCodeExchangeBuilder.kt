/*
 * Carries the context and an optional submit callback that VipCodeExchangeDialog reads; the
 * callback receives the trimmed, non-empty code the user confirmed.
 */
package com.calnovio.mainapp.setting.vipcode

import android.content.Context

class VipCodeExchangeBuilder(private val context: Context) {

    private var submitCallback: ((validCode: String) -> Unit)? = null

    fun getContext(): Context {
        return context
    }

    fun getSubmitCallback(): ((validCode: String) -> Unit)? {
        return submitCallback
    }

    fun setSubmitCallback(callback: ((validCode: String) -> Unit)?) {
        submitCallback = callback
    }
}
